/*
 * Six reactions a play mode offers, one per ball state; PlayMode picks one by the character 's',
 * 'h', 'n', 'b', 't' or 'o'.
 */
package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;

/**
* This interface shows the functions of PlayMode
*
*/

public interface GameState{
	public void hasBall(PlayerBehavior player);
    
    public void teamHasBall(PlayerBehavior player);

    public void opponentHasBall(PlayerBehavior player);
    
    public void ballInGame(PlayerBehavior player);
    
    public void noBall(PlayerBehavior player);
    
	public void setup(PlayerBehavior player);
}
