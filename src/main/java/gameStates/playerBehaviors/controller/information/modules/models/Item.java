/*
 * Contract for anything that reports a model name and a Position.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

public interface Item {
	public String getModelName();
	public Position getPosition();
}
