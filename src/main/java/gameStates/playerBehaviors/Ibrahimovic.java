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
 * gameStates.playerBehaviors.Ibrahimovic class implements the gameStates.playerBehaviors.PlayerBehavior interface,
 * and communicates with the gameStates.playerBehaviors.controller.Controller.
 *
 */
public class Ibrahimovic implements PlayerBehavior {

    private Controller controller = null;

    private String lastCommand;
    private HashMap<String, String> roles;
    private Position initPosition;
    private Zone activeZone;
    private Zone offensiveZone;
    private Zone defensiveZone;
    private Fuzzy fuzzy;

    private boolean onSight = false;
    private boolean onTrack = false;
    private double suma = 0.0;

    public Position initialPosition = new Position(-2,18,0);
    public YLimits yLimits = new YLimits(9,34);

    public String myName = "Ibrahimovic";


    /**
     * Turn throttling state shared by searchBall and goTo. Once a turn is sent, no further turn is
     * sent until the delay has passed since lastOrderTime.
     */
    private int lastOrderTime = 0;
    private boolean turnOrderSent = false;
    private boolean lastOrderWasTurn = false;
    private int delayWait = 2;
    /**
     * Sets a gameStates.playerBehaviors.controller.Controller object for this gameStates.playerBehaviors.Ibrahimovic.
     *
     * @param controller gameStates.playerBehaviors.controller.Controller object for this
     *                   gameStates.playerBehaviors.Ibrahimovic.
     */
    public Ibrahimovic(Controller controller, Zone defensiveZone, Zone offensiveZone) {
        this.controller = controller;

        lastCommand = "none";
        roles = new HashMap<String, String>();
        // Roles are keyed by soccer server play mode. Corner kicks make the player "active";
        // before kick-off, drop ball and time over make it wait; every other listed mode gives
        // "attacker".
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

        // The player starts in its defensive zone until switchOffensive(true) is called.
        activeZone = defensiveZone;
        this.defensiveZone = defensiveZone;
        this.offensiveZone = offensiveZone;

        fuzzy = new Fuzzy();
        fuzzy.rulesGeneralRightPlayers();
    }

    /**
     * Searches the ball.
     *
     */
    @Override
    public void searchBall() {

        lastCommand = "searchBall";

        // Obtain amount of speed
        double speed;
        // Only the first space-separated token of the speed condition is parsed. Any failure
        // leaves speed at 0, so the turn scaling below becomes a factor of 1.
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
                    // With speed 0.4, a 30 degree ball angle becomes 30 * (1 + 5 * 0.4) = 90. The
                    // result is clamped to the -180..180 turn range.
                    if (deltadirMoment > 180) {
                        deltadirMoment = 180;
                    } else if (deltadirMoment < -180) {
                        deltadirMoment = -180;
                    }
                    controller.turn((int) deltadirMoment);

            } else {
                // After a turn, further turns wait delayWait cycles. A turn at cycle 100 re-arms
                // on the first call at cycle 102 or later, and the call after that turns again.
                if (lastOrderTime + delayWait <= cicloNo) {
                    turnOrderSent = false;
                }
            }

        } else {

            if (!turnOrderSent) {
                turnOrderSent = true;
                lastOrderTime = cicloNo;

                double deltadirMoment = 0;
                // With no ball seen, the player turns -40 when y is at or above zero and +40
                // otherwise. This is scaled by speed the same way: speed 0.2 gives 80.
                if (controller.getPosition().getY() >= 0) {
                    deltadirMoment = -40;
                } else {
                    deltadirMoment = 40;
                }
                deltadirMoment = deltadirMoment * (1 + epsilon * speed);
                controller.turn((int) deltadirMoment);
            } else {
                // Scanning re-arms one cycle sooner than ball tracking, delayWait - 1 = 1 cycle
                // after the last turn.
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
        // This command only records itself; a second consecutive call stops the player.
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
        // goTo stops the player only when switching in from another command, so repeated calls
        // keep it moving.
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
        // If any step of the nearest-opponent lookup throws, the fuzzy inputs fall back to
        // distance 60 and zero angles.
        try {
        MemberModel opp = controller.getNearestToLocation(controller.getPosition(), false);
        Position posOpp = opp.getPosition('p');
        distanceOpp = posOpp.getDistanceTo(controller.getPosition());
        angleToOpp = controller.getPosition().getAngleFrom(posOpp);
        // The opponent's facing angle is converted from degrees to radians (pi/180) and mapped to
        // -100..100. A 30 degree heading gives 50.
        angleOpp = 100.0 * Math.sin(posOpp.getAngle() * 0.017453292519943295);
        }
        catch (Exception e){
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
        // Values beyond 180 either way are wrapped: 190 becomes -170, -190 becomes 170.
        if (Math.abs(real_angle) > 180) {
            real_angle = real_angle - Math.signum(real_angle) * 360;
        }
        // Fuzzy
        double x[] = fuzzy.getOutput(speed, distanceOpp, angleOpp, angleToOpp);
        double dir_fuzzy = Math.floor(x[0])+real_angle;
        // Dash power is the fuzzy output's second value lowered by 10. An output of 60 dashes with
        // power 50.
        double dash_fuzzy = x[1]-10.0;

        double deltadirMoment;
        // Headings within 2 degrees of the target are not corrected, so the player dashes without
        // turning.
        if (Math.abs(angle)>2) {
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
                controller.turn((int)deltadirMoment);


            } else if (lastOrderTime + delayWait <= cicloNo) {
                turnOrderSent = false;
            }

        }
        // The call that sent a turn skips the dash and clears the flag, so turn and dash go out on
        // separate calls. Dashing stops once within 1.8 of the target.
        if (!lastOrderWasTurn) {
            if (distance>1.8) {
                controller.dash((int)dash_fuzzy);
            }
        } else{
            lastOrderWasTurn = false;
        }
    }

    /**
     * Registers the dribble command, stopping the player when it is repeated.
     *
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

        // Kick power grows linearly with distance. A mate 20 away gets power 52 (truncated from
        // 52.2).
        double power = distance * 2.61;

        controller.kick((int)power , (int)angle);

        // Resetting to "none" right after the kick means the next pass call is not seen as a
        // repeat and does not stop the player.
        lastCommand = "none";
    }

    /**
     * Passes the ball to nearest mate.
     *
     */
    @Override
    public void pass() {
        if (lastCommand.equals("pass")) {
            controller.stop();
        }

        // Any failure finding the nearest mate is swallowed: no kick is sent and lastCommand keeps
        // its previous value.
        try {
            // Es posible que reviente en esta sentencia porque no existe un arreglo visible
            MemberModel mate = controller.getNearestToLocation(controller.getPosition(), true);

            Position targetMate = mate.getPosition('p');
            double angle = targetMate.getAngleFrom(controller.getPosition());


            // Passing to the nearest mate always uses power 50, whatever the distance.
            controller.kick(50 , (int)angle);
            lastCommand = "none";
        } catch (Exception e) {
        }
    }

    /**
     * Kicks the ball towards the opponent's goal.
     *
     */
    @Override
    public void attack() {
        if (!lastCommand.equals("attack")) {
            controller.stop();
        }
        lastCommand = "attack";

        Position posAct = controller.getPosition();
        double anguloAct = posAct.getAngle();
        double mi_x = posAct.getX();
        double mi_y = posAct.getY();
        final double goal_x = 52.50;
        final double goal_y = 0;

        // This is the bearing to the goal centre (52.5, 0) relative to the body angle, brought
        // into -180..179. From (42.5, 10) facing 0 it gives atan2(-10, 10) = -45 degrees.
        int kickAngle = (int)(180*Math.atan2(goal_y-mi_y, goal_x-mi_x)/Math.PI - anguloAct);
        if ( kickAngle >= 180) {
            kickAngle -= 360;
        }
        if (kickAngle < -180) {
            kickAngle += 360;
        }
        controller.kick(50,kickAngle);
    }


    /**
     * Registers the defend command, stopping the player when the command changes.
     *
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
     *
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
     *
     */
    @Override
    public void waitSignal() {
        // Unlike the other commands, waitSignal stops every time.
        controller.stop();
        lastCommand = "wait";
    }


    /**
     * Sets up for a match and positions to initital position.
     *
     */

    @Override
    public void setup(double dir_x, double dir_y, double gamma) {

        controller.stop();

        // The formation handed to the world model lists the goalkeeper first, then defenders,
        // midfielders and forwards. It holds the teammates' spots but not this player's own (-2,
        // 18), which is moved to from initialPosition.
        Vector<Position> teamSetup = new Vector<Position>();

        // La porteria es el primero
        teamSetup.add(new Position(-50.5, 0, 0));

        // Posiciones Defensivas
        teamSetup.add(new Position(-20,-25,0));
        teamSetup.add(new Position(-20,-5,0));
        teamSetup.add(new Position(-20,5,0));
        teamSetup.add(new Position(-20,25,0));


        // Posiciones Intermedias
        teamSetup.add(new Position(-10,0,0));
        teamSetup.add(new Position(-6,-10,0));
        teamSetup.add(new Position(-6,10,0));

        // Delanteros
        teamSetup.add(new Position(-2,-18.0,0));

        // El delantero que se mueve
        teamSetup.add(new Position(-3,0,0));


        controller.initWorldModel(teamSetup);
        controller.move(initialPosition.getX(),initialPosition.getY());

        // This keeps a separate copy of the starting spot with direction 0.
        initPosition = new Position(initialPosition.getX(),initialPosition.getY(),0);
    }


    /**
     * Gets the player role according to the play mode of soccer server
     * @param playMode Current play mode
     * @return Role of the player
     */
    @Override
    public String getRole(String playMode) {
	// Play modes missing from the table return null.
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
	 * @return
	 */
	@Override
	public boolean isOffensive() {
		// Zones are compared with equals, so if both zones are equal the player always reports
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
        public YLimits returnYLimits(){
            return yLimits;
        }

        @Override
        public Position returnInitialPosition(){

            return initialPosition;

        }

}
