/*
 * Drives one player's choices during a right-side kick-off. The caller picks hasBall, ballInGame
 * or noBall, and each reads the shared Controller and acts through the given PlayerBehavior.
 */
package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;

public class KickOffR implements GameState {
	private String side;
	private Controller controller;
	private Squares map;
	
	public KickOffR(String side, Controller c, Squares map) {
		this.side=side;
		this.controller=c;
		this.map=map;
	}
	
	/**
	 * Passes when the ball lies within the kickable margin of player type 0, otherwise dashes at
	 * power 12. If a read throws, the fallback gives 2 > 0.7, so the player dashes.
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
		
		role=pb.getRole("kick_off_r");
		
		// Only the active kick_off_r role on the right side moves to the ball; everyone else
		// waits.
		if(side.equals("right"))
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
