/*
 * Drives one player's choices during a left-side kick-off. The caller picks hasBall, ballInGame or
 * noBall, and each reads the shared Controller and acts through the given PlayerBehavior.
 */
package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;

public class KickOffL implements GameState {
	private String side;
	private Controller controller;
	private Squares map;
	
	public KickOffL(String side, Controller c, Squares map) {
		this.side=side;
		this.controller=c;
		this.map=map;
	}
	
	/**
	 * Passes if the ball distance is within the kickable margin of player type 0, else dashes at
	 * power 12. On any read failure the fallback 2 versus 0.7 makes the player dash.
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
		
		// A failure in the role lookup or the ball position prints the stack trace and falls back
		// to waiting for a signal.
		try{	
			role=pb.getRole("kick_off_l");
		
			if(side.equals("left"))
				if(role.equals("active"))
					pb.goTo(controller.getBallModel().getPosition());
				else
					pb.waitSignal();
			else 
				pb.waitSignal();
		
		}catch(Exception e){
		e.printStackTrace();
		pb.waitSignal();
	}
	}

	@Override
	public void noBall(PlayerBehavior pb) {
		pb.searchBall();
	
	}

	@Override
	public void setup(PlayerBehavior pb) {

	}

	

	
	

}
