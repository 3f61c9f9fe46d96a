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

public class Pique implements PlayerBehavior {

	
	private Controller controller;			// The controller provides access to the player resources
	private String lastCommand;				// Last command executed
 
	/**
	 * Roles are associated with behaviors. Roles will manage behaviors through the different
	 * situations that may occur. A role is an algorithm, strategy or deployment of individual
	 * tasks.i.e.: while it's ok for a defender to intercept the ball when its owner is doing
	 * a kick in, it is not ok to do the same when it's doing a goal kick. In the last case,
	 * a defender must wait until the ball is in play.
	 */
	private HashMap<String, String> roles;
	private Position initPosition;			// The initial position of the player in the field (before kickOff)
	private Zone activeZone;				// The team, or player, can be either in defensive mode
											// or offensive mode at a time. The active zone can only
											// be one of the following two, not both.
	private Zone defensiveZone;				// Whenever this behavior has to play defense, it should stay inside
											// the defensive zone, or at least it should try to go there as fast as possible.
	private Zone offensiveZone;				// This zone works similar as the defensive zone, but while in offensive.
	private Fuzzy fuzzy;		

	private boolean onSight;				// Set to true whenever the ball is within sight
	private boolean onTrack;				// Set to true whenever the ball is within sight and it's position is updated
	private double suma;
	
	/**
	 * returnInitialPosition hands out this same instance, not a copy.
	 */
	public Position initialPosition;		// The position the player is moved to during setup
	public YLimits yLimits;					// Each of the players in a team (excluding the goalkeeper) can only move inside a portion of the district.
											// When the ball moves too far along the Y Axis (field width), the players too far from it must try to move
											// it back towards the restricted area.
	public String myName;				// Each player should know it's own name
	private int lastOrderTime;				// Each time the controller executes a commands, the time(step) most be registered
	private boolean turnOrderSent;						// Did we send a turning command?
	private boolean lastOrderWasTurn;
	
	private int delayWait;	

		
	

	public Pique(Controller controller, Zone defensiveZone, Zone offensiveZone) {
		this.controller = controller;
		// Starting from "none" makes the first goTo, attack, defend or goalDefend call stop the
		// player before acting.
		this.lastCommand = "none";
		
		// Roles definitions
		
		this.roles = new HashMap<String, String>();
		roles.put("before_kick_off", "wait");
		roles.put("corner_kick_l", "defender");
		roles.put("corner_kick_r", "defender");
		roles.put("drop_ball", "wait");
		roles.put("free_kick_l", "defender");
		roles.put("free_kick_r", "defender");
		roles.put("goal_kick_l", "defender");
		roles.put("goal_kick_r", "defender");
		roles.put("kick_in_l", "active");
		roles.put("kick_in_r", "active");
		roles.put("kick_off_l", "defender");
		roles.put("kick_off_r", "defender");
		roles.put("offside_l", "active");
		roles.put("offside_r", "active");
		roles.put("play_on", "defender");
		roles.put("time_over", "wait");
		

		
		// The player starts in defensive mode until switchOffensive(true) is called.
		this.activeZone = defensiveZone;
		this.defensiveZone = defensiveZone;
		this.offensiveZone = offensiveZone;

		onSight=false;				
		onTrack=false;				
		suma=0.0;					
		initialPosition = new Position(-20.0, 25.0, 0.0);		
		yLimits = new YLimits(15.0,34.0);			
		myName = "Pique";				
		lastOrderTime=0;				
		turnOrderSent=false;						
		lastOrderWasTurn=false;
		
		// Cycles between turn orders in goTo and in the seen-ball search; the blind search uses
		// one less.
		delayWait=2;	

		// Fuzzy intialization
		this.fuzzy = new Fuzzy();
		// The rule set is loaded once here and drives every getOutput call in goTo.
		this.fuzzy.rulesGeneralRightPlayers();
		
	}

	/**
	 * Searches the ball using the simplest possible way. When the ball is known, the player
	 * turns towards it; otherwise it performs a blind search by turning in place.
	 */
	@Override
	public void searchBall() {
		
		 // Updates the agent's state
		lastCommand = "searchBall";
		
		double amountOfSpeed;
		// Speed is the first space-separated token of the speed condition. Any failure to read or
		// parse it gives 0.0, which leaves turn angles unscaled.
		try {
			String speed = controller.getPlayerCondition("speed");
			String[] velocidad = speed.split(" ");
			amountOfSpeed = Double.parseDouble(velocidad[0]);
		} catch (Exception ex) {
			amountOfSpeed=0.0;
		}
		
		int cicloNo = controller.getTime();
		double inertiaMoment = 5.0; // Momentum factor applied to turns
		
		BallModel bola = controller.getBallModel();
		
		 // If ball is within field of view, try to direct it towards the ball
		if (bola.isInitiated()) {
			double direccion = bola.getAngle(controller.getPosition()); // Where is the ball?
			if (!turnOrderSent) { // Is it time to give orders?
				turnOrderSent = true;
				lastOrderTime = cicloNo; // Time to turn
	
				// Modify the turn command depending on the current's player speed (more speed, more turn)
				direccion = direccion * (1+ (inertiaMoment * amountOfSpeed));
				
				// Speed scales the turn. At speed 0.2 the factor is 1 + 5 * 0.2 = 2, so a 60
				// degree offset becomes 120, and 100 would become 200 before being held at 180.
				if (direccion> 180) // Not higher than 180 degrees
					direccion=180;
				else if (direccion< -180) { // Not lower than -180 degrees
					direccion=-180;
				}
				
				controller.turn((int) direccion); // Execute the direction command
			} else {
				// A new turn is allowed once delayWait cycles have passed. A turn ordered at cycle
				// 10 with delayWait 2 clears the flag at cycle 12, and the next turn is sent on
				// the call after that.
				if (lastOrderTime + delayWait <= cicloNo) { // Delay elapsed, allow a new order
					turnOrderSent=false;
				}
			}
		} else { 	// Haven't seen the ball yet?
			if (!turnOrderSent) { // Is it time to give orders?
				turnOrderSent=true;
				lastOrderTime = cicloNo;
				
				double direccion;
				// With no ball seen, the search direction depends only on the sign of Y: -40
				// degrees when Y is zero or positive, 40 otherwise.
				if (controller.getPosition().getY()>=0) { // On mine or opponent field?
					direccion=(double) -40; // Where to look for?
				} else {
					direccion=(double) 40;
				}
				
				// At speed 1.0 this gives 40 * 6 = 240, which is passed on as is.
				direccion = direccion * (1+ (inertiaMoment * amountOfSpeed));

				controller.turn((int) direccion); // Look for the ball
			} else  {

				// The blind search waits one cycle less: a turn ordered at cycle 10 clears the
				// flag at cycle 11.
				if (lastOrderTime + delayWait -1 <= cicloNo) { // Delay elapsed, allow a new order
					turnOrderSent=false;
				}
			}
		}
		
	}

	@Override
	public void searchMate(int number) { 
		// TODO Check for mate, using world model puntual information. If the number doesn't match, use the first one
		if (lastCommand.equals("searchMate")) { // Updates the agent's state
			controller.stop();
		}
		lastCommand = "searchMate";
		
	}

	@Override
	public void searchOpponent(int number) {
		// TODO Check for opponent, using world model puntual information. If the number doesn't match, use the first one
		if (lastCommand.equals("searchOpponent")) { // Updates the agent's state
			controller.stop();
		}
		lastCommand = "searchOpponent";
		
	}

	@Override
	public void goTo(Position position) {
	
		// Stopping only when switching into goTo lets repeated calls continue the same movement
		// without being halted each cycle.
		if (!lastCommand.equals("goTo")) { // If state differs from action
			controller.stop(); // Stop the agent
		}
		lastCommand = "goTo";
		double direction = position.getAngleFrom(controller.getPosition());	// ¿Angulo hasta esa posición?
		double distance = position.getDistanceTo(controller.getPosition());	// ¿Distancia hasta esa posición?
		
		
		
		double amountOfSpeed;
		try {
			String speed = controller.getPlayerCondition("speed");
			String[] velocidad = speed.split(" ");
			amountOfSpeed = Double.parseDouble(velocidad[0]);
		} catch (Exception ex) {
			amountOfSpeed=0.0;
		}
		
		
		double p2oppDistance;
		double p2oppBody;
		double p2oppHead;
		
		// If the nearest opponent cannot be found or read, the fuzzy inputs fall back to distance
		// 60 with both angles 0.
		try {
			MemberModel opp = controller.getNearestToLocation(controller.getPosition(), false );
			Position pos = opp.getPosition('p');
			p2oppDistance = pos.getDistanceTo(controller.getPosition());
			p2oppBody = controller.getPosition().getAngleFrom(pos);
			// The opponent's angle becomes 100 * sin: 90 degrees gives 100, 30 gives 50, -90 gives
			// -100.
			p2oppHead = 100 * Math.sin( pos.getAngle() * (Math.PI/180));
		} catch (Exception ex) {
			p2oppDistance=60;
			p2oppBody=0;
			p2oppHead=0;
		}
		
		
		int cicloNo = controller.getTime();
		double inertiaMoment = 5.0; // Momentum factor applied to turns
		
 
		// global angle to target coordinates
		double direccion_global = direction + controller.getPosition().getAngle();

		// A global angle above 180 in magnitude is shifted by 360 toward zero, e.g. 200 becomes
		// -160.
		if (Math.abs(direccion_global)>180) {
			direccion_global-=Math.signum(direccion_global)*360;
		}
		
		
		double fuzzy_results[] = this.fuzzy.getOutput(amountOfSpeed, p2oppDistance, p2oppHead, p2oppBody);
		
		double FuzzyDirection = Math.floor(fuzzy_results[0]) + direccion_global;
		// Dash power is the second fuzzy output minus 10, so an output of 80 gives a dash of 70.
		double dashPower = fuzzy_results[1] - 10;
		
		
		// Only an error of more than 2 degrees leads to a turn; smaller errors go straight to the
		// dash check.
		if (Math.abs(direction)>2) { // Bigger error than 2 degrees?
			if (!turnOrderSent) { // Is it time to give orders?
				turnOrderSent=true;
				lastOrderTime = cicloNo; // Time to turn
				lastOrderWasTurn = true;
 
				// Modify the turn command depending on the current's player speed (more speed, more turn)
				direction = direction * (1+ (inertiaMoment * amountOfSpeed));
				
				if (direction> 180) // Not higher than 180 degrees
					direction=180;
				else if (direction< -180) { // Not lower than -180 degrees
					direction=-180;
				}
				
				controller.turn((int) direction); // Turn to world described target
			} else {
				if (lastOrderTime + delayWait <= cicloNo) { // Delay elapsed, allow a new order
					turnOrderSent=false;
				}
			}
		}

		// A turn and a dash are never sent in the same call. After a turn the dash is skipped once
		// and the flag is reset, so the next call may dash.
		if (!lastOrderWasTurn) {
			// Within 1.8 units of the target no dash is sent.
			if (distance>1.8) { // Target not reached yet (epsilon of 1.8 units)
				controller.dash((int) dashPower);
			}
		} else {
			lastOrderWasTurn=false;
		}
		
	}
	
	@Override
	public void dribble() {
		if (lastCommand.equals("dribble")) { // Updates the agent's state
			controller.stop();
		}
		lastCommand = "dribble";
	}

	@Override
	public void pass(Position position) {
		if (lastCommand.equals("pass")) { // First, evaluate the current state
			controller.stop();
		}
		lastCommand = "pass";

		double angle = position.getAngleFrom(controller.getPosition());	//When the agent has to pass to a mate position
		double distance = position.getDistanceTo(controller.getPosition());

		// Power grows linearly with distance: a target 20 units away gives 52.2, kicked as 52.
		double power = distance*2.61; // Let's assume the distance will be equivalent to the power...	

		controller.kick((int) power, (int) angle); // Kick in target using the equivalent power. It will require some training and equivalence calculation
	
		// After the kick, the state can be set back by default
		lastCommand="none";
		
	}
	
	@Override
	public void pass() {
		if (lastCommand.equals("pass")) { // First, evaluate the current state
			controller.stop();
		}
		lastCommand = "none";
 
		// The kick goes toward the nearest teammate with a fixed power of 50. If that teammate
		// cannot be found, the exception is swallowed and no kick is sent.
		try {
			MemberModel mate = controller.getNearestToLocation(controller.getPosition(), true );
			Position pos = mate.getPosition('p');
			double angle = pos.getAngleFrom(controller.getPosition());
			
			controller.kick(50, (int) angle);
			lastCommand = "none";
		} catch (Exception ex) {
			// TODO: Handle any pass error
		}
		
	}

	@Override
	public void attack() {
		if (!lastCommand.equals("attack")) { // If state differs from action
			controller.stop(); // Stop the agent
		}
		lastCommand = "attack";
	}

	@Override
	public void defend() {
		if (!lastCommand.equals("defend")) { // Updates the agent's state
			controller.stop();
		}
		lastCommand = "defend";
	}

	@Override
	public void goalDefend() { // Update agent state
		if (!lastCommand.equals("goalDefend")) { // First, evaluate the current state
			controller.stop();
		}
		lastCommand = "goalDefend";
	}

	@Override
	public void waitSignal() {
		// Unlike the other commands, this always stops the player, whatever came before.
		controller.stop(); // Halt player (recover stamina) and wait for an external event, as
		// the referee signals on the begin, during or after the game
		lastCommand = "wait";
	}

	@Override
	public void setup(double x, double y, double angle) {
		// Initialization begins by halting the player
		controller.stop();
		
		// Defines a set of initial positions to be filled by the team dispersed in the field,
		// based on the team's formation.
		Vector<Position> mates = new Vector<Position>();
		mates.add(new Position(-50.5, 0, 0));
		mates.add(new Position(-20 , -25 , 0));
		mates.add(new Position(-20 , -5 , 0));
		mates.add(new Position(-20 , +5 , 0));
		mates.add(new Position(-10, 0 , 0));
		mates.add(new Position(-6 , -10 , 0));
		mates.add(new Position( -6 , 10 , 0));
		mates.add(new Position(-2 , -18 , 0));
		mates.add(new Position(-3, 0 , 0));
		mates.add(new Position(-2 , 18 , 0));

		// Inicia el modelo de información respecto a todos los jugadores del mundo y lo coloca
		// en la posición deseada durante el siguiente turno.
		controller.initWorldModel(mates);
		// The player is moved to initialPosition (-20, 25 for this player), and initPosition keeps
		// a copy of it with angle 0.
		controller.move(initialPosition.getX(), initialPosition.getY());
		initPosition=new Position(initialPosition.getX(), initialPosition.getY(), 0);
	}

	@Override
	public String getRole(String playMode) {		
		// Play modes absent from the map give null.
		return roles.get(playMode);
	}

	@Override
	public String getCurrentCommand() {
		return lastCommand;
	}

	@Override
	public void catchBall() {
		if (lastCommand.equals("catchBall")) {
			controller.stop();
		}
		lastCommand = "catchBall";
	}

	@Override
	public Zone getCurrentZone() {
		return this.activeZone;
	}

	@Override
	public Zone getOffensiveZone() {
		return offensiveZone;
	}

	@Override
	public Zone getDefensiveZone() {
		return defensiveZone;
	}

	@Override
	public void switchOffensive(boolean state) {
		if (state) { // Is positive?
			this.activeZone = offensiveZone;
		} else { // Then is negative
			this.activeZone = defensiveZone;
		}
	}

	@Override
	public boolean isOffensive() {
		// If both zones are equal, this is true in either mode.
		if (this.activeZone.equals(this.offensiveZone))
			return true;
		return false;
	}

	@Override
	public String getName() {
		//TODO: Return name
		return null;
	}


	@Override
	public YLimits returnYLimits() {
		return this.yLimits;
	}

	@Override
	public Position returnInitialPosition() {
		return this.initialPosition;
	}

}
