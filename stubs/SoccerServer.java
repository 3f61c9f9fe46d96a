/*
 * SoccerServer: a plain stand-in for the RoboCup 2D soccer simulator server (rcssserver), which
 * these machines cannot install. It is not the simulator: it speaks just enough of its protocol
 * (version 15 messages) for the agents to connect, see, act and follow the referee, with the
 * plainest rules. No monitor, no offside or out-of-bounds rules, no stamina model.
 *
 * Run: java stubs/SoccerServer.java [SCHEDULE_FILE] [CYCLE_MS]
 * SCHEDULE_FILE has lines "CYCLE MODE" (a referee play mode, e.g. "40 kick_off_l") and
 * "CYCLE ball X Y" (place and stop the ball). Without one: kick_off_l at 30, play_on at 40,
 * time_over at 300. It ends a few cycles after time_over.
 */
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.SocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public class SoccerServer {
	static final double VISIBLE_ANGLE = 90, VISIBLE_DISTANCE = 3, CATCHABLE_AREA_L = 2, CATCHABLE_AREA_W = 1,
			KICKABLE_MARGIN = 0.7, PLAYER_SIZE = 0.3, BALL_SIZE = 0.085, KICK_POWER_RATE = 0.027,
			DASH_POWER_RATE = 0.006, BALL_DECAY = 0.94, PLAYER_DECAY = 0.4, INERTIA_MOMENT = 5,
			PLAYER_SPEED_MAX = 1.05;
	static final int PLAYER_TYPES = 18;
	static final String SERVER_PARAM = String.format(Locale.ROOT, "(server_param (visible_angle %s)"
			+ " (visible_distance %s) (catchable_area_l %s) (catchable_area_w %s) (kickable_margin %s)"
			+ " (ball_size %s) (player_size %s) (kick_power_rate %s) (dash_power_rate %s) (ball_decay %s)"
			+ " (player_decay %s) (inertia_moment %s))", VISIBLE_ANGLE, VISIBLE_DISTANCE, CATCHABLE_AREA_L,
			CATCHABLE_AREA_W, KICKABLE_MARGIN, BALL_SIZE, PLAYER_SIZE, KICK_POWER_RATE, DASH_POWER_RATE,
			BALL_DECAY, PLAYER_DECAY, INERTIA_MOMENT);
	static final String PLAYER_TYPE = String.format(Locale.ROOT, " (player_speed_max %s) (player_decay %s)"
			+ " (inertia_moment %s) (dash_power_rate %s) (player_size %s) (kickable_margin %s))",
			PLAYER_SPEED_MAX, PLAYER_DECAY, INERTIA_MOMENT, DASH_POWER_RATE, PLAYER_SIZE, KICKABLE_MARGIN);

	/** One connected player, goalie or coach, answered from a socket of its own. */
	static class Client {
		String team;
		char side;
		int unum;
		boolean goalie, coach, eye;
		double x, y, body, vx, vy;
		SocketAddress address;
		DatagramChannel channel;
		List<String> commands = new ArrayList<>();

		String name() {
			return team + "_" + (coach ? "coach" : String.valueOf(unum));
		}
	}

	/** Every flag and goal with its place, left team's coordinates (y grows downwards). */
	final Map<String, double[]> flags = new LinkedHashMap<>();
	final List<Client> clients = new ArrayList<>();
	final List<String> teams = new ArrayList<>();
	/** Every line printed, for whoever runs it in-process. */
	final List<String> log = Collections.synchronizedList(new ArrayList<>());
	final List<String> schedule;
	final int cycleMs;
	final Selector selector;
	final DatagramChannel coachPort;
	int time = 0, endAt = -1;
	String mode = "before_kick_off";
	double ballX, ballY, ballVX, ballVY;

	public static void main(String[] args) throws IOException {
		List<String> schedule = args.length > 0 ? Files.readAllLines(Path.of(args[0]))
				: List.of("30 kick_off_l", "40 play_on", "300 time_over");
		new SoccerServer(schedule, args.length > 1 ? Integer.parseInt(args[1]) : 100).run();
	}

	/** Binds the player (6000) and coach (6002) ports at once, so clients may connect after it. */
	public SoccerServer(List<String> schedule, int cycleMs) throws IOException {
		this.schedule = schedule;
		this.cycleMs = cycleMs;
		selector = Selector.open();
		open(6000);
		coachPort = open(6002);
		flags.put("f c", new double[] {0, 0});
		flags.put("f c t", new double[] {0, -34});
		flags.put("f c b", new double[] {0, 34});
		for (String s : new String[] {"t", "b"}) {
			double y = s.equals("t") ? -39 : 39;
			flags.put("f " + s + " 0", new double[] {0, y});
			for (int d = 10; d <= 50; d += 10) {
				flags.put("f " + s + " l " + d, new double[] {-d, y});
				flags.put("f " + s + " r " + d, new double[] {d, y});
			}
		}
		for (String s : new String[] {"l", "r"}) {
			double sign = s.equals("l") ? -1 : 1;
			flags.put("f " + s + " 0", new double[] {57.5 * sign, 0});
			for (int d = 10; d <= 30; d += 10) {
				flags.put("f " + s + " t " + d, new double[] {57.5 * sign, -d});
				flags.put("f " + s + " b " + d, new double[] {57.5 * sign, d});
			}
			flags.put("f " + s + " t", new double[] {52.5 * sign, -34});
			flags.put("f " + s + " b", new double[] {52.5 * sign, 34});
			flags.put("g " + s, new double[] {52.5 * sign, 0});
			flags.put("f g " + s + " t", new double[] {52.5 * sign, -7});
			flags.put("f g " + s + " b", new double[] {52.5 * sign, 7});
			flags.put("f p " + s + " t", new double[] {36 * sign, -20});
			flags.put("f p " + s + " c", new double[] {36 * sign, 0});
			flags.put("f p " + s + " b", new double[] {36 * sign, 20});
		}
	}

	DatagramChannel open(int port) throws IOException {
		DatagramChannel channel = DatagramChannel.open().bind(port == 0 ? null : new InetSocketAddress(port));
		channel.configureBlocking(false);
		channel.register(selector, SelectionKey.OP_READ);
		return channel;
	}

	/** Runs the cycles and answers the clients until a few cycles after time_over. */
	public void run() throws IOException {
		long next = System.currentTimeMillis() + cycleMs;
		while (endAt < 0 || time < endAt) {
			long wait = next - System.currentTimeMillis();
			if (wait <= 0) {
				step();
				next += cycleMs;
				continue;
			}
			selector.select(wait);
			for (SelectionKey key : selector.selectedKeys())
				receive(key);
			selector.selectedKeys().clear();
		}
		for (SelectionKey key : selector.keys())
			key.channel().close();
		selector.close();
	}

	void print(String line) {
		System.out.println(line);
		log.add(line);
	}

	void send(DatagramChannel channel, SocketAddress to, String message) throws IOException {
		channel.send(ByteBuffer.wrap(message.getBytes(StandardCharsets.UTF_8)), to);
	}

	static String[] words(String command) {
		return command.replaceAll("[()]", " ").trim().split("\\s+");
	}

	void receive(SelectionKey key) throws IOException {
		DatagramChannel channel = (DatagramChannel) key.channel();
		ByteBuffer buffer = ByteBuffer.allocate(8192);
		SocketAddress from = channel.receive(buffer);
		if (from == null)
			return;
		String text = new String(buffer.array(), 0, buffer.position(), StandardCharsets.UTF_8).replace("\0", "").trim();
		Client client = (Client) key.attachment();
		if (client == null) {
			connect(channel, from, text);
			return;
		}
		print(time + " " + client.name() + " " + text);
		String[] w = words(text);
		if (w[0].equals("bye")) {
			clients.remove(client);
			key.cancel();
			channel.close();
		} else if (w[0].equals("eye"))
			client.eye = w.length > 1 && w[1].equals("on");
		else
			client.commands.add(text);
	}

	/** An init on 6000 or 6002: the first team plays left, the second right, 11 players and a coach each. */
	void connect(DatagramChannel port, SocketAddress from, String text) throws IOException {
		String[] w = words(text);
		if (!w[0].equals("init") || w.length < 2) {
			print(time + " ? " + text);
			return;
		}
		Client client = new Client();
		client.team = w[1];
		client.coach = port == coachPort;
		client.goalie = text.contains("(goalie)");
		if (!teams.contains(client.team) && teams.size() < 2)
			teams.add(client.team);
		long taken = clients.stream().filter(c -> c.team.equals(client.team) && c.coach == client.coach).count();
		if (!teams.contains(client.team) || taken >= (client.coach ? 1 : 11)) {
			print(time + " refused " + text);
			send(port, from, "(error no_more_team_or_player_or_goalie)");
			return;
		}
		client.side = teams.indexOf(client.team) == 0 ? 'l' : 'r';
		client.unum = client.coach ? 0 : (int) taken + 1;
		// Off the pitch by the top line, in its own half, until it moves.
		client.x = (client.side == 'l' ? -3 : 3) * client.unum;
		client.y = -37;
		client.body = client.side == 'l' ? 0 : 180;
		client.address = from;
		client.channel = open(0);
		client.channel.keyFor(selector).attach(client);
		clients.add(client);
		print(time + " " + client.name() + " " + text);
		send(client, client.coach ? "(init " + client.side + " ok)"
				: "(init " + client.side + " " + client.unum + " " + mode + ")");
		send(client, SERVER_PARAM);
		send(client, "(player_param (player_types " + PLAYER_TYPES + ") (pt_max 1) (subs_max 3))");
		for (int i = 0; i < PLAYER_TYPES; i++)
			send(client, "(player_type (id " + i + ")" + PLAYER_TYPE);
	}

	void send(Client client, String message) throws IOException {
		send(client.channel, client.address, message);
	}

	static double norm(double angle) {
		while (angle > 180)
			angle -= 360;
		while (angle <= -180)
			angle += 360;
		return angle;
	}

	static double clamp(String value, double limit) {
		return Math.max(-limit, Math.min(limit, Double.parseDouble(value)));
	}

	/** One cycle: commands act, things move, the referee speaks, everyone perceives. */
	void step() throws IOException {
		time++;
		for (Client c : clients) {
			for (String command : c.commands) {
				try {
					act(c, words(command));
				} catch (RuntimeException e) {
					print(time + " " + c.name() + " ignored " + command);
				}
			}
			c.commands.clear();
			double speed = Math.hypot(c.vx, c.vy);
			if (speed > PLAYER_SPEED_MAX) {
				c.vx *= PLAYER_SPEED_MAX / speed;
				c.vy *= PLAYER_SPEED_MAX / speed;
			}
			c.x += c.vx;
			c.y += c.vy;
			c.vx *= PLAYER_DECAY;
			c.vy *= PLAYER_DECAY;
		}
		ballX += ballVX;
		ballY += ballVY;
		ballVX *= BALL_DECAY;
		ballVY *= BALL_DECAY;
		for (String line : schedule) {
			String[] w = line.trim().split("\\s+");
			if (w.length < 2 || !w[0].equals(String.valueOf(time)))
				continue;
			if (w[1].equals("ball")) {
				ballX = Double.parseDouble(w[2]);
				ballY = Double.parseDouble(w[3]);
				ballVX = ballVY = 0;
				continue;
			}
			mode = w[1];
			print(time + " referee " + mode);
			for (Client c : clients)
				send(c, "(hear " + time + " referee " + mode + ")");
			if (mode.equals("time_over"))
				endAt = time + 5;
		}
		for (Client c : clients) {
			if (c.coach) {
				if (c.eye)
					send(c, seeGlobal());
				continue;
			}
			StringBuilder see = new StringBuilder("(see " + time);
			for (Map.Entry<String, double[]> flag : flags.entrySet())
				seen(see, c, flag.getKey(), flag.getValue()[0], flag.getValue()[1]);
			seen(see, c, "b", ballX, ballY);
			for (Client o : clients)
				if (o != c && !o.coach)
					seen(see, c, "p \"" + o.team + "\" " + o.unum, o.x, o.y);
			send(c, see + ")");
			double speedDir = norm(Math.toDegrees(Math.atan2(c.vy, c.vx)) - c.body);
			send(c, String.format(Locale.ROOT, "(sense_body %d (view_mode high normal) (stamina 8000 1 130600)"
					+ " (speed %.2f %.0f) (head_angle 0))", time, Math.hypot(c.vx, c.vy), speedDir));
		}
	}

	/** The plainest rules; the right team's coordinates are mirrored, as on the real server. */
	void act(Client c, String[] w) {
		double ballDistance = Math.hypot(ballX - c.x, ballY - c.y);
		switch (w[0]) {
		case "move":
			double mirror = c.side == 'l' ? 1 : -1;
			c.x = mirror * Double.parseDouble(w[1]);
			c.y = mirror * Double.parseDouble(w[2]);
			c.vx = c.vy = 0;
			break;
		case "turn":
			c.body = norm(c.body + clamp(w[1], 180) / (1 + INERTIA_MOMENT * Math.hypot(c.vx, c.vy)));
			break;
		case "dash":
			double accel = clamp(w[1], 100) * DASH_POWER_RATE;
			c.vx += accel * Math.cos(Math.toRadians(c.body));
			c.vy += accel * Math.sin(Math.toRadians(c.body));
			break;
		case "kick":
			// This sets the ball's velocity to power times kick_power_rate, whatever the ball's
			// place in the kickable area; the real server lowers the effective power with the
			// ball's distance and direction from the kicker and adds the result to the ball's
			// current velocity.
			if (ballDistance <= PLAYER_SIZE + BALL_SIZE + KICKABLE_MARGIN) {
				double speed = clamp(w[1], 100) * KICK_POWER_RATE;
				double direction = Math.toRadians(c.body + clamp(w[2], 180));
				ballVX = speed * Math.cos(direction);
				ballVY = speed * Math.sin(direction);
			}
			break;
		case "catch":
			// This ignores the catch direction and succeeds whenever the ball is within
			// catchable_area_l; the real server tests a catchable_area_l by catchable_area_w
			// rectangle turned to the given direction and succeeds only with catch_probability.
			if (c.goalie && ballDistance <= CATCHABLE_AREA_L) {
				ballX = c.x;
				ballY = c.y;
				ballVX = ballVY = 0;
			}
			break;
		default:
			break;
		}
	}

	/** Adds an object to a see message when it is inside the client's view cone, or very near. */
	void seen(StringBuilder see, Client c, String name, double x, double y) {
		double distance = Math.hypot(x - c.x, y - c.y);
		// Directions are measured from the body alone, since turn_neck falls to the default case
		// and head_angle is always reported as 0; the real server turns the neck and measures from
		// body plus neck.
		double direction = norm(Math.toDegrees(Math.atan2(y - c.y, x - c.x)) - c.body);
		// Objects within visible_distance but outside the cone are sent under their full names
		// here; the real server gives them only an upper-case letter, such as (B) or (P), with no
		// team or number.
		if (Math.abs(direction) <= VISIBLE_ANGLE / 2 || distance <= VISIBLE_DISTANCE)
			see.append(String.format(Locale.ROOT, " ((%s) %.1f %.0f)", name, distance, direction));
	}

	String seeGlobal() {
		StringBuilder see = new StringBuilder("(see_global " + time + " ((g l) -52.5 0) ((g r) 52.5 0)");
		see.append(String.format(Locale.ROOT, " ((b) %.2f %.2f %.2f %.2f)", ballX, ballY, ballVX, ballVY));
		for (Client o : clients)
			if (!o.coach)
				see.append(String.format(Locale.ROOT, " ((p \"%s\" %d) %.2f %.2f %.2f %.2f %.0f 0)", o.team, o.unum,
						o.x, o.y, o.vx, o.vy, o.body));
		return see + ")";
	}
}
