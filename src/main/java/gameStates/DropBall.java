package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;

/**
* This class shows the behaviour of the player according to the PlayerBehavior and GameState
*
*/

public class DropBall implements GameState{

    private String side;
    private Controller controller;
    private Squares map;

    public DropBall(String side, Controller controller, Squares map)
    {
    	this.side = side;
    	this.controller = controller;
    	this.map = map;
    }
    
    /**
     * Kicks when within kickable_margin, otherwise dashes with power 12. If reading fails, the
     * fallback gives 2 <= 0.7, which is false, so the player dashes.
     */
    public void hasBall(PlayerBehavior player)
    {
    	double distance, kickableMargin;
    	try{
    		distance = controller.getBall().getValue("Distance");
    		kickableMargin = Double.parseDouble(controller.getPlayerTypeParameter(0,"kickable_margin"));
	    }catch(Exception e){
	    	kickableMargin = 0.7;
	    	distance = 2;
	    }
		
		if(distance <= kickableMargin)
			player.pass();
		else
			controller.dash(12);
    }
    
    public void teamHasBall(PlayerBehavior player)
    {
	
    }
    
    public void opponentHasBall(PlayerBehavior player)
    {

    }
    
    /**
     * Only a left-side player nearer the ball than the nearest player it knows of, with an
     * "active" role, moves to the ball. Exceptions fall back to waitSignal.
     */
    public void ballInGame(PlayerBehavior player)
    {
		try{
		double distanceToBall = controller.getBall().getValue("Distance");
		double nearestDistanceToBall = controller.getNearestToBall().getDistance(controller.getBallModel().getPosition());
		
		String mode = player.getRole("drop_ball");
		
		if(side.equals("left") && distanceToBall < nearestDistanceToBall)
		{
			if(mode.equals("active"))	
				player.goTo(controller.getBallModel().getPosition());
			else
				player.waitSignal();
		}
		else{
			player.waitSignal();
		}
		}catch(Exception e){ e.printStackTrace(); player.waitSignal();}
    }
    
    /**
     * Unlike the other states, nothing happens when the ball is not seen.
     */
    public void noBall(PlayerBehavior player)
    {
    }
    
    public void setup(PlayerBehavior player)
    {	
	}

}
