/*
 * Drives one player's choices during a left-side kick-in. The caller picks hasBall, ballInGame or
 * noBall for the current situation, and each reads the shared Controller and acts through the
 * given PlayerBehavior.
 */
package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;

public class KickInL implements GameState {
	private String side;
	private Controller controller;
	private Squares map;
	
	public KickInL(String side, Controller c, Squares map) {
		this.side=side;
		this.controller=c;
		this.map=map;
	}
	
	/**
	 * Passes when the ball is within the kickable margin of player type 0, and otherwise dashes at
	 * power 12. If either read throws, the fallback values give 2 > 0.7, so the player dashes.
	 */
	@Override
	public void hasBall(PlayerBehavior pb) {
		double distancia;
		double areaAlcanze;
		try{
		distancia= controller.getBall().getValue("Distance");
		areaAlcanze=Double.parseDouble(controller.getPlayerTypeParameter(0, "kickable_margin"));

		}catch(Exception e){
			distancia=2;
			areaAlcanze=0.7;
		}
	
		
		if(distancia<=areaAlcanze)
			pb.pass();
		else
			controller.dash(12);

	}

	@Override
	public void teamHasBall(PlayerBehavior pb) {
	
	}

	@Override
	public void opponentHasBall(PlayerBehavior pb) {
	
	}

	@Override
	public void ballInGame(PlayerBehavior pb) {
		String role;
		
		role=pb.getRole("kick_in_l");
		
		// Only the active role of the left side runs to the ball's position; every other player
		// waits for a signal.
		if(side.equals("left"))
			if(role.equals("active"))
				pb.goTo(controller.getBallModel().getPosition());
			else
				pb.waitSignal();
		else 
			pb.waitSignal();
		
	}

	@Override
	public void noBall(PlayerBehavior pb) {
		pb.searchBall();
		
	}


	@Override
	public void setup(PlayerBehavior pb) {
		
		
	}

	

	
	

}
