package gameStates.playerBehaviors.controller.information.modules.models.extras;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.HashMap;
import java.util.Locale;

import org.junit.jupiter.api.Test;

/**
 * Triangulation of the player's own place and facing from the flags it sees.
 */
public class ModelTest {

	/** Flags as seen from a global x, y and facing, with the place of each: name, x, y. */
	private static HashMap<String, String> seen(double x, double y, double facing, Object... flags) {
		HashMap<String, String> map = new HashMap<String, String>();
		for (int i = 0; i < flags.length; i += 3) {
			double dx = (double) flags[i + 1] - x;
			double dy = (double) flags[i + 2] - y;
			double direction = Math.toDegrees(Math.atan2(dy, dx)) - facing;
			direction = (direction + 540) % 360 - 180;
			map.put((String) flags[i], String.format(Locale.ROOT, "%.4f %.4f", Math.hypot(dx, dy), direction));
		}
		return map;
	}

	private static void assertPlace(Model model, double x, double y, double facing) {
		assertEquals(x, model.getX(), 0.01);
		assertEquals(y, model.getY(), 0.01);
		assertEquals(facing, model.getTheta(), 0.01);
	}

	@Test
	void flagsGiveThePlaceAndFacingOnBothHalvesAndForBothSides() {
		Model left = new Model("left");
		left.updateXY(-29, 11);
		left.updateWorld(seen(-30, 10, 150, "f t l 10", -10.0, -39.0, "f p l c", -36.0, 0.0, "f l b 10", -57.5, 10.0), 0);
		assertPlace(left, -30, 10, 150);
		left.updateXY(34, -19);
		left.updateWorld(seen(35, -20, -60, "f t r 40", 40.0, -39.0, "f p r b", 36.0, 20.0), 0);
		assertPlace(left, 35, -20, -60);
		// The right team's own coordinates are the global ones turned half round.
		Model right = new Model("right");
		right.updateXY(-29, 11);
		right.updateWorld(seen(30, -10, -30, "f r t 20", 57.5, -20.0, "f p r c", 36.0, 0.0, "f b r 20", 20.0, 39.0), 0);
		assertPlace(right, -30, 10, 150);
		// A single flag places nothing, so the last place and facing stand.
		right.updateWorld(seen(30, -10, -30, "f r t 20", 57.5, -20.0), 0);
		assertPlace(right, -30, 10, 150);
	}
}
