/*
 * Holds the latest ball sighting as named values parsed from a space-separated string, with a flag
 * for whether the ball was seen and the highest step reported so far. The field count picks the
 * keys: 1 gives Direction, 2 adds Distance, 4 adds DistChange and DirChange, and 6 adds
 * BodyFacingDir and HeadFacingDir. getValue throws for any key the last update did not fill.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

import java.util.HashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class Ball {
	private HashMap<String, Double> information;
	private int type;
	private boolean exist;
	private final Lock accessBlock = new ReentrantLock();
	private int actualStep;
	
	public Ball() {
		information = new HashMap<String, Double>();
		type = 0;
		exist = false;
		actualStep = 0;
	}
	
	public void updateInformation(String information, int step) {
		// The map is cleared before parsing, so a non-numeric field makes parseDouble throw and
		// leaves the map partly or wholly empty.
		this.information.clear();
		String[] parameters = information.split(" ");
		// type keeps the raw field count, so callers can tell which keys getValue will answer.
		type = parameters.length;

		switch(type) {
			case 1: this.information.put("Direction", Double.parseDouble(parameters[0]));
					exist = true;
					break;
			case 2: this.information.put("Distance", Double.parseDouble(parameters[0]));
					this.information.put("Direction", Double.parseDouble(parameters[1]));
					exist = true;
					break;
			case 4: this.information.put("Distance", Double.parseDouble(parameters[0]));
					this.information.put("Direction", Double.parseDouble(parameters[1]));
					this.information.put("DistChange", Double.parseDouble(parameters[2]));
					this.information.put("DirChange", Double.parseDouble(parameters[3]));
					exist = true;
					break;
			case 6: this.information.put("Distance", Double.parseDouble(parameters[0]));
					this.information.put("Direction", Double.parseDouble(parameters[1]));
					this.information.put("DistChange", Double.parseDouble(parameters[2]));
					this.information.put("DirChange", Double.parseDouble(parameters[3]));
					this.information.put("BodyFacingDir", Double.parseDouble(parameters[4]));
					this.information.put("HeadFacingDir", Double.parseDouble(parameters[5]));
					exist = true;
					break;
			// Counts of 3, 5 or more than 6 leave the map empty and mark the ball as unseen.
			default: exist = false;
					 break;
		}
		// actualStep only grows; an older step still replaces the values but keeps the newer step
		// number.
		if(step > actualStep)
			actualStep = step;
	}
	
	/**
	 * actualStep is left untouched.
	 */
	public void reset() {
		information.clear();
		type = 0;
		exist = false;
	}
	
	public boolean exist() {
		return exist;
	}
	
	public int getType() {
		return type;
	}
	
	public double getValue(String value) throws Exception{
		if(information.containsKey(value))
			return information.get(value);
		else
			throw new Exception("Key doesn't exist in ball");
	}

	public int getActualStep() {
		return actualStep;
	}
}
