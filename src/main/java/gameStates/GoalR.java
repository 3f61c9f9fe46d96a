/*
 * Handles the goal_r play mode: setup, which Agent calls once when the mode begins, sends
 * player.setup(0,0,0), and an unseen ball starts a search. Every other case does nothing, so held
 * or visible balls get no response here.
 */
package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;

/**
* This class shows the behaviour of the player according to the PlayerBehavior and GameState
*
*/

public class GoalR implements GameState{

    private String side;
    private Controller controller;
    private Squares map;

    public GoalR(String side, Controller controller, Squares map)
    {
    	this.side = side;
    	this.controller = controller;
    	this.map = map;
    }
    
    public void hasBall(PlayerBehavior player)
    {

    }
    
    public void teamHasBall(PlayerBehavior player)
    {

    }
    
    public void opponentHasBall(PlayerBehavior player)
    {
	
    }
    
    public void ballInGame(PlayerBehavior player)
    {

    }
    
    public void noBall(PlayerBehavior player)
    {
    	player.searchBall();
    }
    
    public void setup(PlayerBehavior player)
    {	
		// Same zeroed arguments as BeforeKickOff.setup.
		player.setup(0,0,0);
	}

}
