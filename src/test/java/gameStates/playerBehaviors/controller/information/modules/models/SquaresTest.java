package gameStates.playerBehaviors.controller.information.modules.models;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Vector;

import org.junit.jupiter.api.Test;

/**
 * The eight cells of the pitch, built as Agent builds them.
 */
public class SquaresTest {

	@Test
	void whichSquareNamesTheCellThatContainsThePlace() {
		Vector<Square> squares = new Vector<Square>();
		Vector<Zone> zones = new Vector<Zone>();
		for (int y : new int[] {-1, 1}) {
			for (int x : new int[] {-2, -1, 1, 2}) {
				squares.add(new Square(26.25, 17.0, x, y));
				zones.add(new Zone(x, y));
			}
		}
		Squares map = new Squares(zones, squares);
		double[][] places = {{-40, -10}, {-10, -10}, {10, -10}, {40, -10}, {-40, 10}, {-10, 5}, {10, 15}, {50, 16}};
		for (int i = 0; i < places.length; i++) {
			Position place = new Position(places[i][0], places[i][1], 0);
			assertSame(zones.get(i), map.whichSquare(place));
			assertTrue(map.isInSquare(zones.get(i), place));
			assertFalse(map.isInSquare(zones.get(7 - i), place));
		}
		// The centre spot counts as negative on both axes and lies on that cell's corner.
		assertSame(zones.get(1), map.whichSquare(new Position(0, 0, 0)));
		assertTrue(map.isInSquare(zones.get(1), new Position(0, 0, 0)));
	}
}
