/*
 * Records one player sighting: uniform number, goalie flag, team, the step it was seen in, and
 * values parsed from a space-separated string. The field count picks the keys, as in Ball and
 * Goal, and getValue throws for a key the sighting lacked. No method changes the state after
 * construction.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

import java.util.HashMap;

public class Member {
	private int uniformNumber;
	private boolean goalie;
	private HashMap<String, Double> information;
	private int type = 0;
	private String team;
	private int actualStep;
	
	public Member(int number, boolean goalie, String information, String team, int step) {
		this.uniformNumber = number;
		this.goalie = goalie;
		this.information = new HashMap<String, Double>();
		this.team = team;
		String[] parameters = information.split(" ");
		// Counts of 3, 5 or more than 6 match no case, so the map stays empty while type records
		// the count.
		type = parameters.length;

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
		// The step is stored as given, with no comparison to an earlier value.
		actualStep = step;
	}
	
	public int getNumber() {
		return uniformNumber;
	}
	
	public boolean isGoalie() {
		return goalie;
	}
	
	public int getType() {
		return type;
	}
	
	public String getTeam() {
		return team;
	}
	
	/**
	 * Example: a four-field sighting "10 5 0.1 -2" answers DirChange with -2.0 but throws for
	 * BodyFacingDir.
	 */
	public double getValue(String value) throws Exception{
		if(information.containsKey(value))
			return information.get(value);
		else
			throw new Exception("Key doesn't exist in member");
	}

	public int getActualStep() {
		return actualStep;
	}
}
