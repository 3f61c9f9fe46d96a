package gameStates.playerBehaviors.controller.information.modules.models;

/**
 * A point on the field in global coordinates, with a facing angle in degrees.
 */
public class Position {
	private double x;
	private double y;
	private double angle;
	
	public Position(double x, double y, double angle) {
		this.x = x;
		this.y = y;
		this.angle = angle;
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	public double getAngle() {
		return angle;
	}
	
	/**
	 * Straight-line distance, e.g. from (0,0) to (3,4) it is 5.
	 */
	public double getDistanceTo(Position position) {
		return Math.sqrt(Math.pow(position.getX() - x, 2) + Math.pow(position.getY() - y, 2));
	}
	
	/**
	 * Bearing of this point as seen from the given position, less that position's facing, in
	 * (-180, 180]: the turn that faces it.
	 */
	public double getAngleFrom(Position from) {
		double bearing = (180 * Math.atan2(y - from.getY(), x - from.getX()) / Math.PI) - from.getAngle();
		if(bearing > 180)
			bearing -= 360;
		if(bearing <= -180)
			bearing += 360;
		return bearing;
	}
}
