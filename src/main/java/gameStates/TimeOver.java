/*
 * Implements every game-state callback with an empty body, so while this state is active the
 * player sends no commands, whatever ball situation is reported.
 */
package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;

public class TimeOver implements GameState

{
	//Class used when time is over; the player takes no action.
	private String side;
	private Controller controller;
	private Squares map;
	
	/**
	 * Takes the same arguments as the PlayOn constructor, so either state can be created the same
	 * way.
	 */
	public TimeOver(String side, Controller controller, Squares map)
	{
		this.side = side;
		this.controller = controller;
		this.map = map;
	}
	@Override
	public void hasBall(PlayerBehavior pb)
	{
	
	}

	@Override
	public void teamHasBall(PlayerBehavior pb)
	{
	
	}
	
	@Override
	public void opponentHasBall(PlayerBehavior pb)
	{
	
	}

	@Override
	public void ballInGame(PlayerBehavior pb)
	{
	
	}
	
	@Override
	public void noBall(PlayerBehavior pb)
	{
	
	}

	@Override
	public void setup(PlayerBehavior pb)
	{
	
	}
}
