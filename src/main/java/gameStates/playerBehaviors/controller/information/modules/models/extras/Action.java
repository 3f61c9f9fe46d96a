/*
 * Pairs an action name with the Position it applies to; both are set at construction and read
 * through getters.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

import gameStates.playerBehaviors.controller.information.modules.models.Position;

public class Action {
	private Position position;
	private String action;

	public Action(String action, Position position) {
		this.action = action;
		this.position = position;
	}

	public Position getPosition() {
		return position;
	}

	public String getAction() {
		return action;
	}
}
