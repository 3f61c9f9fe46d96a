/*
 * Fixed snapshot of one goal sighting: a side label plus values parsed from a space-separated
 * string. The field count (1, 2, 4 or 6) picks the keys, in the same layout Ball uses, and
 * getValue throws for a key the sighting did not carry.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

import java.util.HashMap;

public class Goal {
	private String side;
	private HashMap<String, Double> information;
	private int type;
	
	public Goal(String side, String information) {
		this.side = side;
		this.information = new HashMap<String, Double>();
		// Any non-numeric field makes parseDouble throw NumberFormatException, so construction
		// fails.
		String[] parameters = information.split(" ");
		type = parameters.length;

		// There is no default branch. Other counts leave the map empty while type still records
		// them, so every getValue call throws.
		switch(type) {
			case 1: this.information.put("Direction", Double.parseDouble(parameters[0]));
					break;
			case 2: this.information.put("Distance", Double.parseDouble(parameters[0]));
					this.information.put("Direction", Double.parseDouble(parameters[1]));
					break;
			case 4: this.information.put("Distance", Double.parseDouble(parameters[0]));
					this.information.put("Direction", Double.parseDouble(parameters[1]));
					this.information.put("DistChange", Double.parseDouble(parameters[2]));
					this.information.put("DirChange", Double.parseDouble(parameters[3]));
					break;
			case 6: this.information.put("Distance", Double.parseDouble(parameters[0]));
					this.information.put("Direction", Double.parseDouble(parameters[1]));
					this.information.put("DistChange", Double.parseDouble(parameters[2]));
					this.information.put("DirChange", Double.parseDouble(parameters[3]));
					this.information.put("BodyFacingDir", Double.parseDouble(parameters[4]));
					this.information.put("HeadFacingDir", Double.parseDouble(parameters[5]));
					break;
		}
	}
	
	public String getSide() {
		return side;
	}
	
	public int getType() {
		return type;
	}
	
	/**
	 * Example: "12.5 -30" gives type 2, so getValue("Distance") returns 12.5 and
	 * getValue("DistChange") throws.
	 */
	public double getValue(String value) throws Exception{
		if(information.containsKey(value))
			return information.get(value);
		else
			throw new Exception("Key doesn't exist in goal");
	}
}
