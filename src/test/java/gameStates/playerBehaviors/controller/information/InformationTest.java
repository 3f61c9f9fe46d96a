/*
 * Feeds hear messages to an Information object and checks that only referee play modes change the
 * play mode, with a goal's trailing number cut off and fouls and non-referee voices ignored.
 */
package gameStates.playerBehaviors.controller.information;

import static org.junit.jupiter.api.Assertions.assertEquals;

import gameStates.playerBehaviors.controller.information.modules.connection.Send;

import org.junit.jupiter.api.Test;

/**
 * The referee's words become play modes.
 */
public class InformationTest {

	@Test
	void refereePlayModesAreFollowedAndOthersIgnored() {
		Information information = new Information("(server_param (visible_angle 90))",
				"(player_param (player_types 1))", new Send(null), "left", "A", 1, 'p');
		// goal_l_1 becomes goal_l.
		information.processMessage("(hear 10 referee goal_l_1)");
		assertEquals("goal_l", information.getPlayMode());
		information.processMessage("(hear 11 referee foul_charge_l)");
		assertEquals("goal_l", information.getPlayMode());
		// A hear with a direction instead of "referee" leaves the mode as it was.
		information.processMessage("(hear 12 -30 play_on)");
		assertEquals("goal_l", information.getPlayMode());
		information.processMessage("(hear 13 referee kick_off_r)");
		assertEquals("kick_off_r", information.getPlayMode());
	}
}
