package gameStates.playerBehaviors;

import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.BallModel;
import gameStates.playerBehaviors.controller.information.modules.models.MemberModel;
import gameStates.playerBehaviors.controller.information.modules.models.Position;
import gameStates.playerBehaviors.controller.information.modules.models.YLimits;
import gameStates.playerBehaviors.controller.information.modules.models.Zone;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Fuzzy;

import java.util.HashMap;
import java.util.Vector;

/**
 * gameStates.playerBehaviors.Iniesta class implements the gameStates.playerBehaviors.PlayerBehavior interface,
 * and communicates with the gameStates.playerBehaviors.controller.Controller.
 *
 */
public class Iniesta implements PlayerBehavior {

    private Controller controller = null;

    private String lastCommand;
    private HashMap<String, String> roles;
    private Position initPosition;
    private Zone activeZone;
    private Zone defensiveZone;
    private Zone offensiveZone;
    private Fuzzy fuzzy;

    private boolean onSight = false;
    private boolean onTrack = false;
    private double suma = 0.0;

    public Position initialPosition = new Position(-2, -18, 0);
    public YLimits yLimits = new YLimits(-34, -9);

    public String myName = "Iniesta";

    /**
     * Turn throttling state used by searchBall and goTo. A new turn is sent only after
     * turnOrderSent has been cleared by the delay check.
     */
    private int lastOrderTime = 0;
    private boolean turnOrderSent = false;
    private boolean lastOrderWasTurn = false;
    private int delayWait = 2;


    /**
     * Sets a gameStates.playerBehaviors.controller.Controller object for this gameStates.playerBehaviors.Iniesta.
     *
     * @param controller gameStates.playerBehaviors.controller.Controller object for this
     *                   gameStates.playerBehaviors.Iniesta.
     */
    public Iniesta(Controller controller, Zone defensiveZone, Zone offensiveZone) {
        this.controller = controller;

        lastCommand = "none";
        roles = new HashMap<String, String>();
        // Roles per soccer server play mode: "active" for corner kicks, "wait" before kick-off, on
        // drop ball and at time over, and "attacker" for the rest.
        roles.put("before_kick_off", "wait");
        roles.put("corner_kick_l", "active");
        roles.put("corner_kick_r", "active");
        roles.put("drop_ball", "wait");
        roles.put("free_kick_l", "attacker");
        roles.put("free_kick_r", "attacker");
        roles.put("goal_kick_l", "attacker");
        roles.put("goal_kick_r", "attacker");
        roles.put("kick_in_l", "attacker");
        roles.put("kick_in_r", "attacker");
        roles.put("kick_off_l", "attacker");
        roles.put("kick_off_r", "attacker");
        roles.put("offside_l", "attacker");
        roles.put("offside_r", "attacker");
        roles.put("play_on", "attacker");
        roles.put("time_over", "wait");

        // The defensive zone is active until switchOffensive(true) is called.
        activeZone = defensiveZone;
        this.defensiveZone = defensiveZone;
        this.offensiveZone = offensiveZone;

        fuzzy = new Fuzzy();
        fuzzy.rulesGeneralLeftPlayers();
    }

    /**
     * Searches the ball.
     */
    @Override
    public void searchBall() {

        lastCommand = "searchBall";

        // Obtain amount of speed
        double speed;
        // The first token of the speed condition is used as the speed. If reading or parsing
        // fails, speed is 0 and turns are not scaled.
        try {
            String playerSpeed = controller.getPlayerCondition("speed");
            String parts[] = playerSpeed.split(" ");
            speed = Double.parseDouble(parts[0]);
        } catch (Exception e) {
            speed = 0.0;
        }

        int cicloNo = controller.getTime();
        double epsilon = 5;

        BallModel ball = controller.getBallModel();
        if (ball.isInitiated()) {

            double ballAngle = ball.getAngle(controller.getPosition());
            if (!turnOrderSent) {
                turnOrderSent = true;
                lastOrderTime = cicloNo;
                // Scale the turn by the current speed to compensate for inertia
                double deltadirMoment = ballAngle * (1 + epsilon * speed);
                // The turn is scaled for inertia and clamped. A 40 degree angle at speed 0.5 gives
                // 40 * 3.5 = 140, and at speed 1 it gives 240, which is clamped to 180.
                if (deltadirMoment > 180) {
                    deltadirMoment = 180;
                } else if (deltadirMoment < -180) {
                    deltadirMoment = -180;
                }
                controller.turn((int) deltadirMoment);

            } else {
                // The flag re-arms delayWait (2) cycles after the last turn, so at most one turn
                // is sent per throttle window.
                if (lastOrderTime + delayWait <= cicloNo) {
                    turnOrderSent = false;
                }

            }
        } else {
            if (!turnOrderSent) {
                turnOrderSent = true;
                lastOrderTime = cicloNo;
                double deltadirMoment = 0;
                // While the ball is unknown the player scans, turning -40 when y >= 0 and +40
                // otherwise, scaled by speed: 40 at speed 0, 80 at 0.2.
                if (controller.getPosition().getY() >= 0) {
                    deltadirMoment = -40;
                } else {
                    deltadirMoment = 40;
                }
                deltadirMoment = deltadirMoment * (1 + epsilon * speed);
                controller.turn((int) deltadirMoment);
            } else {
                // Scanning waits only delayWait - 1 = 1 cycle before allowing another turn.
                if (lastOrderTime + delayWait - 1 <= cicloNo) {
                    turnOrderSent = false;
                }
            }

        }

    }

    /**
     * Registers the searchMate command, stopping the player when it is repeated.
     *
     * @param number Number of nearest mate to search.
     */
    @Override
    public void searchMate(int number) {
        // Only the command name is recorded; the player is stopped when the same command arrives
        // twice in a row.
        if (lastCommand.equals("searchMate")) {
            controller.stop();
        }
        lastCommand = "searchMate";

    }

    /**
     * Registers the searchOpponent command, stopping the player when it is repeated.
     *
     * @param number Number of opponent to search.
     */
    @Override
    public void searchOpponent(int number) {
        if (lastCommand.equals("searchOpponent")) {
            controller.stop();
        }
        lastCommand = "searchOpponent";

    }

    /**
     * Moves to desired position.
     *
     * @param location Position to move to.
     */
    @Override
    public void goTo(Position location) {
        // The stop happens only on entering goTo, so consecutive goTo calls keep the current
        // motion.
        if (!lastCommand.equals("goTo")) {
            controller.stop();
        }
        lastCommand = "goTo";

        // Obtain amount of speed
        double speed;
        try {
            String playerSpeed = controller.getPlayerCondition("speed");
            String parts[] = playerSpeed.split(" ");
            speed = Double.parseDouble(parts[0]);
        } catch (Exception e) {
            speed = 0.0;
        }
        double distanceOpp;
        double angleToOpp; // desde el jugador al opp
        double angleOpp; // desde la posicion a la que voy adonde hace frente el opp
        // If the nearest opponent cannot be read, defaults are used: distance 60, both angles 0.
        try {
            MemberModel opp = controller.getNearestToLocation(controller.getPosition(), false);
            Position posOpp = opp.getPosition('p');
            distanceOpp = posOpp.getDistanceTo(controller.getPosition());
            angleToOpp = controller.getPosition().getAngleFrom(posOpp);
            // The opponent's body angle is taken in degrees, converted to radians and scaled to
            // -100..100. Facing 90 gives 100.
            angleOpp = 100.0 * Math.sin(posOpp.getAngle() * 0.017453292519943295);
        } catch (Exception e) {
            distanceOpp = 60.00;
            angleToOpp = 0.0;
            angleOpp = 0.00;
        }

        int cicloNo = controller.getTime();
        double epsilon = 5;

        double angle = location.getAngleFrom(controller.getPosition());
        double distance = location.getDistanceTo(controller.getPosition());

        double pos_angle = controller.getPosition().getAngle();

        double real_angle = angle + pos_angle;
        // Angles beyond 180 either way are wrapped: 200 becomes -160, -200 becomes 160.
        if (Math.abs(real_angle) > 180) {
            real_angle = real_angle - Math.signum(real_angle) * 360;
        }

        // Fuzzy
        double x[] = fuzzy.getOutput(speed, distanceOpp, angleOpp, angleToOpp);
        double dir_fuzzy = Math.floor(x[0]) + real_angle;
        // The dash power is the second fuzzy output minus 10. An output of 70 dashes with 60.
        double dash_fuzzy = x[1] - 10.0;

        double deltadirMoment;
        // Turns are sent only when the target is more than 2 degrees off the current heading.
        if (Math.abs(angle) > 2) {
            if (!turnOrderSent) {
                turnOrderSent = true;
                lastOrderTime = cicloNo;
                lastOrderWasTurn = true;
                deltadirMoment = angle * (1 + epsilon * speed);
                if (deltadirMoment > 180) {
                    deltadirMoment = 180;
                } else if (deltadirMoment < -180) {
                    deltadirMoment = -180;
                }
                controller.turn((int) deltadirMoment);

            } else if (lastOrderTime + delayWait <= cicloNo) {
                turnOrderSent = false;
            }

        }
        // A dash is not sent on the same call as a turn. The flag is cleared here so the next call
        // can dash, and dashing happens only beyond 1.8 from the target.
        if (!lastOrderWasTurn) {
            if (distance > 1.8) {
                controller.dash((int) dash_fuzzy);
            }
        } else {
            lastOrderWasTurn = false;
        }
    }

    /**
     * Registers the dribble command, stopping the player when it is repeated.
     */
    @Override
    public void dribble() {
        if (lastCommand.equals("dribble")) {
            controller.stop();
        }
        lastCommand = "dribble";


    }

    /**
     * Passes the ball to a mate.
     *
     * @param mate Target mate
     */
    @Override
    public void pass(Position mate) {
        if (lastCommand.equals("pass")) {
            controller.stop();
        }
        lastCommand = "pass";

        double angle = mate.getAngleFrom(controller.getPosition());
        double distance = mate.getDistanceTo(controller.getPosition());

        // Power is proportional to distance: 15 away gives (int) 39.15 = 39.
        double power = distance * 2.61;

        controller.kick((int) power, (int) angle);

        // lastCommand is reset right after kicking, so a following pass is not treated as a
        // repeat.
        lastCommand = "none";
    }

    /**
     * Passes the ball to nearest mate.
     */
    @Override
    public void pass() {
        if (lastCommand.equals("pass")) {
            controller.stop();
        }

        // If the nearest mate cannot be found, the exception is dropped: nothing is kicked and
        // lastCommand is unchanged.
        try {
            MemberModel mate = controller.getNearestToLocation(controller.getPosition(), true);

            Position targetMate = mate.getPosition('p');
            double angle = targetMate.getAngleFrom(controller.getPosition());


            // Fixed kick power 50 toward the nearest mate.
            controller.kick(50, (int) angle);
            lastCommand = "none";
        } catch (Exception e) {
        }
    }

    /**
     * Registers the attack command, stopping the player when the command changes.
     */
    @Override
    public void attack() {
        // This attack only records the command and stops on entry; no kick is sent here.
        if (!lastCommand.equals("attack")) {
            controller.stop();
        }
        lastCommand = "attack";
    }


    /**
     * Registers the defend command, stopping the player when the command changes.
     */
    @Override
    public void defend() {
        if (!lastCommand.equals("defend")) {
            controller.stop();
        }
        lastCommand = "defend";
    }

    /**
     * Registers the goalDefend command, stopping the player when the command changes.
     */
    @Override
    public void goalDefend() {
        if (!lastCommand.equals("goalDefend")) {
            controller.stop();
        }
        lastCommand = "goalDefend";
    }

    /**
     * Waits for signal.
     */
    @Override
    public void waitSignal() {
        // The player is stopped on every call, not only when the command changes.
        controller.stop();
        lastCommand = "wait";
    }


    /**
     * Sets up for a match and positions to initital position.
     */

    @Override
    public void setup(double dir_x, double dir_y, double gamma) {

        controller.stop();

        // World model formation, goalkeeper first. It includes the teammate at (-2, 18) but leaves
        // out this player's own spot (-2, -18), which comes from initialPosition.
        Vector<Position> teamSetup = new Vector<Position>();

        // La porteria es el primero
        teamSetup.add(new Position(-50.5, 0, 0));

        // Posiciones Defensivas
        teamSetup.add(new Position(-20, -25, 0));
        teamSetup.add(new Position(-20, -5, 0));
        teamSetup.add(new Position(-20, 5, 0));
        teamSetup.add(new Position(-20, 25, 0));


        // Posiciones Intermedias
        teamSetup.add(new Position(-10, 0, 0));
        teamSetup.add(new Position(-6, -10, 0));
        teamSetup.add(new Position(-6, 10, 0));

        // Posiciones Intermedias Adelantadas
        teamSetup.add(new Position(-3,0,0));

        teamSetup.add(new Position(-2,18.0,0));


        controller.initWorldModel(teamSetup);
        controller.move(initialPosition.getX(), initialPosition.getY());

        // The starting spot is copied with direction 0.
        initPosition = new Position(initialPosition.getX(), initialPosition.getY(), 0);
    }


    /**
     * Gets the player role according to the play mode of soccer server
     *
     * @param playMode Current play mode
     * @return Role of the player
     */
    @Override
    public String getRole(String playMode) {
        // Returns null for any play mode not listed in the table.
        return roles.get(playMode);
    }

    @Override
    public void catchBall() {

        if (lastCommand.equals("catchBall")) {
            controller.stop();
        }
        lastCommand = "catchBall";
    }


    /**
     * Gets the current player behavior command.
     *
     * @return
     */
    @Override
    public String getCurrentCommand() {
        return lastCommand;
    }

    /**
     * Returns the current zone
     *
     * @return
     */
    @Override
    public Zone getCurrentZone() {
        return activeZone;
    }

    @Override
    public Zone getOffensiveZone() {
        return offensiveZone;
    }

    @Override
    public Zone getDefensiveZone() {
        return defensiveZone;
    }

    /**
     * It allows to swap the current active Zone for the player, using it to switch
     * between offensive and defensive zones. State = true to go offensive zone and
     * defensive otherwise.
     *
     * @param state
     */
    @Override
    public void switchOffensive(boolean state) {
        if (state) {
            activeZone = offensiveZone;
        } else {
            activeZone = defensiveZone;
        }
    }

    /**
     * Returns if the active zone for the player is the offensive zone or not.
     *
     * @return
     */
    @Override
    public boolean isOffensive() {
        // Zones are compared by equals, so identical offensive and defensive zones always report
        // offensive.
        if (activeZone.equals(offensiveZone)) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public YLimits returnYLimits() {
        return yLimits;
    }

    @Override
    public Position returnInitialPosition() {

        return initialPosition;

    }

}
