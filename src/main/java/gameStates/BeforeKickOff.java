/*
 * Handles the before_kick_off play mode: setup sends player.setup(0,0,0), a seen ball makes the
 * player wait for a signal, an unseen one starts a ball search, and the other cases do nothing.
 */
package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;

/**
* This class shows the behaviour of the player according to the PlayerBehavior and GameState
*
*/

public class BeforeKickOff implements GameState{

    private String side;
    private Controller controller;
    private Squares map;

    public BeforeKickOff(String side, Controller controller, Squares map)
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
		player.waitSignal();
    }
    
    public void noBall(PlayerBehavior player)
    {
    	player.searchBall();
    }
    
    public void setup(PlayerBehavior player)
    {	
		// Agent calls this once, with ball state 's', before its first server step.
		player.setup(0,0,0);
	}

}
