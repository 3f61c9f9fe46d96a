package gameStates.playerBehaviors;

import gameStates.playerBehaviors.controller.information.modules.models.Position;
import gameStates.playerBehaviors.controller.information.modules.models.YLimits;
import gameStates.playerBehaviors.controller.information.modules.models.Zone;

/**
 * The base for all the player types has to consider all the possible situations that
 * the player might face during the entire game. Whenever and defensive player is attacking
 * his goal, it's ok for him to use strategies used by the offensive players. On the contrarys
 * case, the defensive players should return inside their district using defensive strategies.
 *
 */

public interface PlayerBehavior {
	
	/**
	 * Maps a referee play mode string to a role name; the implementations here return null for
	 * modes they do not list.
	 */
	public String getRole(String playMode);
	
	public void searchBall();	// Searches the ball
	
	public void searchMate(int number);	// Searchs for a specific team member
	
	public void searchOpponent(int number);	// Searches for an specific oponent
	public void goTo(Position position);	// Moves the player to the position specified
	
	
	public void dribble();			// Dribbling is one of the most complex and havier
									// behavior, requires mantaining correct distance between the player and
									// the ball, the kick power and even the kick's direction, ahead of the player
	
	public void pass();				// Passes the ball to the nearest mate
	
	/**
	 * Kicks toward the given position with a power that grows with its distance.
	 */
	public void pass(Position position);

	public void attack();			// Attack behavior performs the neccesary how to for deciding what to do
									// based on context information like: nearby opponents, ball's position...
	
	public void defend();			// Defend behavior sets the player in a defensive posture, aware of the ball's position
	
	public void goalDefend();		// The goalkeepers should always try to stay between the ball and the goal, and capture
									// the ball whenever it enters the restricted area
	
	public void waitSignal();		// Waits for a signal (referee's)
	
	/**
	 * The implementations here halt the player, load a ten-position formation into the world model
	 * and move to their own initial position.
	 */
	public void setup(double x, double y, double z);		// Replace the player in a specific location
	
	
	public void catchBall();
	
	/**
	 * Returns the last command name, which the behaviors compare against to decide whether to stop
	 * before a new action.
	 */
	public String getCurrentCommand();
	
	
	public Zone getCurrentZone();
	
	
	public Zone getOffensiveZone();
	
	public Zone getDefensiveZone();
	
	
	public boolean isOffensive();
	
	public void switchOffensive(boolean state);


	public String getName();


	public YLimits returnYLimits();


	public Position returnInitialPosition();
}
