package gameStates.playerBehaviors.controller.information.modules.models.extras;

/**
 * Small numeric helpers shared by the behaviours and the Monte Carlo planner.
 */
public class Auxiliar {
	
	/**
	 * True when value lies within lower..upper, both ends included.
	 */
	public static boolean isBetween(double upper, double lower, double value) {
		return value >= lower && value <= upper;
	}
	
	/**
	 * The largest of the values.
	 */
	public static double getMaxValue(double[] values) {
		double max = values[0];
		for(int i = 1; i < values.length; i++) {
			if(values[i] > max)
				max = values[i];
		}
		return max;
	}
}
