/*
 * Gives a player no behavior: every command method does nothing, and getRole answers wait for
 * every play mode. setup places the player at a random start spot and records it for
 * returnInitialPosition. Each zone getter builds a fresh Zone(0,0), and isOffensive is always
 * false.
 */
package gameStates.playerBehaviors;

import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Position;
import gameStates.playerBehaviors.controller.information.modules.models.YLimits;
import gameStates.playerBehaviors.controller.information.modules.models.Zone;

public class Anonymous implements PlayerBehavior {
	private Controller controller;
	private Position initialPosition;
	/**
	 * Only the controller is kept, for setup's move; the zone arguments are not stored.
	 */
	public Anonymous(Controller controller, Zone defensiveZone, Zone offensiveZone) {
		this.controller = controller;
	}
	@Override
	public String getRole(String playMode) {
		// Always the idle role, so the game states leave this player be. getCurrentCommand,
		// getName and returnYLimits return null.
		return "wait";
	}
	@Override
	public void searchBall() {
	}
	@Override
	public void searchMate(int number) {
	}
	@Override
	public void searchOpponent(int number) {
	}
	@Override
	public void goTo(Position position) {
	}
	@Override
	public void dribble() {
	}
	@Override
	public void pass(Position position) {
	}
	@Override
	public void pass() {
	}
	@Override
	public void attack() {
	}
	@Override
	public void defend() {
	}
	@Override
	public void goalDefend() {
	}
	@Override
	public void waitSignal() {
	}
	@Override
	public void setup(double ms, double s, double offence) {
		// Math.random lies in [0, 1), so X falls in (-49, 0] and Y in [-29, 29); a draw of 0.5
		// gives X = -24.5 and Y = 0.
		double X = -49*Math.random();
		double Y = -29+58*Math.random();
		controller.move(X, Y);
		initialPosition = new Position(X, Y, 0);
	}
	@Override
	public void catchBall() {
	}
	@Override
	public String getCurrentCommand() {
		return null;
	}
	@Override
	public Zone getCurrentZone() {
		// A new object on each call, so two results are never the same instance.
		return new Zone(0,0);
	}
	@Override
	public Zone getOffensiveZone() {
		return new Zone(0,0);
	}
	@Override
	public Zone getDefensiveZone() {
		return new Zone(0,0);
	}
	@Override
	public void switchOffensive(boolean state) {
	}
	@Override
	public boolean isOffensive() {
		return false;
	}
	@Override
	public String getName() {
		return null;
	}
	@Override
	public Position returnInitialPosition() {
		return initialPosition;
	}
	@Override
	public YLimits returnYLimits() {
		return null;
	}
	
}
