package gameStates.playerBehaviors.controller.information.modules.models.extras;

/**
 * A reader's log; Read closes it when it stops.
 */
public class Logger {
	
	public void close() {
	}
}
