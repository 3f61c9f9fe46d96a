/*
 * Drives one player's choices during a right-side kick-in. The caller picks hasBall, ballInGame or
 * noBall, and each reads the shared Controller and acts through the given PlayerBehavior.
 */
package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;

public class KickInR implements GameState {
	private String side;
	private Controller controller;
	private Squares map;
	
	public KickInR(String side, Controller c, Squares map) {
		this.side=side;
		this.controller=c;
		this.map=map;
	}
	
	/**
	 * Passes once the ball distance is at most the kickable margin of player type 0, otherwise
	 * dashes at power 12. When a read throws, the fallback compares 2 with 0.7 and so takes the
	 * dash.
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
		
		role=pb.getRole("kick_in_r");
		
		// Only the right side's player whose kick_in_r role is active goes to the ball's position;
		// all others wait for a signal.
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
