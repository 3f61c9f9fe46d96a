import gameStates.GameState;
import gameStates.playerBehaviors.PlayerBehavior;

/**
* This class shows the behaviour of the player according to the PlayMode 
*
*/

public class PlayMode{
	private PlayerBehavior pb;
	
	public void setPlayerBehavior(PlayerBehavior behavior){
		pb = behavior;
	}	
	
	/**
	 * Routes one ball-state char to the matching GameState callback. An unknown char does nothing.
	 */
	public void perform(GameState gs, char ballState)
	{
		switch(ballState){
			case 's':
				gs.setup(pb);
				break;
			case 'h':
				gs.hasBall(pb);
				break;
			case 'n':
				gs.noBall(pb);
				break;
			case 'b':
				gs.ballInGame(pb);
				break;
			case 't':
				gs.teamHasBall(pb);
				break;
			case 'o':
				gs.opponentHasBall(pb);
				break;
		}
	}
}
