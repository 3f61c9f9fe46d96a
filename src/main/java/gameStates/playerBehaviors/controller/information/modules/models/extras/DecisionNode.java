/*
 * Named Node subclass whose attribute, child node and value fields the constructor leaves unset.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

public class DecisionNode extends Node{
	
	int attribute;
	Node [] nodes;
	public String []attributeValues;

	public DecisionNode(String name){
		super(name);
	}
}
