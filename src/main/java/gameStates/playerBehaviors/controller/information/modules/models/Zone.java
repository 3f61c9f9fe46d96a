package gameStates.playerBehaviors.controller.information.modules.models;

/**
 * One cell of the pitch grid, named by the same signed column and row indices as Square. Squares
 * keys its maps by the instances themselves.
 */
public class Zone {
	private int x;
	private int y;
	
	public Zone(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
