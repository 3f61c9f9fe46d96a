/*
 * Parses one see message, checking that Parser keeps every nested key in order, repeats included,
 * while its map holds the last value for a key, then checks how World sorts the same message into
 * mates, opponents, ball, goals and flags.
 */
package gameStates.playerBehaviors.controller.information.modules;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gameStates.playerBehaviors.controller.information.modules.connection.Send;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Parser;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Pointer;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * Reading a see message: the parser's keys and values, then the world's split of what was seen.
 */
public class WorldTest {
	/**
	 * The ball appears twice, once at 5 and once at 6; one player has no number and one neither
	 * team nor number.
	 */
	private static final String SEE = "(see 7 ((f t l 10) 30.2 -20) ((f c) 10 0) ((g r) 50 5) ((b) 5 -3)"
			+ " ((p \"A\" 2) 7 10) ((p \"B\" 9) 12 -5) ((p \"B\") 20 3) ((p) 40 1) ((b) 6 -4))";

	@Test
	void parserKeepsNestedKeysInOrderWithTheirRepeats() throws Exception {
		List<String> keys = new Parser(SEE).getKeysToObjects().stream().map(Pointer::getKey)
				.collect(Collectors.toList());
		assertEquals(List.of("f t l 10", "f c", "g r", "b", "p \"A\" 2", "p \"B\" 9", "p \"B\"", "p", "b"), keys);
		// The map keeps the later ball sighting, "6 -4".
		assertEquals("6 -4", new Parser(SEE).getMap().get("b"));
		assertEquals("90", new Parser("(server_param (visible_angle 90) (kickable_margin 0.7))").getMap()
				.get("visible_angle"));
		// A message with no nested parts must throw.
		assertThrows(Exception.class, () -> new Parser("(error)"));
	}

	@Test
	void processInformationSplitsMatesOpponentsBallGoalsAndFlags() throws Exception {
		World world = new World("A", 1, 90, 'p', new Time(new Send(null)));
		world.processInformation(SEE, 7);
		assertEquals(1, world.getTeamMates().size());
		assertEquals(2, world.getTeamMates().get(0).getNumber());
		// The opponent seen without a number counts as number 0.
		assertEquals(List.of(9, 0), world.getOpponents().stream().map(m -> m.getNumber()).collect(Collectors.toList()));
		// Four players counted, the fully unnamed one included.
		assertEquals(4, world.getAllPlayers().size());
		assertTrue(world.getBall().exist());
		// The ball's distance is the later sighting's 6, not the first 5.
		assertEquals(6, world.getBall().getValue("Distance"));
		assertEquals("right", world.getGoals().get(0).getSide());
		assertEquals(List.of("f t l 10"), List.copyOf(world.getFlags().keySet()));
	}
}
