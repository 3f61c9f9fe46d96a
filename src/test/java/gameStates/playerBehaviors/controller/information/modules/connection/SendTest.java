/*
 * Queues commands and drives Send cycle by cycle against a local socket, checking that each
 * sendCommand sends one main command together with a queued turn_neck, in queue order, and returns
 * true only on a cycle with nothing left to send.
 */
package gameStates.playerBehaviors.controller.information.modules.connection;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;

import org.junit.jupiter.api.Test;

/**
 * One command goes out a cycle, with a turn_neck beside it.
 */
public class SendTest {

	@Test
	void eachCycleSendsOneCommandPairedWithATurnNeck() throws Exception {
		try (DatagramSocket server = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
			server.setSoTimeout(2000);
			// Port 0 above lets the system pick a free port, which the connection then targets.
			Connect connect = new Connect("127.0.0.1", server.getLocalPort());
			connect.connectToServer();
			Send send = new Send(connect);
			for (String command : new String[] {"(turn 10)", "(turn_neck 5)", "(dash 50)", "(turn_neck 3)",
					"(kick 10 0)", "(kick 20 0)"})
				send.putCommandInQueue(command);
			StringBuilder cycles = new StringBuilder();
			for (int i = 0; i < 5; i++) {
				cycles.append(send.sendCommand());
				// A marker between cycles, on the same socket, so it arrives in order.
				connect.sendMessage("|");
			}
			send.putCommandInQueue("(turn_neck 1)");
			send.putCommandInQueue("(dash 10)");
			send.putCommandInQueue("(dash 20)");
			// The turn_neck goes out with the first dash, and the second dash stays queued, so
			// this cycle returns false.
			assertFalse(send.sendCommand());
			// Two kicks need two cycles, and the fifth cycle sends nothing, giving the empty pair
			// of markers.
			String expected = "(turn 10)(turn_neck 5)|(dash 50)(turn_neck 3)|(kick 10 0)|(kick 20 0)||(turn_neck 1)(dash 10)";
			StringBuilder received = new StringBuilder();
			while (received.length() < expected.length()) {
				DatagramPacket packet = new DatagramPacket(new byte[256], 256);
				server.receive(packet);
				received.append(new String(packet.getData(), 0, packet.getLength()).replace("\0", ""));
			}
			assertEquals(expected, received.toString());
			assertEquals("falsefalsefalsefalsetrue", cycles.toString());
		}
	}
}
