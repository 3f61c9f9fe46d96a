/*
 * Runs agents and bare Controllers as clients of a SoccerServer started on a daemon thread with 25
 * ms cycles, then checks what each client sent by reading the server's log of "cycle client
 * command" lines. Every test first calls start with a schedule of play modes and ball placements
 * that ends in time_over, so the server stops five cycles later and closes its ports. Both agent
 * and the @AfterEach hook join that thread, which keeps ports 6000 and 6002 free before the next
 * start binds them again. The server and thread fields are shared by every helper, so start must
 * run first in each test.
 */
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTimeoutPreemptively;
import static org.junit.jupiter.api.Assertions.assertTrue;

import gameStates.PlayOn;
import gameStates.playerBehaviors.Messi;
import gameStates.playerBehaviors.Thiago;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Position;
import gameStates.playerBehaviors.controller.information.modules.models.Zone;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Defensas;
import gameStates.playerBehaviors.controller.information.modules.models.extras.MonteCarloP1;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.io.UncheckedIOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;

/**
 * The jobs of an agent, run as the program joins them, against the stand-in server of stubs/.
 */
public class AgentTest {
	/**
	 * Replaced by each call to start; the log and client helpers read whichever server was started
	 * last.
	 */
	private SoccerServer server;
	private Thread serverThread;

	/** Starts the stand-in with the given schedule and cycles of 25 ms. */
	private void start(String... schedule) throws IOException {
		// The constructor binds 6000 and 6002 before the thread starts, so a client created right
		// after start can connect; a server from an earlier test that still held those ports would
		// make this throw.
		server = new SoccerServer(List.of(schedule), 25);
		serverThread = new Thread(() -> {
			try {
				server.run();
			} catch (IOException e) {
				// Runnable cannot throw a checked exception, so a failure of run ends only the
				// server thread, and the test then sees an incomplete log rather than this error.
				throw new UncheckedIOException(e);
			}
		});
		// A daemon thread cannot keep the JVM alive if a schedule never reaches its end.
		serverThread.setDaemon(true);
		serverThread.start();
	}

	/** Each schedule ends in time_over, after which the stand-in closes its ports. */
	@AfterEach
	void waitForTheServer() throws InterruptedException {
		// Returns as soon as run has closed its channels, which is five cycles after time_over;
		// joining a thread that has already ended returns at once, so waiting here after agent has
		// waited costs nothing.
		serverThread.join(20000);
	}

	/** Runs an agent until Agent.main returns, then lets the stand-in finish its log. */
	private void agent(String... args) throws InterruptedException {
		// The 20 s limit runs main on another thread and fails the test when it is exceeded, so an
		// agent that never returns cannot hang the run.
		assertTimeoutPreemptively(Duration.ofSeconds(20), () -> Agent.main(args));
		// Main may return before the server's last five cycles have passed; waiting makes sure
		// lines such as the final "(bye)" are in the log before any assertion reads it.
		waitForTheServer();
	}

	/** The commands a client sent that start with the given text, as the cycle, client and command. */
	private List<String[]> sentLines(String client, String command) {
		// The list is synchronized for single calls only, and the server thread may still be
		// appending, so streaming over it needs the list's own lock.
		synchronized (server.log) {
			// Splitting into at most three parts keeps the command whole, e.g. "12 A_1 (kick 50
			// 0)" gives "12", "A_1" and "(kick 50 0)"; referee and refusal lines carry "referee"
			// or "refused" in the client place, so they never match a client name.
			return server.log.stream().map(line -> line.split(" ", 3))
					.filter(w -> w[1].equals(client) && w[2].startsWith(command)).collect(Collectors.toList());
		}
	}

	/**
	 * The cycle logged is the server's time when the datagram arrived; step increments time before
	 * acting, so a command logged at cycle 12 takes effect in cycle 13.
	 */
	private List<Integer> cycles(String client, String command) {
		return sentLines(client, command).stream().map(w -> Integer.parseInt(w[0])).collect(Collectors.toList());
	}

	private List<String> sent(String client, String command) {
		return sentLines(client, command).stream().map(w -> w[2]).collect(Collectors.toList());
	}

	private SoccerServer.Client client(String name) {
		// Throws NoSuchElementException when that client never joined or has already said bye,
		// since a bye removes it from the list.
		return server.clients.stream().filter(c -> c.name().equals(name)).findFirst().get();
	}

	/** A bare client of another team that joins and answers nothing. */
	private DatagramSocket join(String team) throws IOException {
		DatagramSocket socket = new DatagramSocket();
		socket.setSoTimeout(2000);
		// The server takes the second word as the team; the first team to join plays left and the
		// second right.
		byte[] init = ("(init " + team + " (version 15.0))").getBytes();
		socket.send(new DatagramPacket(init, init.length, InetAddress.getLoopbackAddress(), 6000));
		DatagramPacket reply = new DatagramPacket(new byte[8192], 8192);
		// Fails after the 2 s timeout if nothing answers; a refusal is answered too, from port
		// 6000 itself.
		socket.receive(reply);
		socket.connect(reply.getSocketAddress());
		return socket;
	}

	@Test
	void playerStartGetsItsSideNumberParametersAndPlayerTypes() throws Exception {
		start("10 time_over");
		// The first player of the first team is placed on the left with number 1.
		Controller controller = new Controller("A", "localhost", 'p');
		assertEquals("left", controller.getSide());
		assertEquals(1, controller.getNumber());
		assertEquals(90.0, Double.parseDouble(controller.getServerParameter("visible_angle")));
		// The server sends 18 player types, ids 0 to 17, each with a kickable_margin of 0.7, so 17
		// is the last one.
		assertEquals(0.7, Double.parseDouble(controller.getPlayerTypeParameter(17, "kickable_margin")));
		controller.disconnect();
	}

	@Test
	void goalieAndTrainerStartsSendAWholeInit() throws Exception {
		start("10 time_over");
		new Controller("A", "localhost", 'g').disconnect();
		// The server logs the init text exactly as received, so this also checks that nothing
		// beyond the version and the goalie flag was added.
		assertEquals(List.of("(init A (version 15.0)(goalie))"), sent("A_1", "(init"));
		// The stand-in has no trainer port, so this test answers on it.
		try (DatagramSocket trainerPort = new DatagramSocket(6001)) {
			trainerPort.setSoTimeout(2000);
			Thread trainer = new Thread(() -> {
				try {
					// Whatever the constructor throws on the error answer is swallowed, since only
					// the text it sent is checked.
					new Controller("A", "localhost", 't');
				} catch (Exception refused) {
				}
			});
			trainer.start();
			DatagramPacket init = new DatagramPacket(new byte[256], 256);
			trainerPort.receive(init);
			// The raw datagram still carries the trailing NUL, which SoccerServer strips before
			// logging.
			assertEquals("(init A (version 15.0))\0", new String(init.getData(), 0, init.getLength()));
			byte[] error = "(error no_trainer_here)".getBytes();
			trainerPort.send(new DatagramPacket(error, error.length, init.getSocketAddress()));
			trainer.join(2000);
		}
	}

	@Test
	void beforeKickOffMessiMovesToItsSpot() throws Exception {
		start("10 time_over");
		agent("localhost", "A", "p", "Messi");
		// Exactly one move is expected before kick-off, to the spot (-3, 0).
		assertEquals(List.of("(move -3.0 0.0)"), sent("A_1", "(move"));
	}

	@Test
	void beforeKickOffAnonymousMovesToARandomSpotInItsHalf() throws Exception {
		start("10 time_over");
		agent("localhost", "A", "p", "Anonymous");
		String[] move = SoccerServer.words(sent("A_1", "(move").get(0));
		double x = Double.parseDouble(move[1]);
		double y = Double.parseDouble(move[2]);
		// The bounds are the left team's own half: x from just past -49 up to the centre line and
		// y within 29 of the middle.
		assertTrue(x > -49 && x <= 0 && y >= -29 && y < 29, x + " " + y);
	}

	@Test
	void perceptionPlacesThePlayerTheBallAndTheOthers() throws Exception {
		// The ball is set at cycle 1 and never kicked, so it stays at (5, 5).
		start("1 ball 5 5", "40 time_over");
		Controller controller = new Controller("A", "localhost", 'p');
		DatagramSocket opponent = join("B");
		// The opponent plays right, so the server mirrors its move: "(move -10 0)" puts it at (10,
		// 0) in the left team's coordinates, where the assertion looks for it.
		byte[] move = "(move -10 0)".getBytes();
		opponent.send(new DatagramPacket(move, move.length));
		controller.move(-5, 5);
		for (int i = 0; i < 5; i++)
			controller.getStep();
		SoccerServer.Client me = client("A_1");
		Position position = controller.getPosition();
		// The server's own record of the client is the truth here, with 0.5 m and 2 degrees of
		// tolerance.
		assertEquals(me.x, position.getX(), 0.5);
		assertEquals(me.y, position.getY(), 0.5);
		assertEquals(me.body, position.getAngle(), 2);
		assertEquals(0, controller.getBallModel().getPosition().getDistanceTo(new Position(5, 5, 0)), 1);
		assertTrue(controller.getWorldModel().stream().anyMatch(m -> m.getTeamName().equals("B") && m.getNumber() == 1
				&& m.getDistance(new Position(10, 0, 0)) < 1.5));
		// Facing 175, with the opponent 10 away at a bearing of -175: each new sighting replaces
		// the one before, though the two angles lie on either side of the half turn.
		Position behind = new Position(-14.96, 4.13, 0);
		// Mirrored, this puts the opponent at (-14.96, 4.13), about 10 from the player at (-5, 5).
		move = "(move 14.96 -4.13)".getBytes();
		opponent.send(new DatagramPacket(move, move.length));
		// After a move the speed is zero, so the whole moment turns the body from 0 to 175, and
		// the opponent at a bearing of -175 lies at norm(-175 - 175) = 10 degrees, inside the view
		// cone.
		controller.turn(175);
		for (int i = 0; i < 10; i++)
			controller.getStep();
		// Exactly one model near that place: a second one would mean the earlier sighting was kept
		// beside the new one.
		assertEquals(1, controller.getWorldModel().stream().filter(m -> m.getDistance(behind) < 1.5).count());
		controller.disconnect();
		opponent.close();
	}

	@Test
	void kickOffActivePlayerGoesToTheBallAndKicks() throws Exception {
		// The left team has the kick-off at cycle 5, with the ball where the server starts it, at
		// (0, 0).
		start("5 kick_off_l", "80 time_over");
		agent("localhost", "A", "p", "Messi");
		assertFalse(cycles("A_1", "(dash").isEmpty());
		assertFalse(cycles("A_1", "(kick").isEmpty());
	}

	@Test
	void setPieceActivePlayerActsAndTheOthersWait() throws Exception {
		start("5 kick_in_l", "5 ball -6 12", "40 time_over");
		agent("localhost", "A", "p", "Xavi");
		assertFalse(cycles("A_1", "(dash").isEmpty());
		// This second start can bind the ports only because the agent call above waited for the
		// first server to end.
		start("5 kick_in_l", "5 ball -3 2", "40 time_over");
		agent("localhost", "A", "p", "Messi");
		assertTrue(cycles("A_1", "(dash").isEmpty());
		assertTrue(cycles("A_1", "(kick").isEmpty());
		// Every behaviour waits at a drop ball.
		start("5 drop_ball", "5 ball -2 10", "40 time_over");
		agent("localhost", "A", "p", "Xavi");
		assertTrue(cycles("A_1", "(dash").isEmpty());
	}

	@Test
	void cornerKickActivePlayerNearerThanTheOthersGoesAndKicks() throws Exception {
		// The corner is the left team's, with the ball set at (-2, 10) in the same cycle as the
		// play mode.
		start("5 corner_kick_l", "5 ball -2 10", "60 time_over");
		agent("localhost", "A", "p", "Xavi");
		assertFalse(cycles("A_1", "(dash").isEmpty());
		assertFalse(cycles("A_1", "(kick").isEmpty());
	}

	@Test
	void offsideOfTheRightTeamSendsTheLeftFreeKickTakerToTheBall() throws Exception {
		// An offside by the right team gives the left a free kick, so the left player is expected
		// to dash.
		start("5 offside_r", "5 ball -7 0", "40 time_over");
		agent("localhost", "A", "p", "Kaka");
		assertFalse(cycles("A_1", "(dash").isEmpty());
	}

	/**
	 * The first turn of a defender at x, y, turned by the given moment, as the other team holds the
	 * ball at (-10, 15) and mates of its own stand where the moves put them.
	 */
	private double defenderTurn(double x, double y, int turn, String... mateMoves) throws Exception {
		start("1 ball -10 15", "40 time_over");
		Controller controller = new Controller("A", "localhost", 'p');
		List<DatagramSocket> mates = new ArrayList<DatagramSocket>();
		for (String mateMove : mateMoves) {
			// Mates join team A, the left side, so their moves are taken unmirrored and they take
			// numbers from 2 upwards.
			DatagramSocket mate = join("A");
			byte[] move = mateMove.getBytes();
			mate.send(new DatagramPacket(move, move.length));
			mates.add(mate);
		}
		controller.move(x, y);
		controller.turn(turn);
		PlayOn playOn = new PlayOn("left", controller, null);
		Thiago defender = new Thiago(controller, new Zone(-2, 1), new Zone(-1, 1));
		for (int i = 0; i < 6; i++)
			controller.getStep();
		playOn.opponentHasBall(defender);
		// The same choice, made apart from the play mode, runs through as well.
		new Defensas().doAction(controller);
		for (int i = 0; i < 3; i++)
			controller.getStep();
		controller.disconnect();
		for (DatagramSocket mate : mates)
			mate.close();
		// The log must be complete before the last turn is read from it.
		waitForTheServer();
		List<String> turns = sent("A_1", "(turn");
		// The second word of "(turn X)" is the moment X.
		return Double.parseDouble(SoccerServer.words(turns.get(turns.size() - 1))[1]);
	}

	/**
	 * Worked: from (-30, 0) facing 0, (-41.1, -17) lies at atan2(-17, -11.1), about -123; from
	 * (10, 0) facing 180, (-20.4, 17) lies at atan2(17, -30.4) - 180, about -29.
	 */
	@Test
	void aDefenderWithAMateNearerTheBallTakesTheZoneLeftToIt() throws Exception {
		// Alone with the mate at the ball, it takes the zone nearest it, at (-41.1, -17).
		assertEquals(-123, defenderTurn(-30, 0, 0, "(move -11 15)"), 3);
		// With mates on the four zones as well, it goes to the last one, at (-20.4, 17).
		assertEquals(-29, defenderTurn(10, 0, 180, "(move -11 15)", "(move -41.1 -17)", "(move -41.1 17)",
				"(move -20.4 -17)", "(move -20.4 17)"), 3);
	}

	@Test
	void playOnSearchesChasesAndKicks() throws Exception {
		// The ball first lies at (-40, 30), about 141 degrees off the facing of a player at (-3,
		// 0), so it is out of view until cycle 15 puts it 8 ahead.
		start("5 play_on", "5 ball -40 30", "15 ball 5 0", "45 time_over");
		agent("localhost", "A", "p", "Messi");
		// Turns in cycles 6 to 15, while the ball cannot be seen.
		assertTrue(cycles("A_1", "(turn").stream().anyMatch(t -> t > 5 && t <= 15), "searches the unseen ball");
		List<Integer> dashes = cycles("A_1", "(dash");
		assertTrue(dashes.stream().noneMatch(t -> t <= 15), "stays while searching");
		assertFalse(dashes.isEmpty(), "chases the ball seen far off");
		// A kick must follow the first dash, so the chase ends with the ball in reach.
		assertTrue(cycles("A_1", "(kick").stream().anyMatch(t -> t > dashes.get(0)), "kicks the ball in reach");
	}

	@Test
	void goalSendsThePlayersBackToTheirSpots() throws Exception {
		// The referee sends goal_l_1 at cycle 30; InformationTest shows it is read as goal_l.
		start("5 play_on", "5 ball 20 0", "30 goal_l_1", "45 time_over");
		agent("localhost", "A", "p", "Messi");
		List<Integer> moves = cycles("A_1", "(move -3.0 0.0)");
		// One move before kick-off and one after the goal, both to the same spot.
		assertEquals(2, moves.size());
		assertTrue(moves.get(1) > 30);
	}

	@Test
	void timeOverSaysByeAndEnds() throws Exception {
		start("10 time_over");
		agent("localhost", "A", "p", "Messi");
		// Exactly one bye, so the agent neither skips it nor sends it twice.
		assertEquals(1, cycles("A_1", "(bye)").size());
	}

	@Test
	void aThirdTeamIsRefusedAndAnUnknownHostEndsTheAgent() throws Exception {
		// The two joins fill both team places; closing their sockets sends no bye, so the server
		// still counts A and B and refuses C.
		start("10 time_over");
		join("A").close();
		join("B").close();
		// Standard error is swapped to catch the printed message and restored in finally, even
		// when an assertion fails.
		PrintStream err = System.err;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setErr(new PrintStream(printed, true));
		try {
			agent("localhost", "C", "p", "Messi");
			// A name under the reserved .invalid domain never resolves, so this exercises the
			// failed connection.
			assertTimeoutPreemptively(Duration.ofSeconds(5),
					() -> Agent.main(new String[] {"no-such-host.invalid", "A", "p", "Messi"}));
		} finally {
			System.setErr(err);
		}
		assertTrue(printed.toString().contains("Error at trying to connect to server"));
	}

	@Test
	void aBehaviourTurnsTowardATargetInEachQuadrant() throws Exception {
		start("20 time_over");
		Controller controller = new Controller("A", "localhost", 'p');
		Messi messi = new Messi(controller, new Zone(1, 1), new Zone(2, 1));
		controller.move(0, 0);
		for (int i = 0; i < 5; i++)
			controller.getStep();
		// From (0, 0) facing 0, the four targets lie at bearings 45, 135, -135 and -45, which are
		// the kick directions expected in that order.
		messi.pass(new Position(10, 10, 0));
		messi.pass(new Position(-10, 10, 0));
		messi.pass(new Position(-10, -10, 0));
		messi.pass(new Position(10, -10, 0));
		for (int i = 0; i < 6; i++)
			controller.getStep();
		List<String> kicks = sent("A_1", "(kick");
		int[] expected = {45, 135, -135, -45};
		for (int i = 0; i < expected.length; i++)
			assertEquals(expected[i], Double.parseDouble(SoccerServer.words(kicks.get(i))[2]), 2);
		controller.disconnect();
	}

	@Test
	void coachFollowsTheGameAndSaysByeAtTimeOver() throws Exception {
		start("5 play_on", "20 time_over");
		// The coach joins on 6002 and is logged as A_coach.
		agent("localhost", "A", "c");
		// Exactly one eye command, which makes the server send see_global to the coach each cycle.
		assertEquals(1, cycles("A_coach", "(eye").size());
		assertEquals(1, cycles("A_coach", "(bye)").size());
	}

	@Test
	void theAgentProcessEndsAfterTimeOver() throws Exception {
		// 100 cycles of 25 ms give the agent about 2.5 s of play before time_over.
		start("100 time_over");
		String java = System.getProperty("java.home") + File.separator + "bin" + File.separator + "java";
		// A separate JVM with the same class path shows whether the process itself exits after
		// main, which an in-process run cannot.
		Process agent = new ProcessBuilder(java, "-cp", System.getProperty("java.class.path"), "Agent", "localhost",
				"A", "p", "Messi").redirectErrorStream(true).redirectOutput(ProcessBuilder.Redirect.DISCARD).start();
		waitForTheServer();
		boolean ended = agent.waitFor(10, TimeUnit.SECONDS);
		// Kills the process if it is still alive, so a failing run leaves nothing behind.
		agent.destroyForcibly();
		assertTrue(ended);
		assertEquals(1, cycles("A_1", "(bye)").size());
	}

	@Test
	void theGoalieWithTheBallAtItsFeetKeepsPlaying() throws Exception {
		// The ball lies 3 m in front of the left goal line at -52.5; only an orderly bye is
		// checked.
		start("5 play_on", "5 ball -49.5 0", "30 time_over");
		agent("localhost", "A", "g", "Casillas");
		assertEquals(1, cycles("A_1", "(bye)").size());
	}

	@Test
	void theGoalieCatchesABallWithinItsCatchArea() throws Exception {
		start("5 play_on", "5 ball -48.5 0", "30 time_over");
		agent("localhost", "A", "g", "Casillas");
		// The server moves the ball only when a goalie is within catchable_area_l of it, but only
		// the sending of a catch is checked.
		assertFalse(cycles("A_1", "(catch").isEmpty());
	}

	@Test
	void passingNearOrBeyondTheSideLineKeepsPlaying() throws Exception {
		start("30 time_over");
		Controller controller = new Controller("A", "localhost", 'p');
		// 33.7 is just inside the side line at 34.
		controller.move(-20, 33.7);
		for (int i = 0; i < 4; i++)
			controller.getStep();
		// The player must see itself near the line before the planner runs.
		assertTrue(controller.getPosition().getY() > 33.4);
		MonteCarloP1.processMonteCarlo(controller);
		// Beyond the line, where the grid has no cell for this player.
		controller.move(-20, 35.5);
		for (int i = 0; i < 4; i++)
			controller.getStep();
		MonteCarloP1.processMonteCarlo(controller);
		controller.disconnect();
	}

	@Test
	void anonymousLivesThroughPlayOn() throws Exception {
		// Only an orderly bye after play_on is checked.
		start("5 play_on", "5 ball -20 0", "25 time_over");
		agent("localhost", "A", "p", "Anonymous");
		assertEquals(1, cycles("A_1", "(bye)").size());
	}
}
