/*
 * Pairs zones with Square cells by index and finds which zone a position lies in. The lookup
 * builds signed column and row indices from fixed cell sizes of 26.25 by 17, then maps them to one
 * of eight list indices.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

import java.util.HashMap;
import java.util.Vector;

public class Squares {
	private HashMap<Zone, Square> squares;
	private HashMap<Integer, Zone> zones;
	
	public Squares(Vector<Zone> zones, Vector<Square> squares) {
		this.squares = new HashMap<Zone, Square>();
		this.zones = new HashMap<Integer, Zone>();
		
		// Both vectors must line up. If squares is shorter than zones, elementAt throws
		// ArrayIndexOutOfBoundsException.
		for(int i = 0; i < zones.size(); i++) {
			this.squares.put(zones.elementAt(i), squares.elementAt(i));
			this.zones.put(i, zones.elementAt(i));
		}
	}
	
	public boolean isInSquare(Zone zone, Position position) {
		return squares.get(zone).contains(position);
	}
	
	public Zone whichSquare(Position position) {
		int zone, x, y;
		
		// The division truncates toward zero, then the index steps one away from zero. Example: x
		// = 30 gives 1+1 = 2, x = -10 gives 0-1 = -1, and x = 0 also gives -1.
		x = (int)(position.getX() / 26.25);
		if(position.getX() > 0)
			x += 1;
		else
			x -= 1;
		
		y = (int)(position.getY() / 17.);
		if(position.getY() > 0)
			y += 1;
		else
			y -= 1;
		
		// For the lower half, columns -2,-1,1,2 map to 0,1,2,3, and the upper half maps them to
		// 4,5,6,7. Example: (30,10) gives column 2 and row 1, so index 7. Points beyond x ±52.5
		// yield other indices.
		if(y < 0) {
			if(x > 0)
				zone = x + 1;
			else
				zone = x + 2;
		} else {
			if(x > 0)
				zone = x + 5;
			else
				zone = x + 6;
		}
		
		return zones.get(zone);
	}
	
	public double getXProm(Zone zone) {
		Square square = squares.get(zone);
		return square.getXProm();
	}
	
	public double getYProm(Zone zone) {
		return squares.get(zone).getYProm();
	}
}
