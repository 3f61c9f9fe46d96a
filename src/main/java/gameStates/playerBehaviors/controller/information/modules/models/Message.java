/*
 * Holds a message's time, integer direction, sender and text, all set once in the constructor and
 * read through getters.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

public class Message {
	private int time;
	private int direction;
	private String sender;
	private String text;
	
	public Message(int time, int direction, String sender, String text) {
		this.time = time;
		this.direction = direction;
		this.sender = sender;
		this.text = text;
	}
	
	public int getTime() {
		return time;
	}
	
	public int getDirection() {
		return direction;
	}
	
	public String getSender() {
		return sender;
	}
	
	public String getMessage() {
		return text;
	}
}
