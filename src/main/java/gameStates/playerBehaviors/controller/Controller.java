package gameStates.playerBehaviors.controller;

import gameStates.playerBehaviors.controller.information.Information;
import gameStates.playerBehaviors.controller.information.modules.connection.Connect;
import gameStates.playerBehaviors.controller.information.modules.connection.Send;
import gameStates.playerBehaviors.controller.information.modules.models.Ball;
import gameStates.playerBehaviors.controller.information.modules.models.BallModel;
import gameStates.playerBehaviors.controller.information.modules.models.Member;
import gameStates.playerBehaviors.controller.information.modules.models.MemberModel;
import gameStates.playerBehaviors.controller.information.modules.models.Message;
import gameStates.playerBehaviors.controller.information.modules.models.Position;

import java.util.Vector;

/** Class Controller
 * 
 * 		
 * 		In theory the controller is the first class to instatiate by 
 * 		the developer. The connection and data reception starts automatically
 * 		when this class if instanced. After the initialization is done you can get access
 * 		to all perception information processed by methods 'Get...' and send commands
 * 		to the server by calling the methods in class commands.
 * 
 */
public class Controller {
	/**
	 *  Connect is used to establish a connection to the server, which 
	 *  will send and receive messages from the client.
	 */
	private Connect connect;
	
	/**
	 *  The name of your team
	 */
	private String teamName;
	
	/**
	 *  Indicates all types of agents: 
	 *  	'c' -> coach
	 *  	'g' -> goalie
	 *  	'p' -> player
	 *  	't' -> trainer
	 */
	private char typeOfAgent;
	
	/**
	 *  Side of the field of your team, "left" or "right"
	 */
	private String mySide;
	
	/**
	 *  Number of your player
	 */
	private int number;
	
	/**
	 *  Responsable to store all information not immediately used by the client, except relatives to world model
	 */
	private Information information;
	
	/**
	 *  Responsable to send messages to server
	 */
	private Send sender;
	
	/**
	 *  Responsable to read and filter messages from the server
	 */
	private Read reader;
	
	/**
	 *  To execute the desired client actions
	 */
	private Commands commands;
	
	/**
	 *  Constructor. It will start the connection, receive server parameters and start the receive of messages
	 *  
	 *  @param teamName				Your team
	 *  @param hostname				The IP address of the server (as String) or it's name
	 *  @param typeOfAgent			Type of player ('p'), coach ('c'), goalie('g') or trainer ('t') 
	 *  
	 *  @throws Exception			If there is a probelm setting up
	 * 
	 */
	public Controller (String teamName, String hostname, char typeOfAgent) throws Exception {
		// typeOfAgent must be 'c', 'g', 'p' or 't'. Any other value leaves connect null, and
		// connectToServer then throws.
		this.typeOfAgent = typeOfAgent;
		this.teamName = teamName;
		
		String message = "(init " + this.teamName + " " + "(version 15.0)";
		
		// Players and goalies use port 6000, the trainer 6001 and the coach 6002. Players, coaches
		// and the trainer just close the init message, and goalies add (goalie) before closing it.
		switch(this.typeOfAgent){
		case 'c': connect = new Connect(hostname, 6002);	// port of client
					message += ")";
			break;
		case 'g': connect = new Connect(hostname, 6000);	// port of client
					message += "(goalie))";
			break;
		case 'p': connect = new Connect(hostname, 6000);	// port of client
					message += ")";
			break;
		case 't': connect = new Connect(hostname, 6001);	// port of client
					message += ")";
			break;
		}
		if (!connect.connectToServer()){
			throw new Exception ("Error at trying to connect to server");
		}
	
		connect.sendMessage(message);
		message = connect.receiveMessage();
		
		// now i have a message like (init X) or (error xxx)
		message = message.substring(1, message.length()-1);
		String response[] = message.split(" ");
		if (response[0].equals("error")){
			throw new Exception ("Error at trying to connect to server");
		}
		
		// number stays 0 for the coach and the trainer, and the trainer also keeps mySide null.
		switch (this.typeOfAgent){
		case 'c':
			if (response[1].equals("l")) mySide = "left";
			else mySide = "right";
			break;
		case 't':
			break;
		default:
			if (response[1].equals("l")) mySide = "left";
			else mySide = "right";
			number = Integer.parseInt(response[2]);
			// it's not a coach or trainer
			break;
		}
		
		// The next two messages must be read in this order: server parameters first, then player
		// parameters.
		String serverParam = this.connect.receiveMessage();
		String playerParam = this.connect.receiveMessage();
		
		this.sender = new Send(this.connect);
		this.information = new Information(serverParam,playerParam,this.sender,this.mySide,this.teamName,this.number,this.typeOfAgent);
		
		/// receive player types
		try {
			// player_types gives how many player type messages follow, and each one is read here.
			// If the count or a read fails, the error is printed and setup continues with the
			// types read so far.
			int numberTypes = Integer.parseInt(this.information.getPlayerParameter("player_types"));
			for (int i=0; i < numberTypes; i++){
				String playerType = this.connect.receiveMessage();
				
				this.information.addPlayerType(playerType);
			}
		} catch (Exception e){
			
			System.err.println(e);
		}

		this.reader = new Read(this.connect,this.information,this.number);
		this.commands = new Commands(this.sender,this.information,this.typeOfAgent);
		
		// A coach only gets see_global after asking for it, and it has no sense_body step to
		// carry a queued command, so this one goes out at once.
		if (this.typeOfAgent == 'c') {
			this.commands.setEyeMode(true);
			this.sender.sendCommand();
		}
		
		// The reader starts last so that it cannot consume the handshake messages read
		// synchronously above. It is a daemon, so the process ends when the agent does.
		Thread readerThread = new Thread(this.reader);
		readerThread.setDaemon(true);
		readerThread.start();
	}
	/**
	 * End connection to server
	 */
	public void disconnect (){
		// The reader loop stops only after its current receive returns, so one more server message
		// may still be processed after bye is sent.
		this.reader.shutdown();
		this.connect.sendMessage("(bye)");
	}

	/**
	 * Returns the playMode of the game as String
	 * 
	 * @return String		"before_kick_off", "goal_l", "goal_r","play_on" and others
	 */
	public String playMode (){
		return this.information.getPlayMode();
	}
	
	/**
	 * Gets number of the player.
	 * @return
	 */
	public int getNumber (){
		return this.number;
	}
	
	/**
	 * Gets team's name
	 * @return
	 */
	public String getTeamName (){
		return this.teamName;
	}
	
	/**
	 * Gets team's side
	 * @return
	 */
	public String getSide (){
		return this.mySide;
	}
	
	/**
	 * Gets player's position. Global X and global Y
	 * @return
	 */
	public Position getPosition(){
		return this.information.getPosition();
	}
	
	/**
	 * Returns the ball, if it was recently seen
	 * @return
	 */
	public Ball getBall (){
		return this.information.getBall();
	}
	
	/**
	 * Get one of the server parameters, as String
	 * @param param
	 * @return
	 * @throws Exception
	 */
	public String getServerParameter (String param) throws Exception{
		// The original exception is replaced here and in the wrappers below, so its message and
		// cause never reach callers.
		try {
			return this.information.getServerParameter(param);
		} catch (Exception e) {
			throw new Exception ("Error in getServerParameter at Controller");
		}
	}
	
	/**
	 * Get one of the player's parameter, as String
	 * @param condition
	 * @return
	 * @throws Exception
	 */
	public String getPlayerCondition (String condition) throws Exception{
		try {
			return this.information.getPlayerCondition(condition);
		} catch (Exception e) {
			throw new Exception ("Error in getPlayerCondition at Controller");
		}
	}
	
	/**
	 * Get information about different playerTypes available on the soccerServer
	 * @param type
	 * @param parameter
	 * @return
	 * @throws Exception
	 */
	public String getPlayerTypeParameter (int type, String parameter) throws Exception{
		try {
			return this.information.getPlayerTypeParameter(type, parameter);
		} catch (Exception e) {
			throw new Exception ("Error in getPlayerTypeParameter at Controller");
		}
	}
	
	/**
	 * Gets the currect step/frame/tick of the simulation
	 * @return
	 */
	public int getStep(){
		return this.information.getStep();
	}
	
	/**********************************************************************
	 * 										Messages from coachs
	 * 										and player-to-player
	 **********************************************************************/
	
	/**
	 * Indicates if there is a new player-to-player message
	 * @return
	 */
	public boolean nextPlayerMessage (){
		return this.information.nextPlayerMessage();
	}
	
	/**
	 * Reads the next player-to-player message
	 * @return
	 * @throws Exception
	 */
	public Message getNextPlayerMessage () throws Exception{
		try {
			return this.information.getNextPlayerMessage();
		} catch (Exception e) {
			throw new Exception ("Error getting next player message at Controller");
		}
	}
	
	/**
	 * Indicates if we have a non read coach-to-player message
	 * @return
	 */
	public boolean nextCoachMessage (){
		return this.information.nextCoachMessage();
	}
	
	/**
	 * Reads next message received from the coach
	 * @return
	 * @throws Exception
	 */
	public Message getNextCoachMessage () throws Exception{
		try {
			return this.information.getNextCoachMessage();
		} catch (Exception e) {
			throw new Exception ("Error getting next coach message at Controller");
		}
	}
	
		
		
	/*************************************************************/
	/* 							Get players and
	 * 						their info on the field
	 */
	/*************************************************************/
	
	/**
	 * Gets your team players
	 * @return
	 */
	public Vector<Member> getTeamMates(){
		return this.information.getTeamMates();
	}
	
	/**
	 * Gets other (potential) team players on the field
	 * @return
	 */
	public Vector<Member> getOpponents(){
		return this.information.getOpponents();
	}
	
	/**
	 * Gets all player on the field
	 * @return
	 */
	public Vector<Member> getAllPlayers(){
		return this.information.getAllPlayers();
	}
	
	public void initWorldModel(Vector<Position> membersPosition){
		// Seeds the world model with the teammate positions supplied by the behavior; for example,
		// Xavi.setup passes ten.
		this.information.initWorldModel(membersPosition);
	}
	
	/**
	 * Gets all members of your team and their parameters as velocity, position and others
	 * @return
	 */
	public Vector<MemberModel> getWorldModel () {
		return this.information.getWorldModel();
	}
	
	/**
	 * Gets the ball from world model, not recently seen
	 * might not exactly pinpoint the ball
	 * @return
	 */
	public BallModel getBallModel (){
		return this.information.getBallModel();
	}
	
	/**
	 * Returns the spied member (not always actual, may returns non existent mates)
	 * nearest to a pre-defined location X,Y. Remember! X is horizontal and Y our-to-middle
	 * @param myLocation
	 * @param friend
	 * @return
	 * @throws Exception
	 */
	public MemberModel getNearestToLocation (Position myLocation, boolean friend) throws Exception {
		try {
			// Pass friend as true to search teammates and false to search opponents.
			return this.information.getNearestToLocation(myLocation,friend);
		} catch (Exception e) {
			throw new Exception ("Error at getNearestToLocation in Controller");
		}
	}
	
	/**
	 * Gets the member nearest to the ball.
	 * It gets from world model, may not return visible members
	 * @return
	 * @throws Exception
	 */
	public MemberModel getNearestToBall () throws Exception {
		try {
			return this.information.getNearestToBall();
		} catch (Exception e) {
			throw new Exception ("Error at getNearestToBall in Controller");
		} 
	}
	
	
	/**
	 * Returns the global time kept by the received information.
	 * 
	 * @return
	 */
	public int getTime () {
		// Comes from the global time kept by Information, which is separate from getStep.
		return this.information.getGlobalTime();
	}
	
	/*************************************************************/
	/* 					Commands to server
	 */
	/*************************************************************/
	
	/**
	 * Tries to catch the ball with this player. It's for goalies, so 
	 * they can catch/retain the ball
	 * 
	 * @param direction
	 */
	public void catchBall (int direction) {
		this.commands.catchBall(direction);
	}
	
	/**
	 * Kick the ball with certain power and direction. The direction is relative to 
	 * the player rotation
	 * 
	 * @param power				integer
	 * @param direction			integer
	 */
	public void kick (int power, int direction) {
		this.commands.kick(power, direction);
	}
	
	/**
	 * Moves the player to a chosen location.
	 * 
	 * @param x					double
	 * @param y					double
	 */
	public void move (double x, double y) {
		this.commands.move(x, y);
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
		this.commands.turn(moment);
	}
	
	/**
	 * Runs with the player to the direction it is facing and with a certain power
	 * 
	 * @param power				integer
	 */
	public void dash (int power) {
		this.commands.dash(power);
	}
	
	/**
	 * Sends a say message to the server
	 * 
	 * @param message
	 */
	public void say (String message) {
		this.commands.say(message);
	}
	
	/**
	 * Rotates the player vision
	 * 
	 * @param angle
	 */
	public void turnNeck (int angle) {
		this.commands.turnNeck(angle);
	}
	
	/**
	 * Cancel any player action sent to the server and not executed yet
	 * 
	 */
	public void stop () {
		this.commands.stop();
	}
	
	/**
	 * Ends the current step and waits for more perception information
	 */
	public void stepOver () {
		this.commands.stepOver();
	}
	
}
