package gameStates.playerBehaviors.controller.information;

import gameStates.playerBehaviors.controller.information.modules.Coach;
import gameStates.playerBehaviors.controller.information.modules.Game;
import gameStates.playerBehaviors.controller.information.modules.Player;
import gameStates.playerBehaviors.controller.information.modules.Server;
import gameStates.playerBehaviors.controller.information.modules.Time;
import gameStates.playerBehaviors.controller.information.modules.World;
import gameStates.playerBehaviors.controller.information.modules.connection.Send;
import gameStates.playerBehaviors.controller.information.modules.models.Ball;
import gameStates.playerBehaviors.controller.information.modules.models.BallModel;
import gameStates.playerBehaviors.controller.information.modules.models.Member;
import gameStates.playerBehaviors.controller.information.modules.models.MemberModel;
import gameStates.playerBehaviors.controller.information.modules.models.Message;
import gameStates.playerBehaviors.controller.information.modules.models.Position;

import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Facade object in charge of player information (world representation, own status information)
 * This object will make queries to other objects to retrieve the facts implemented on them
 */
public class Information {
    // Modules needed
    private Server server;
    private Player player;
    private World world;
    private Time time;
    private Game game;
    private Coach coach;

    // Genral parameters
    private char agentType;

    // Game part
    private Vector<String> playModes;

    // Lock for concurrent access
    private Lock accessBlock = new ReentrantLock();

    /**
    * Class constructor
    * @param server server parameters
    * @param player player information (read message about init command)
    * @param send send module that will manage the output
    * @param side player client side (l: left, r: right)
    * @param teamName team name
    * @param number team number
    * @param agentType agent type
    */
    public Information(String server, String player, Send send, String side, String teamName, int number,
            char agentType) {

        // Generate the server parameters
        this.server = new Server(server);

        // Generate player parameters
        this.player = new Player(player, side);

        // Start the time parameters
        time = new Time(send);

        // Generate the world model
        // Get the angle of view
        double visibleAngle = 90;

        // If the server gave no visible_angle or it is not a number, the error is printed and the
        // angle stays at 90.
        try {
            // Visible angle can change
            visibleAngle = Double.parseDouble(this.server.getServerParameter("visible_angle"));
        } catch (Exception e) {
            System.err.println(e);
        }

        // The world is built after the angle is resolved and shares the same Time instance, so its
        // step counts match this facade's.
        world = new World(teamName, number, visibleAngle, agentType, time);

        // Generate the game information
        game = new Game();

        // Set agent type
        this.agentType = agentType;

        // play mode initialization
        playModes = new Vector<String>();

        // Only referee hear messages whose text is in this list change the play mode. Membership
        // is all that matters, not the order.
        playModes.add("before_kick_off");
        playModes.add("play_on");
        playModes.add("time_over");
        playModes.add("kick_off_l");
        playModes.add("kick_off_r");
        playModes.add("kick_in_l");
        playModes.add("kick_in_r");
        playModes.add("free_kick_l");
        playModes.add("free_kick_r");
        playModes.add("corner_kick_l");
        playModes.add("corner_kick_r");
        playModes.add("goal_kick_l");
        playModes.add("goal_kick_r");
        playModes.add("goal_l");
        playModes.add("goal_r");
        playModes.add("drop_ball");
        playModes.add("offside_l");
        playModes.add("offside_r");
    }

    /**
    * Get server parameter
    * @param parameter about the server
    * @return value associated with the parameter
    */
    public String getServerParameter(String parameter) throws Exception {
        // Any lookup failure, such as a missing key, becomes a generic Exception and the cause's
        // message is dropped.
        try {
            return server.getServerParameter(parameter);
        } catch (Exception e) {
            throw new Exception("Error in getServerParameter at Information");
        }
    }

    /**
    * Get player parameter
    * @param parameter about the player
    * @return value associated with the parameter
    */
    public String getPlayerParameter(String parameter) throws Exception {
        try {
            return player.getPlayerParameter(parameter);
        } catch (Exception e) {
            throw new Exception("Error in getPlayerParameter at Information");
        }
    }

    /**
    * Get player condition
    * @param parameter of the player condition
    * @return value associated to the parameter
    */
    public String getPlayerCondition(String parameter) throws Exception {
        // Body values come only from the latest parsed sense_body, so this throws until one has
        // been received.
        try {
            return player.getBodyParameter(parameter);
        } catch (Exception e) {
            throw new Exception("Error in getPlayerCondition at Information");
        }
    }

    /**
    * Get player type parameter
    * @param type identifier
    * @param parameter desired to know
    * @return value associated to the parameter
    */
    public String getPlayerTypeParameter(int type, String parameter) throws Exception {
        try {
            return player.getPlayerTypeParameter(type, parameter);
        } catch (Exception e) {
            throw new Exception("Error in getPlayerTypeParameter at Information");
        }
    }

    /**
    * Are there any remaining player messages?
    * @return is true when at least one message is waiting for being processed
    */
    public boolean nextPlayerMessage() {
        // Non-blocking check. getNextPlayerMessage throws when the queue is empty, so call this
        // first.
        return player.nextPlayerMessage();
    }

    /**
    * Get the next player message
    * @return the next messages of other player
    */
    public Message getNextPlayerMessage() throws Exception {
        // Removes the oldest queued message, so each message is returned once.
        try {
            return player.getNextPlayerMessage();
        } catch (Exception e) {
            throw new Exception("Error getting next player message at Information");
        }
    }

    /**
    * Is there any remaining coach messages?
    * @return is true if at least one coach message is waiting
    */
    public boolean nextCoachMessage() {
        return player.nextCoachMessage();
    }

    /**
    * Get the next coach message
    * @return next coach message
    */
    public Message getNextCoachMessage() throws Exception {
        try {
            return player.getNextCoachMessage();
        } catch (Exception e) {
            // The cause is printed here before the generic exception replaces it.
            System.err.println(e);
            throw new Exception("Error getting next coach message at Information");
        }
    }

    /**
    * Get the current global time
    * @return global service time
    */
    public int getGlobalTime() {
        return time.getGlobalTime();
    }

    /**
    * Get the current logical time
    * @return logical service time
    */
    public int getStep() {
        // Blocks until a sense_body (a coach's see_global) has arrived since the last call, then
        // consumes it. A second call in the same cycle waits for the next sense_body.
        return time.getLogicalTime();
    }

    /**
    * Turn off the logical time
    */
    public void turnOffStep() {
        // Clears the pending step, so the next getStep waits for a fresh sense_body even if one
        // already arrived.
        time.turnOffLogicalTime();
    }

    /**
    * @return a string with the actual play mode
    */
    public String getPlayMode() {
        // Stays "before_kick_off" until a listed referee play mode is heard.
        return game.getPlayMode();
    }

    /**
    * add a new player type
    * @param playerType information about the player
    */
    public void addPlayerType(String playerType) {
        // Types are stored in arrival order, and that order is the index getPlayerTypeParameter
        // expects.
        player.addPlayerType(playerType);

    }

    /**
    * Get player position
    * @return a position object
    */
    public Position getPosition() {
        return player.getPosition();
    }

    /**
    * Get information about the ball
    * @return ball information
    */
    public Ball getBall() {
        return world.getBall();
    }

    /**
    * Get information about the team mates
    * @return list of other team members
    */
    public Vector<Member> getTeamMates() {
        // A copy taken under the lock, as each see or see_global message clears and refills the
        // world's vector in place.
        accessBlock.lock();
        try {
            return new Vector<Member>(world.getTeamMates());
        } finally {
            accessBlock.unlock();
        }
    }

    /**
    * Get information about opponent players
    * @return opponents information
    */
    public Vector<Member> getOpponents() {
        accessBlock.lock();
        try {
            return new Vector<Member>(world.getOpponents());
        } finally {
            accessBlock.unlock();
        }
    }

    /**
    * Get information about all players
    * @return list of players information
    */
    public Vector<Member> getAllPlayers() {
        accessBlock.lock();
        try {
            return new Vector<Member>(world.getAllPlayers());
        } finally {
            accessBlock.unlock();
        }
    }

    /**
    * Provides the team mates coordinates the initial model
    * This model is just used for the beforeKickOff
    * @param membersPosition vector with the positions
    */
    public void initWorldModel(Vector<Position> membersPosition) {
        world.initWorldModel(membersPosition);
    }

    /**
    * Provides the latest position' team mates
    * @return latest position of the team mates
    */
    public Vector<MemberModel> getWorldModel() {
        // A copy taken under the lock, as each see message takes members out and puts new ones in.
        accessBlock.lock();
        try {
            return new Vector<MemberModel>(world.getWorldModel());
        } finally {
            accessBlock.unlock();
        }
    }

    /**
    * Get the ball model
    * @return latest position of the ball
    */
    public BallModel getBallModel() {
        return world.getBallModel();
    }

    /**
    * Get the nearest player to a fixed location
    * @param position x,y coordinates
    * @param team if is searching for opponents (false) or for team mates (true)
    * @return a MemberModel with the local information
    */
    public MemberModel getNearestToLocation(Position position, boolean team) throws Exception {
        // Under the lock, so a see message being processed never shows a half-updated model.
        accessBlock.lock();
        try {
            return world.getNearestToLocation(position, team);
        } catch (Exception e) {
            throw new Exception("Error at getNearestToLocation in Information");
        } finally {
            accessBlock.unlock();
        }
    }

    /**
    * Get nearest player model to ball
    * @return a MemberModel with the local information
    */
    public MemberModel getNearestToBall() throws Exception {
        accessBlock.lock();
        try {
            return world.getNearestToBall();
        } catch (Exception e) {
            throw new Exception("Error at getNearestToBallMember in Information");
        } finally {
            accessBlock.unlock();
        }
    }

    /**
    * To update the player position
    * @param x x coordinate
    * @param y y coordinate
    */
    public void updateFromMove(double x, double y) {
        // Only the model's x and y are set; its heading is left as it is.
        player.initPosition(x, y);
    }

    /**
    * Main method should receive the message and must decide which module to use based on information
    * @param message received information
    */
    public void processMessage(String message) {
        // It is necessary to lock as the virtual player uses this object
        // There can be only one reading or writing in this object
        accessBlock.lock();

        // Get the type of the message
        String messageType = message.substring(1, message.indexOf(' '));

        // Process the message based on the type
        if (messageType.equals("sense_body")) {
            // Get the time
            String temporal = message.substring(message.indexOf(' ') + 1);
            // The time is the second token, e.g. "(sense_body 120 ...)" gives "120".
            String timeString = temporal.substring(0, temporal.indexOf(' '));
            int time = Integer.parseInt(timeString);

            // Update time
            this.time.updateTime(time);

            // Send message to player to update the body information
            player.updateBody(message, this.time.getStep());
        }

        // The content runs only up to the first ')', and the limit of 4 keeps spaces inside the
        // message text, e.g. "(hear 50 referee goal_l_1)" gives ["hear", "50", "referee",
        // "goal_l_1"].
        if (messageType.equals("hear")) {
            // Get the message part
            String messageContent = message.substring(1, message.indexOf(')'));
            // Get parameters
            String[] parameters = messageContent.split(" ", 4);

            // Check change play-mode (goal messages are reduced to goal_l / goal_r)
            char sender = parameters[2].charAt(0);
            // Only senders starting with 'r' may change the play mode.
            if (sender == 'r') {
                // First check if goal
                String paramTemp;

                // Goal announcements carry a suffix, e.g. "goal_l_1" is cut to "goal_l". Other
                // long modes such as "kick_off_l" fail the check and stay whole.
                if (parameters[3].length() > 6) {
                    paramTemp = parameters[3].substring(0, 6);
                    if (!paramTemp.equals("goal_l") && !paramTemp.equals("goal_r"))
                        paramTemp = parameters[3];
                } else
                    paramTemp = parameters[3];

                // Is a play mode string
                if (playModes.contains(paramTemp))
                    game.updatePlayMode(paramTemp);
            }

            // Update messages
            player.updateMessages(message);
        }

        // Order matters: the world parse fills the flags that the player position update then
        // reads. That new position then feeds the world model.
        if (messageType.equals("see")) {
            // Info should contain information about the world model
            world.processInformation(message, this.time.getGlobalTime());

            // Send message to update the position, pass the format in which we received the info
            player.updatePosition(world.getFlags(), this.time.getStep());

            // Update world model
            // It is necessary again to parameters
            Position position = getPosition();

            // Check if head_angle is defined, if not, initialize at 0
            double neckAngle;

            // The absolute view direction is the body angle plus head_angle. Before any sense_body
            // it falls back to 0.0, not to the body angle.
            try {
                neckAngle = getPosition().getAngle() + Double.parseDouble(player.getBodyParameter("head_angle"));
            } catch (Exception e) {
                neckAngle = 0.0;
            }

            // The position was read after updatePosition, so the world model uses this cycle's
            // estimate.
            world.updateWorldModel(getGlobalTime(), position.getX(), position.getY(), position.getAngle(), neckAngle,
                    player);
        }

        // Coach-style global view. It clears the visible-player vectors and feeds only the world
        // model. It comes once a cycle, so it counts as the coach's step, as sense_body does.
        if (messageType.equals("see_global")) {
            this.time.updateTime(Integer.parseInt(message.split(" ")[1]));
            // Info should contain information about the world model
            world.processCoachInformation(message, this.time.getGlobalTime());
        }

        // After updating all data let's unblock access
        accessBlock.unlock();
    }
}
