/*
 * Keeps a player's position (x, y) and facing angle theta against a fixed table of named flag
 * positions, and re-estimates them from flag sightings. updateXY sets the position directly and
 * marks the model initiated. updateWorld triangulates instead: each pair of seen flags gives two
 * circle intersections, and the one nearer the stored estimate is kept. The kept points are
 * averaged, and their angles are combined with midPoint and minArc in degrees. The stored x and y
 * steer which intersection is kept, so earlier estimates shape later ones.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

public class Model {
	
	private double x;
	private double y;
	private double theta;
	/**
	 * +1 when the constructor gets exactly "left", -1 for any other string; every Coordinate in
	 * the table receives it.
	 */
	private double side;
	
	/**
	 * Only updateXY sets this; updateWorld changes x, y and theta without touching it.
	 */
	private boolean init;
	
	/**
	 * Keys must match the names given to updateWorld, because a name missing here makes field.get
	 * return null there.
	 */
	private HashMap<String,Coordinate> field;
	
	volatile Vector<String> top;
	
	volatile Vector<String> right;
	
	volatile Vector<String> bottom;
	
	volatile Vector<String> left;
	
	private boolean updated;

	/**
	 * A null side throws NullPointerException at equals. x, y and theta start at zero, so the
	 * first triangulation keeps the intersections nearer the origin.
	 */
	public Model(String side) {
		
		if (side.equals("left")) this.side = 1;
		else this.side = -1;
		
		field = new HashMap<String,Coordinate>();
		field.put("f t 0",		new Coordinate(0, -39, this.side));
		field.put("f t r 10",	new Coordinate(10, -39, this.side));
		field.put("f t r 20",	new Coordinate(20, -39, this.side));
		field.put("f t r 30",	new Coordinate(30, -39, this.side));
		field.put("f t r 40",	new Coordinate(40, -39, this.side));
		field.put("f t r 50",	new Coordinate(50, -39, this.side));
		field.put("f r t 30",	new Coordinate(57.5, -30, this.side));
		field.put("f r t 20",	new Coordinate(57.5, -20, this.side));
		field.put("f r t 10",	new Coordinate(57.5, -10, this.side));
		field.put("f r 0",		new Coordinate(57.5, 0, this.side));
		field.put("f r b 10",	new Coordinate(57.5, 10, this.side));
		field.put("f r b 20",	new Coordinate(57.5, 20, this.side));
		field.put("f r b 30",	new Coordinate(57.5, 30, this.side));
		field.put("f b r 50",	new Coordinate(50, 39, this.side));
		field.put("f b r 40",	new Coordinate(40, 39, this.side));
		field.put("f b r 30",	new Coordinate(30, 39, this.side));
		field.put("f b r 20",	new Coordinate(20, 39, this.side));
		field.put("f b r 10",	new Coordinate(10, 39, this.side));
		field.put("f b 0",		new Coordinate(0, 39, this.side));
		field.put("f b l 10",	new Coordinate(-10, 39, this.side));
		field.put("f b l 20",	new Coordinate(-20, 39, this.side));
		field.put("f b l 30",	new Coordinate(-30, 39, this.side));
		field.put("f b l 40",	new Coordinate(-40, 39, this.side));
		field.put("f b l 50",	new Coordinate(-50, 39, this.side));
		field.put("f l b 30",	new Coordinate(-57.5, 30, this.side));
		field.put("f l b 20",	new Coordinate(-57.5, 20, this.side));
		field.put("f l b 10",	new Coordinate(-57.5, 10, this.side));
		field.put("f l 0",		new Coordinate(-57.5, 0, this.side));
		field.put("f l t 10",	new Coordinate(-57.5, -10, this.side));
		field.put("f l t 20",	new Coordinate(-57.5, -20, this.side));
		field.put("f l t 30",	new Coordinate(-57.5, -30, this.side));
		field.put("f t l 50",	new Coordinate(-50, -39, this.side));
		field.put("f t l 40",	new Coordinate(-40, -39, this.side));
		field.put("f t l 30",	new Coordinate(-30, -39, this.side));
		field.put("f t l 20",	new Coordinate(-20, -39, this.side));
		field.put("f t l 10",	new Coordinate(-10, -39, this.side));
		field.put("f c",		new Coordinate(0, 0, this.side));
		field.put("f c t",		new Coordinate(0, -34, this.side));
		field.put("f r t",		new Coordinate(52.5, -34, this.side));
		field.put("f r b",		new Coordinate(52.5, 34, this.side));
		field.put("f c b",		new Coordinate(0, 34, this.side));
		field.put("f l b",		new Coordinate(-52.5, 34, this.side));
		field.put("f l t",		new Coordinate(-52.5, -34, this.side));
		field.put("g l",		new Coordinate(-52.5, 0, this.side));
		field.put("f g l t",	new Coordinate(-52.5, -7, this.side));
		field.put("f p l t",	new Coordinate(-36, -20, this.side));
		field.put("f p l c",	new Coordinate(-36, 0, this.side));
		field.put("f p l b",	new Coordinate(-36, 20, this.side));
		field.put("f g l b",	new Coordinate(-52.5, 7, this.side));
		field.put("g r",		new Coordinate(52.5, 0, this.side));
		field.put("f g r t",	new Coordinate(52.5, -7, this.side));
		field.put("f p r t",	new Coordinate(36, -20, this.side));
		field.put("f p r c",	new Coordinate(36, 0, this.side));
		field.put("f p r b",	new Coordinate(36, 20, this.side));
		field.put("f g r b",	new Coordinate(52.5, 7, this.side));
		
		x = 0;
		y = 0;
		theta = 0;
		
		top = new Vector<String>();
		right = new Vector<String>();
		bottom = new Vector<String>();
		left = new Vector<String>();
		
		init = false;
		
		updated = false;
		
	}
	
	public double getX() {
		return x;
	}
	
	public double getY() {
		return y;
	}
	
	public double getTheta() {
		return theta;
	}
	
	public void updateXY(double x, double y) {
		this.x = x;
		this.y = y;
		init = true;
	}
	
	public boolean isInitiated() {
		return init;
	}
	
	/**
	 * Each key of map must be a flag name from field, and each value must be a distance and an
	 * angle separated by one space. Every pair of seen flags yields one position by intersecting
	 * the two distance circles. With fewer than two flags, or no pair whose circles meet, x, y and
	 * theta keep their old values.
	 */
	public void updateWorld(HashMap<String,String> map, double headAngle) {
		
		Set<String> s = map.keySet();
		Iterator<String> i = s.iterator();
		
		Vector<Double> xs = new Vector<Double>();
		Vector<Double> ys = new Vector<Double>();
		Vector<Double> angles = new Vector<Double>();
		Vector<String> flags = new Vector<String>();
		
		while(i.hasNext()) flags.add(i.next());
		
		//Calculate triangulation for all pair combinations
		for(int j=0; j<flags.size()-1; j++) {
			// Each unordered pair is visited once, so n flags give up to n(n-1)/2 points; for
			// example, 4 flags give 6.
			for(int k=j+1; k<flags.size(); k++) {
				
				// circle parameters
				Coordinate c0 = field.get(flags.elementAt(j));
				Coordinate c1 = field.get(flags.elementAt(k));
				
				// with two known circles, calculate the intersection
				String parameter = map.get(flags.elementAt(j));
				String parameters[] = parameter.split(" ");
				double d0 = Double.parseDouble(parameters[0]);
				double alpha0 = Double.parseDouble(parameters[1]);
				
				parameter = map.get(flags.elementAt(k));
				parameters = parameter.split(" ");
				double d1 = Double.parseDouble(parameters[0]);
				double alpha1 = Double.parseDouble(parameters[1]);
				
				boolean discriminante = true;
				double x0, x1, y0, y1;
				
				double k0 = Math.pow(c0.x, 2) + Math.pow(c0.y, 2) - Math.pow(d0, 2);
				double k1 = Math.pow(c1.x, 2) + Math.pow(c1.y, 2) - Math.pow(d1, 2);
				
				// With equal x the line fixes Y, and putting that Y into circle 0 leaves X² + BX +
				// C = 0.
				if (c0.x == c1.x) {
					
					y1 = y0 = (k1 - k0)/(2*(c1.y - c0.y));
					
					double B = -2*c0.x;
					double C = Math.pow(y0, 2) - 2*y0*c0.y + k0;
					
					if (Math.pow(B, 2)-4*C < 0) discriminante = false;
					
					if (discriminante) {
					
					x0 = (-B + Math.sqrt(Math.pow(B, 2)-4*C))/2;
					x1 = (-B - Math.sqrt(Math.pow(B, 2)-4*C))/2;
					
					} else {
						
						// These zeros only satisfy Java's definite-assignment rule; with
						// discriminante false they are never read.
						x0=0; x1=0;
						
					}
					
				} else if (c0.y == c1.y) {
					
					// With equal y the line fixes X, and circle 0 becomes a quadratic in Y.
					x1 = x0 = (k1 - k0)/(2*(c1.x - c0.x));
					
					double B = -2*c0.y;
					double C = Math.pow(x0, 2) - 2*x0*c0.x + k0;
					
					if (Math.pow(B, 2)-4*C < 0) discriminante = false;
					
					if (discriminante) {
					
					y0 = (-B + Math.sqrt(Math.pow(B, 2)-4*C))/2;
					y1 = (-B - Math.sqrt(Math.pow(B, 2)-4*C))/2;
					
					} else {
						
						y0=0; y1=0;
						
					}
					
				} else {
					
					// In the general case the line gives X = M + N·Y. Putting this into circle 0
					// and dividing by N² + 1 gives Y² + BY + C = 0.
					double M = (k1 - k0)/(2*(c1.x - c0.x));
					double N = (c0.y - c1.y)/(c1.x - c0.x);
					
					double B = 2*(M*N - N*c0.x - c0.y)/(Math.pow(N, 2) + 1);
					double C = (k0 + Math.pow(M, 2) - 2*M*c0.x)/(Math.pow(N, 2) + 1);
					
					// A negative discriminant means the two circles do not meet, so this pair adds
					// no point and no angle.
					if (Math.pow(B, 2)-4*C < 0) discriminante = false;
					
					if (discriminante) {
					
					y0 = (-B + Math.sqrt(Math.pow(B, 2)-4*C))/2;
					x0 = M + y0*N;
					y1 = (-B - Math.sqrt(Math.pow(B, 2)-4*C))/2;
					x1 = M + y1*N;
					
					} else {
						
						x0=0; y0=0;
						x1=0; y1=0;
						
					}
					
				}
				
				if (discriminante) {
				
				// ask for the true point in the intersection
				// to delete the mirror point
				boolean trueX = checkSolution(c0, c1, x0, y0, x1, y1);
				
				double gamma0, gamma1, gamma;
				
				if (trueX) {
					
					xs.add(x0);
					ys.add(y0);
					// This is the bearing from the kept point to flag 0 minus the angle it was
					// seen at. atan2 gives (-180, 180], and the checks wrap the difference into
					// [-180, 180). For example, a bearing of 170 and alpha0 of -30 give 200, which
					// wraps to -160.
					gamma0 = Math.toDegrees(Math.atan2(c0.y - y0, c0.x - x0)) - alpha0;
					
					if (gamma0 >= 180) gamma0 = gamma0 - 360;
					if (gamma0 < -180) gamma0 = gamma0 + 360;
					
					gamma1 = Math.toDegrees(Math.atan2(c1.y - y0, c1.x - x0)) - alpha1;
					
					if (gamma1 >= 180) gamma1 = gamma1 - 360;
					if (gamma1 < -180) gamma1 = gamma1 + 360;
					
					// Both flags estimate the same facing, so their circular midpoint becomes this
					// pair's angle.
					gamma = midPoint(gamma0,  gamma1);
					
					angles.add(gamma);
					
				} else {
					
					xs.add(x1);
					ys.add(y1);
					gamma0 = Math.toDegrees(Math.atan2(c0.y - y1, c0.x - x1)) - alpha0;
					
					if (gamma0 >= 180) gamma0 = gamma0 - 360;
					if (gamma0 < -180) gamma0 = gamma0 + 360;
					
					gamma1 = Math.toDegrees(Math.atan2(c1.y - y1, c1.x - x1)) - alpha1;
					
					if (gamma1 >= 180) gamma1 = gamma1 - 360;
					if (gamma1 < -180) gamma1 = gamma1 + 360;
					
					gamma = midPoint(gamma0,  gamma1);
					
					angles.add(gamma);
					
				}
				
				}
				
			}
		}
		
		// Each pair that gave a position also gave an angle, so without angles nothing is known
		// and the last estimate stands.
		if (angles.size()>0) {
			// xs, ys and angles grow together, one entry per pair whose circles met, so the means
			// cover the same pairs.
			x = average(xs);
			y = average(ys);
			double gamma = angles.elementAt(0);
			// Folding midPoint pairwise weights later angles more. For example, 0, 0 and 60 give
			// midPoint(0,0) = 0 and then midPoint(0,60) = 30, not the plain mean 20.
			for(int j=1; j<angles.size(); j++) {
				gamma = midPoint(gamma, angles.elementAt(j));
			}
			// theta is not wrapped after this subtraction, so it can fall outside [-180, 180).
			theta = gamma - headAngle;
		}
	}
	
	/**
	 * Returns true when (x0, y0) is strictly closer to the stored (x, y) than (x1, y1); a tie
	 * keeps the second point. During updateWorld the stored values are those from before the call,
	 * since x and y change only after the loop.
	 */
	public boolean checkSolution(Coordinate c0, Coordinate c1, double x0, double y0, double x1, double y1) {
		
		boolean flag = false;
		
		double d0 = Math.sqrt(Math.pow(x0 - x,2) + Math.pow(y0 - y,2));
		double d1 = Math.sqrt(Math.pow(x1 - x,2) + Math.pow(y1 - y,2));
		
		if ( d0 < d1 ) flag = true;
		
		return flag;
		
	}
	
	/**
	 * Plain arithmetic mean; an empty vector gives 0 instead of dividing by zero.
	 */
	public double average(Vector<Double> data) {
		
		double suma=0, promedio=0;
		
		for(int i=0; i<data.size(); i++) {
			suma += data.elementAt(i);
		}
		
		if (data.size() > 0) promedio = suma/data.size();
		
		return promedio;
		
	}
	
	/**
	 * Both the plain mean and its opposite are candidates, and the one on the shorter arc from
	 * alpha0 is kept. For example, 170 and -170 give mean 0 and opposite -180. minArc(170, 0) is
	 * 170 and minArc(170, -180) is 10, so -180 is returned.
	 */
	public double midPoint(double alpha0, double alpha1) {
		
		double midPoint0 = (alpha0+alpha1)/2;
		double midPoint1 = midPoint0 + 180;
		if (midPoint1 >= 180) midPoint1 -= 360;
		
		double midPoint = (minArc(alpha0,midPoint0) < minArc(alpha0,midPoint1)) ? midPoint0 : midPoint1;
		
		return midPoint;
		
	}

	/**
	 * Gives the shorter way round between two angles, folding only once, so the result lies in [0,
	 * 180] when they differ by at most 360. For example, 170 and -170 differ by 340, which gives
	 * 20.
	 */
	public double minArc(double angle0, double angle1) {
		
		double arc = Math.abs(angle1 - angle0);
		
		if (arc > 180) arc = 360 - arc;
		
		return arc;
		
	}
	
}
