package gameStates.playerBehaviors.controller.information.modules;

import gameStates.playerBehaviors.controller.information.modules.models.Ball;
import gameStates.playerBehaviors.controller.information.modules.models.BallModel;
import gameStates.playerBehaviors.controller.information.modules.models.Goal;
import gameStates.playerBehaviors.controller.information.modules.models.Member;
import gameStates.playerBehaviors.controller.information.modules.models.MemberModel;
import gameStates.playerBehaviors.controller.information.modules.models.Position;
import gameStates.playerBehaviors.controller.information.modules.models.WorldModel;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Parser;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Pointer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.Vector;

/**
 * Save information about the whole world. Our player and opponent player and the ball
 */
public class World {
    /**System team name*/
    private String teamName;

    /**Flags of the actual see message*/
    private HashMap<String, String> flags;
    /**Team members arround*/
    private Vector<Member> mates;
    /**Opponents arround*/
    private Vector<Member> opponents;
    /**All the players information arround*/
    private Vector<Member> allPlayers;
    /**Goals information*/
    private Vector<Goal> goals;
    /**Ball information*/
    private Ball ball;
    /**World model*/
    private WorldModel worldModel;
    /**Information based on agent type*/
    private char agentType;

    /**Time module*/
    private Time time;

    /**
    * Class constructor
    * @param agentType which is the type of the agent
    */
    public World(String teamName, int number, double visibleAngle, char agentType, Time time) {
        this.teamName = teamName;

        flags = new HashMap<String, String>();
        mates = new Vector<Member>();
        opponents = new Vector<Member>();
        allPlayers = new Vector<Member>();

        goals = new Vector<Goal>();
        ball = new Ball();

        this.time = time;

        worldModel = new WorldModel(number, 100, visibleAngle, teamName, time);

        this.agentType = agentType;
    }

    /**
    * Get information about team mates
    * @return vector of mates near us
    */
    public Vector<Member> getTeamMates() {
        // A live vector, cleared and refilled by each see or see_global message.
        return mates;
    }

    /**
    * Get information about opponent team players
    * @return vector of opponents near us
    */
    public Vector<Member> getOpponents() {
        return opponents;
    }

    /**
    * Get all players
    * @return vector of players
    */
    public Vector<Member> getAllPlayers() {
        return allPlayers;
    }

    /**
    * Return goals information
    * @return goals candidates
    */
    public Vector<Goal> getGoals() {
        return goals;
    }

    /**
    * Get the nearest player to a fixed location
    * @param position x,y coordinates
    * @param team if is searching for opponents (false) or for team mates (true)
    * @return a MemberModel with the local information
    */
    public MemberModel getNearestToLocation(Position position, boolean team) throws Exception {
        try {
            return worldModel.getNearestToLocation(position, team);
        } catch (Exception e) {
            throw new Exception("Error at getNearestToLocation in World");
        }
    }

    /**
    * Get nearest player model to ball
    * @return a MemberModel with the local information
    */
    public MemberModel getNearestToBall() throws Exception {
        try {
            return worldModel.getNearestToBall();
        } catch (Exception e) {
            throw new Exception("Error at getNearestToBallMember in World");
        }
    }

    /**
    * Provides the team mates coordinates the initial model
    * This model is just used for the beforeKickOff
    * @param membersPosition vector with the positions
    */
    public void initWorldModel(Vector<Position> membersPosition) {
        worldModel.initWorldModel(membersPosition, teamName);
    }

    /**
    * Updates the actual world model
    * @param time actual global time
    * @param x actual x coordinates
    * @param y actual y coordinates
    * @param angle angle actual
    * @param neckAngle actual angle of the view
    */
    public void updateWorldModel(int time, double x, double y, double angle, double neckAngle, Player player) {
        // Uses the players and ball parsed from the latest see message, so call it after
        // processInformation.
        worldModel.updateWorld(allPlayers, ball, time, x, y, angle, neckAngle, player);
    }

    /**
    * Get latest information about the ball
    * @return information about the ball
    */
    public Ball getBall() {
        return ball;
    }

    /**
    * Access the world model
    * @return latest position of the team mates
    */
    public Vector<MemberModel> getWorldModel() {
        return worldModel.getWorldModel();
    }

    /**
    * Provides the ball model
    * @return latest position of the ball (with possible movement)
    */
    public BallModel getBallModel() {
        return worldModel.getBallModel();
    }

    /**
    * To obtain the actual flags
    * @return flags
    */
    public HashMap<String, String> getFlags() {
        return flags;
    }

    /**
    * Process the information of a coach
    * @param information actual information
    * @param time actual global time
    */
    public void processCoachInformation(String information, int time) {
        // Need to free the vectors
        mates.clear();
        // Cleared in place, so references already returned by the getters see the new contents.
        opponents.clear();
        allPlayers.clear();
        ball.reset();

        // Objects for processes acplayers and ball info
        HashMap<String, String> worldInfo;

        try {
            // On a parse failure the world model is still updated, with no members.
            Parser p = new Parser(information);
            worldInfo = p.getMap();
        } catch (Exception e) {
            worldInfo = new HashMap<String, String>();
        }

        // Get initial information and generate the model for the players
        HashMap<String, String> members = new HashMap<String, String>();
        String ball = "";

        Set<String> worldInfoKeySet = worldInfo.keySet();
        Iterator<String> iteratorWorldInfo = worldInfoKeySet.iterator();

        // HashMap iteration order is unspecified. With several 'b' keys, whichever comes last
        // wins.
        while (iteratorWorldInfo.hasNext()) {
            // Extract first about players
            String worldInfoNextKey = iteratorWorldInfo.next();
            // Components of the key
            String[] keyComponents = worldInfoNextKey.split(" ");

            // Information about a player
            if (keyComponents[0].equals("p")) {
                members.put(worldInfoNextKey, worldInfo.get(worldInfoNextKey));
            }

            // Information about the ball
            if (keyComponents[0].equals("b")) {
                ball = worldInfo.get(worldInfoNextKey);
            }

            // Goal information is not used here
            if (keyComponents[0].equals("g")) {
            }
        }

        // Only the world model receives this data; mates, opponents and allPlayers stay empty
        // after a see_global.
        worldModel.updateWorld(members, ball, time);
    }

    /**
    * Information should be process once retrieving all information
    * Info should contain information about the world model
    * @param information actual information
    * @param time actual global time
    */
    public void processInformation(String information, int time) {
        // Need to free the vectors
        flags.clear();
        // Flags and goals are reset too, so only this message's objects remain. Flags with fewer
        // than three key parts, e.g. "f c", are never stored.
        mates.clear();
        opponents.clear();
        allPlayers.clear();
        ball.reset();
        goals.clear();

        // Objects for processes acplayers and ball info
        Vector<Pointer<String, String>> worldInfo;

        try {
            Parser p = new Parser(information);
            // A vector of key/object pairs keeps message order and duplicate keys, unlike a map.
            worldInfo = p.getKeysToObjects();
        } catch (Exception e) {
            worldInfo = new Vector<Pointer<String, String>>();
        }

        // A key such as p "A" 7 splits into ["p", "\"A\"", "7"]. The quotes are stripped to give
        // team "A" and number 7; a missing number becomes 0.
        for (int i = 0; i < worldInfo.size(); i++) {
            // Extract first about players
            String worldInfoNextKey = worldInfo.elementAt(i).getKey();
            // Components of the key
            String[] keyComponents = worldInfoNextKey.split(" ");

            // Information about a player
            if (keyComponents[0].equals("p")) {
                // Status information about the player
                String playerInfo = worldInfo.elementAt(i).getObject();
                // Generate a new Member
                Member newMember;

                // To process Membeer we need to know if it is ours or not
                if (keyComponents.length > 1) {
                    // Get teamName by using the pattern "team"
                    String teamName = keyComponents[1].substring(1, keyComponents[1].length() - 1);

                    // Get player number
                    int playerNumber;

                    // Sometimes number is not available
                    if (keyComponents.length > 2)
                        playerNumber = Integer.parseInt(keyComponents[2]);
                    else
                        playerNumber = 0;

                    // Create the member
                    newMember = new Member(playerNumber, false, playerInfo, teamName, this.time.getStep());

                    // Only an exact team-name match counts as a mate; any other named team is an
                    // opponent.
                    if (teamName.equals(this.teamName))
                        mates.add(newMember);
                    else
                        opponents.add(newMember);
                } else {
                    // We don't how to catalog the player due to the server
                    newMember = new Member(0, false, playerInfo, "undefined", this.time.getStep());
                }

                // Every seen player goes here, including ones with no team, which appear in
                // neither mates nor opponents.
                allPlayers.add(newMember);
            }

            // Information about the ball
            if (keyComponents[0].equals("b"))
                ball.updateInformation(worldInfo.elementAt(i).getObject(), this.time.getStep());

            // Information about a goal
            if (keyComponents[0].equals("g")) {
                String goalInformation = worldInfo.elementAt(i).getObject();
                Goal newGoal;

                // Only "l" means left; any other second key part is treated as right.
                if (keyComponents[1].equals("l"))
                    newGoal = new Goal("left", goalInformation);
                else
                    newGoal = new Goal("right", goalInformation);

                goals.add(newGoal);
            }

            // To know about flags
            if (keyComponents[0].equals("f")) {
                // Position information
                if (keyComponents.length > 2)
                    flags.put(worldInfoNextKey, worldInfo.elementAt(i).getObject());
            }
        }
    }

}
