package gameStates.playerBehaviors.controller.information.modules;

import gameStates.playerBehaviors.controller.information.modules.models.Message;
import gameStates.playerBehaviors.controller.information.modules.models.Position;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Model;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Parser;

import java.util.HashMap;
import java.util.Vector;

/**
 * Own player information
 */
public class Player {
    private HashMap<String, String> parameters;
    private HashMap<String, String> body;
    private Vector<HashMap<String, String>> playerTypes;
    private String side;
    private Vector<Message> playerMessages;
    private Vector<Message> refereeMessages;
    private Vector<Message> coachMessages;
    private Vector<Message> opponentCoachMessage;

    // Save the state of the field
    private Model model;

    private double x, y, angle;

    // Latest logical step
    private int actualStep;

    /**
    * Class constructor
    * @param parameters parameters provided by the server
    * @param side field side of the player
    */
    public Player(String parameters, String side) {
        this.side = side;

        // Initialize parameters
        try {
            // A parse failure leaves an empty map, so every lookup throws instead of returning
            // null.
            Parser p = new Parser(parameters);
            this.parameters = p.getMap();
        } catch (Exception e) {
            this.parameters = new HashMap<String, String>();
        }

        body = new HashMap<String, String>();
        playerTypes = new Vector<HashMap<String, String>>();
        playerMessages = new Vector<Message>();
        refereeMessages = new Vector<Message>();
        coachMessages = new Vector<Message>();
        opponentCoachMessage = new Vector<Message>();

        // Get model
        model = new Model(side);

        actualStep = 0;
    }

    /**
    * Get player parameter
    * @param parameter
    * @return the specific parameter
    */
    public String getPlayerParameter(String parameter) throws Exception {
        // A missing key throws rather than returning null; callers must catch it.
        if (parameters.containsKey(parameter))
            return parameters.get(parameter);
        else
            throw new Exception("Key doesn't exist in Player -> parameters");
    }

    /**
    * Get player body parameter
    * @param parameter specific for body parameter
    * @return value for the parameters (body version)
    */
    public String getBodyParameter(String parameter) throws Exception {
        if (body.containsKey(parameter))
            return body.get(parameter);
        else
            throw new Exception("Key doesn't exist in Player -> body");
    }

    /**
    * @return is true when there is at least one new message sent by a player
    */
    public boolean nextPlayerMessage() {
        if (playerMessages.size() > 0)
            return true;
        else
            return false;
    }

    /**
    * Get the next non processed message
    * @return the message itself
    */
    public Message getNextPlayerMessage() throws Exception {
        // FIFO: the oldest message is returned and removed. Throws when empty.
        if (playerMessages.size() > 0) {
            Message message = playerMessages.elementAt(0);
            playerMessages.remove(0);

            return message;
        } else
            throw new Exception("There are no new player messages");
    }

    /**
    * Is there any new message for coach?
    * @return is true when a least one new coach message is waiting for being processed
    */
    public boolean nextCoachMessage() {
        if (coachMessages.size() > 0)
            return true;
        else
            return false;
    }

    /**
    * Get next coach message
    * @return actual coach message
    */
    public Message getNextCoachMessage() throws Exception {
        if (coachMessages.size() > 0) {
            Message message = coachMessages.elementAt(0);
            coachMessages.remove(0);

            return message;
        } else
            throw new Exception("There are no new coach messages");
    }

    /**
    * Add a new player type in the system
    * @param playerType information about the player
    */
    public void addPlayerType(String playerType) {
        HashMap<String, String> type;

        // A malformed type is still appended as an empty map, so the indices of later types stay
        // aligned with arrival order.
        try {
            Parser p = new Parser(playerType);
            type = p.getMap();
        } catch (Exception e) {
            type = new HashMap<String, String>();
        }

        playerTypes.add(type);
    }

    /**
    * Get information about a specifi type
    * @param type identifier
    * @param parameter desired to know
    * @return value associated to the parameter
    */
    public String getPlayerTypeParameter(int type, String parameter) throws Exception {
        // The type index counts from 0 in the order addPlayerType was called.
        if (type < playerTypes.size()) {
            if (playerTypes.elementAt(type).containsKey(parameter))
                return playerTypes.elementAt(type).get(parameter);
            else
                throw new Exception("Key doesn't exist in Player -> body");
        } else
            throw new Exception("There is no type");
    }

    /**
    * @return the actual step
    */
    public int getActualStep() {
        return actualStep;
    }

    /**
    * To update the player position
    * @param flags of the current see message
    * @param step time in the logical tiem
    */
    public void updatePosition(HashMap<String, String> flags, int step) {
        // To update the player
        if (model.isInitiated()) {
            // Nothing is updated until the model is initiated. Until then, see messages leave
            // position and step unchanged.
            double headAngle;

            try {
                // With no sense_body yet, the head angle is taken as 0.0.
                headAngle = Double.parseDouble(getBodyParameter("head_angle"));
            } catch (Exception e) {
                headAngle = 0.0;
            }

            model.updateWorld(flags, headAngle);
            // actualStep only moves forward; an older step never lowers it.
            if (step > actualStep)
                actualStep = step;
        }
    }

    /**
    * To update the model based on move command
    * @param x x coordinate
    * @param y y coordinate
    */
    public void initPosition(double x, double y) {
        model.updateXY(x, y);
    }

    /**
    * Get the actual player position
    * @return Position object
    */
    public Position getPosition() {
        // A new Position is built on every call, so changing it does not touch the model.
        return new Position(model.getX(), model.getY(), model.getTheta());
    }

    /**
    * To store the body information
    * @param body specific for the body information
    * @param step time in the logical time
    */
    public void updateBody(String body, int step) {
        Parser p;
        // If parsing fails, the previous body values and step are kept.
        try {
            p = new Parser(body);

            // Clean actual parameters
            this.body.clear();

            // Save parameters
            this.body = p.getMap();
            if (step > actualStep)
                actualStep = step;
        } catch (Exception e) {
        }
    }

    /**
    * Update messages (player, coach or referee)
    * @param text received
    */
    public void updateMessages(String text) {
        // Message format (hear <time> <sender> <message>); the message may hold parentheses
        // itself, so it runs to the last one.
        // Get message
        String message = text.substring(1, text.lastIndexOf(')'));
        // Get parameters
        String[] parameters = message.split(" ", 4);
        // Get time
        int time = Integer.parseInt(parameters[1]);

        // Message from refereee, coach or other player
        char sender = parameters[2].charAt(0);

        Message msg;
        // Dispatch is on the sender's first character: 'r' referee, 'o' online coach, 's' and 'c'
        // are dropped. Anything else must be an integer direction, or parseInt throws.
        switch (sender) {
        // REFEREE
        case 'r':
            msg = new Message(time, 0, parameters[2], parameters[3]);
            refereeMessages.add(msg);
            break;
        // COACH
        case 'o':
            // The full sender is compared, e.g. side "l" matches only "online_coach_l". Every
            // other coach goes to the opponent queue.
            msg = new Message(time, 0, parameters[2], parameters[3]);
            // Check if it is the same side
            if (parameters[2].equals("online_coach_" + side))
                coachMessages.add(msg);
            else
                opponentCoachMessage.add(msg);
            break;
        // SIMULATOR
        case 's':
            break;
        // CLEINT
        case 'c':
            break;
        // PLAYER
        default:
            // Player messages keep the direction but use the fixed sender "player".
            int direction = Integer.parseInt(parameters[2]);
            msg = new Message(time, direction, "player", parameters[3]);
            playerMessages.add(msg);
        }
    }

}
