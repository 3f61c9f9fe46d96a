package gameStates.playerBehaviors.controller;

import gameStates.playerBehaviors.controller.information.Information;
import gameStates.playerBehaviors.controller.information.modules.connection.Send;

/** Class Commands
 * 
 * This class is responsable for all the actions a player is allowed to apply to the game. 
 * The execution itself is by the server, this class just sends the commands.
 * 
 */

public class Commands {
	/**
	 * Every command below is queued through send and then calls turnOffStep, so any command, stop
	 * included, ends the current step.
	 */
	private Send send;
	private Information information;
	private char agentType; // type of agent: 'p', 'g', 'c' or 't'
	
	/**
	 * Constructor
	 * 
	 * @param send						Route for all client-to-server messages, check class Send
	 * @param information				Route for all server-to-client messages filtered, check class Information
	 * @param agentType					Type of player ('p'), coach ('c'), goalie('g') or trainer ('t')
	 */
	
	public Commands (Send send, Information information, char agentType) {
		this.send = send;
		this.information = information;
		this.agentType = agentType;
	}
	
	/**
	 * Tries to catch the ball with this player. It's for goalies, so 
	 * they can catch/retain the ball
	 * 
	 * @param direction
	 */
	public void catchBall (int direction) {
		String command = "(catch " + Integer.toString(direction) + ")";
		send.putCommandInQueue (command);
		information.turnOffStep ();
	}
	
	/**
	 * Runs with the player to the direction it is facing and with a certain power
	 * 
	 * @param power				integer
	 */
	public void dash (int power) {
		String command = "(dash " + Integer.toString(power) + ")";
		send.putCommandInQueue (command);
		information.turnOffStep ();
	}
	
	/**
	 * Kick the ball with certain power and direction. The direction is relative to 
	 * the player rotation
	 * 
	 * @param power				integer
	 * @param direction			integer
	 */
	public void kick (int power, int direction) {
		String command = "(kick " + Integer.toString(power) + " " + Integer.toString(direction) + ")";
		send.putCommandInQueue (command);
		information.turnOffStep ();
	}
	
	/**
	 * Moves the player to a chosen location and updates the stored position.
	 * 
	 * @param x					double
	 * @param y					double
	 */
	public void move (double x, double y) {
		String command = "(move " + Double.toString(x) + " " + Double.toString(y) + ")";
		send.putCommandInQueue (command);
		// The stored position is updated right away from the requested coordinates, without
		// waiting for any server reply.
		information.updateFromMove(x, y);
		information.turnOffStep ();
	}
	
	/**
	 * Just changes the rotation of the player. The player can only see in its front, 
	 * if you want to change the vision check the method 'turnNeck'
	 * 
	 * @see			#turnNeck
	 * 
	 * @param moment			integer
	 */
	public void turn (int moment) {
		String command = "(turn " + Integer.toString(moment) + ")";
		send.putCommandInQueue (command);
		information.turnOffStep ();
	}
	
	/**
	 * Sends a say message to the server
	 * 
	 * @param message		string
	 */
	public void say (String message) {
		// The message is inserted as given, with no quoting, so it must be valid inside the
		// command.
		String command = "(say " + message + ")";
		send.putCommandInQueue (command);
		information.turnOffStep ();
	}
	
	/**
	 * Rotates the player vision
	 * 
	 * @param angle
	 */
	public void turnNeck (int angle) {
		String command = "(turn_neck " + Integer.toString(angle) + ")";
		send.putCommandInQueue (command);
		information.turnOffStep ();
	}
	
	/**
	 * Command to change a player's type
	 * 
	 * @param player		player number
	 * @param type			player type
	 */
	public void changePlayerType (int player, int type) {
		String command = "(change_player_type " + Integer.toString(player) + " "
				+ Integer.toString(type) + ")";
		send.putCommandInQueue (command);
		information.turnOffStep ();
	}
	
	/**
	 * Command to change the eye mode
	 * 
	 * @param state		true to enable eye, false to disable
	 */
	public void setEyeMode (boolean state) {
		String command = "(eye ";
		if (state) {
			command += " on)";
		}else command += " off)";
		send.putCommandInQueue (command);
		information.turnOffStep ();
	}
	
	
	
	/**
	 * Cancel any player action sent to the server and not executed yet
	 */
	public void stop () {
		// Empties the send queue instead of queuing anything, and still ends the step.
		send.clearCommands ();
		information.turnOffStep ();
	}
	
	/**
	 * This allows this class to end the current step and wait for more perception information
	 * It is useful if only wanted to receive perception information without executing 
	 * actions until the next see info
	 *
	 */
	public void stepOver () {
		// Ends the step without queuing any command.
		information.turnOffStep ();
	}
	
}
