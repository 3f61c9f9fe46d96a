/*
 * Declares an empty class with only a no-argument constructor.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

public class Bayes {

	/**
	 * Constructor, no variables
	 */
	public Bayes(){

	}
}
