/*
 * Drives one player's choices during a left-side offside restart. The caller picks hasBall,
 * ballInGame or noBall, and each reads the shared Controller and acts through the given
 * PlayerBehavior.
 */
package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;

public class OffsideL implements GameState {
	private String side;
	private Controller controller;
	private Squares map;
	
	public OffsideL(String side, Controller c, Squares map) {
		this.side=side;
		this.controller=c;
		this.map=map;
	}
	
	/**
	 * Passes within the kickable margin of player type 0, else dashes at power 12. On a read
	 * failure the fallback 2 versus 0.7 leads to the dash.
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
		try{
			double distanciaBalon=controller.getBall().getValue("Distance");
			// Measures the distance from the player that getNearestToBall reports to the ball's
			// modelled position, so it can be compared with this player's own ball distance.
			double distanciaNBal=controller.getNearestToBall().getDistance(controller.getBallModel().getPosition());
			
			String role;
			
			role=pb.getRole("free_kick_r");
			
			// This player moves only on the right side, with the active free_kick_r role, and when
			// strictly closer to the ball. For example, 3.0 against 5.0 goes to the ball; equal
			// distances wait.
			if(side.equals("right")&& distanciaBalon<distanciaNBal)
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
