/*
 * Estimates a player's field position and answers bearing and distance queries from other
 * positions. The position comes either from explicit coordinates or from a direction and distance
 * seen from an observer Position. Team, number and time are fixed at construction, and life counts
 * updatePlayer calls.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

public class MemberModel {
	private int time;
	private int life;
	private double x;
	private double y;
	private double deltaX;
	private double deltaY;
	private double bodyAngle;
	private double neckAngle;
	private String teamName;
	private int number;
	
	/**
	 * Coordinates are stored as given, with no clamping to the field.
	 */
	public MemberModel(String teamName, int number, int time, double x, double y, double bodyAngle, double neckAngle) {
		this.teamName = teamName;
		this.time = time;
		life = 0;
		this.x = x;
		this.y = y;
		this.bodyAngle = bodyAngle;
		this.neckAngle = neckAngle;
		this.number = number;
	}
	
	/**
	 * neckAngle and life keep their default of zero here.
	 */
	public MemberModel(String teamName, int number, double direction, double distance, int time, Position position, double bodyAngle) {
		this.teamName = teamName;
		this.time = time;
		this.number = number;
		this.bodyAngle = bodyAngle;
		
		double memberAngle = position.getAngle() + direction;
		if(memberAngle > 180)
			memberAngle -= 360;
		if(memberAngle < -180)
			memberAngle += 360;
		
		// A distance of zero or less places the player 60 units out along the bearing.
		if(distance > 0) {
			x = position.getX() + distance * Math.cos(Math.PI * memberAngle / 180);
			y = position.getY() + distance * Math.sin(Math.PI * memberAngle / 180);
		} else {
			x = position.getX() + 60 * Math.cos(Math.PI * memberAngle / 180);
			y = position.getY() + 60 * Math.sin(Math.PI * memberAngle / 180);
		}
		
		// A coordinate past ±52.5 or ±34 is set to ±51.5 or ±33, one unit inside the limit.
		// Example: x = 60 becomes 51.5, while x = 52.4 stays as it is.
		if(x > 52.5)
			x = 51.5;
		if(x < -52.5)
			x = -51.5;
		if(y > 34)
			y = 33;
		if(y < -34)
			y = -33;
	}
	
	public void updatePlayer(int time) {
		life++;
	}
	
	/**
	 * The returned Position carries bodyAngle as its angle.
	 */
	public Position getPosition(char agentType) {
		return new Position(x, y, bodyAngle);
	}
	
	/**
	 * Same bearing rule as BallModel.getAngle: the atan2 angle to this player minus the observer's
	 * facing, normalized to (-180,180].
	 */
	public double getAngle(Position position) {
		double angle = (180 * Math.atan2(y - position.getY(), x - position.getX()) / Math.PI) - position.getAngle();
		if(angle > 180)
			angle -= 360;
		if(angle <= -180)
			angle += 360;
		return angle;
	}
	
	/**
	 * Straight-line Euclidean distance; the angles play no part.
	 */
	public double getDistance(Position position) {
		return Math.sqrt(Math.pow(position.getX() - x, 2) + Math.pow(position.getY() - y, 2));
	}
	
	public String getTeamName() {
		return teamName;
	}
	
	public int getTime() {
		return time;
	}
	
	public int getLife() {
		return life;
	}
	
	public int getNumber() {
		return number;
	}
}
