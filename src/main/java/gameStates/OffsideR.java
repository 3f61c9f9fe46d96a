/*
 * Drives one player's choices during a right-side offside restart. The caller picks hasBall,
 * ballInGame or noBall, and each reads the shared Controller and acts through the given
 * PlayerBehavior.
 */
package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;

public class OffsideR implements GameState {
	private String side;
	private Controller controller;
	private Squares map;
	
	public OffsideR(String side, Controller c, Squares map) {
		this.side=side;
		this.controller=c;
		this.map=map;
	}
	
	/**
	 * Passes within the kickable margin of player type 0, otherwise dashes at power 12. A failed
	 * read uses 2 and 0.7, which always leads to the dash.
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
			// Distance from the player that getNearestToBall reports to the ball's modelled
			// position, which is compared below with this player's own ball distance.
			double distanciaNBal=controller.getNearestToBall().getDistance(controller.getBallModel().getPosition());
			String role;
			
			role=pb.getRole("free_kick_l");
			
			// This player moves only on the left side, with the active free_kick_l role, and when
			// strictly nearer the ball. For example, 2.5 against 4.0 goes to the ball, while 4.0
			// against 4.0 waits.
			if(side.equals("left")&& distanciaBalon<distanciaNBal)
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
