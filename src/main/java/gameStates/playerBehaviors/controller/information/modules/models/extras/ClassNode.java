/*
 * Node subclass built from a name; its className field is never set here.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

public class ClassNode extends Node{
String className;

public ClassNode(String name){
	super(name);
}

}
