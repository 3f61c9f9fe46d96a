/*
 * Holds a lower and an upper y bound, set once in the constructor and read through two getters.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

public class YLimits {
	private double LowerLimit;
	private double UpperLimit;
	
	public YLimits(double lowerLimit, double upperLimit){
		this.LowerLimit = lowerLimit;
		this.UpperLimit = upperLimit;
	}
	
	public double getLowerLimit(){
		return this.LowerLimit;
	}
	
	public double getUpperLimit(){
		return this.UpperLimit;
	}
}
