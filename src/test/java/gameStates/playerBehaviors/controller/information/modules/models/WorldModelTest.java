/*
 * Builds a WorldModel, puts two mates in place with initWorldModel and one seen opponent with
 * updateWorld, then checks nearest-player lookups with mates only or with everyone, and the player
 * nearest the ball.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import gameStates.playerBehaviors.controller.information.modules.Player;
import gameStates.playerBehaviors.controller.information.modules.Time;
import gameStates.playerBehaviors.controller.information.modules.connection.Send;

import java.util.List;
import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * Who is nearest to a place or to the ball, among the mates set before kick-off and what was seen.
 */
public class WorldModelTest {

	@Test
	void nearestToALocationAndToTheBall() throws Exception {
		WorldModel model = new WorldModel(1, 100, 90, "A", new Time(new Send(null)));
		// Before initWorldModel both lookups throw.
		assertThrows(Exception.class, () -> model.getNearestToLocation(new Position(0, 0, 0), false));
		assertThrows(Exception.class, () -> model.getNearestToBall());
		model.initWorldModel(new Vector<Position>(List.of(new Position(12, 30, 0), new Position(-20, 0, 0))), "A");
		Ball ball = new Ball();
		ball.updateInformation("10 0", 0);
		// Seen from (0, 0) facing 0: an opponent 3 ahead and the ball 10 ahead.
		model.updateWorld(new Vector<Member>(List.of(new Member(5, false, "3 0", "B", 0))), ball, 0, 0, 0, 0, 0,
				new Player("", "left"));
		// Mates only: (12, 30) is about 2.8 from (10, 28).
		assertEquals(12, model.getNearestToLocation(new Position(10, 28, 0), true).getPosition('p').getX(), 1e-9);
		// (-20, 0) is 22 from (2, 0), nearer than (12, 30) at about 31.6.
		assertEquals(-20, model.getNearestToLocation(new Position(2, 0, 0), true).getPosition('p').getX(), 1e-9);
		// With everyone counted, the opponent 3 ahead lies 1 from (2, 0).
		assertEquals("B", model.getNearestToLocation(new Position(2, 0, 0), false).getTeamName());
		// The opponent at (3, 0) is 7 from the ball at (10, 0), nearer than either mate.
		assertEquals(5, model.getNearestToBall().getNumber());
	}
}
