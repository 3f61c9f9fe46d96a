/*
 * Drives one field player through the PlayerBehavior commands, turning each call into turn, dash,
 * kick, move or stop orders on the shared Controller. Each command method records its name in
 * lastCommand, and most use the previous value to decide whether to stop the controller first.
 * searchBall and goTo share turnOrderSent and lastOrderTime, so a turn, scaled up by current
 * speed, goes out at most once every few game cycles. goTo also asks the Fuzzy rule base for a
 * dash power, based on how far away the nearest other player is and where it is. setup seeds the
 * world model with the other players' start positions and moves this player to its own spot.
 */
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

public class Adriano implements PlayerBehavior{
	// CONTROLLER
		private Controller controller;
	// THIS VARIABLE KEEPS THE LAST COMMAND SENT
		private String lastCommand;
		/**
		 * Maps each server play-mode name to this player's role (wait, defender or active);
		 * getRole reads it, and modes not listed give null.
		 */
		private HashMap<String, String> roles;
		private Position initPosition;
	//ZONE
		private Zone activeZone;
		private Zone defensiveZone;
		private Zone offensiveZone;
	//FUZZY 
		private Fuzzy fuzzy;
		/**
		 * lastOrderTime is the game cycle of the last turn sent; delayWait is how many cycles the
		 * turn throttle waits before another turn may go out.
		 */
		private int lastOrderTime = 0,
			    delayWait = 2; 
		/**
		 * Set when a turn goes out and cleared once enough cycles pass; while it is set,
		 * searchBall and goTo send no new turn.
		 */
		private boolean turnOrderSent = false;
		/**
		 * Marks that the current goTo call sent a turn, so that same call skips its dash.
		 */
		private boolean lastOrderWasTurn = false;
	// Nombre de cada Jugador
		public Position initialPosition = new Position(-20,-25,0);
		public YLimits yLimits = new YLimits(-34,-15);
		public String myName = "Adriano";
		public Adriano(Controller c, Zone defensiveZone, Zone offensiveZone) {
			controller=c;
			lastCommand="none";
			roles = new HashMap<String,String>();
			roles.put("before_kick_off","wait");
			roles.put("corner_kick_l","defender");
			roles.put("corner_kick_r","defender");
			roles.put("drop_ball","wait");
			roles.put("free_kick_l","defender");
			roles.put("free_kick_r","defender");
			roles.put("goal_kick_l","defender");
			roles.put("goal_kick_r","defender");
			roles.put("kick_in_l","active");
			roles.put("kick_in_r","active");
			roles.put("kick_off_l","defender");
			roles.put("kick_off_r","defender");
			roles.put("offside_l","defender");
			roles.put("offside_r","defender");
			roles.put("play_on","defender");
			roles.put("time_over","wait");
			// Starts in the defensive zone; switchOffensive swaps between the two stored zones.
			activeZone = defensiveZone;
			this.defensiveZone = defensiveZone;
			this.offensiveZone = offensiveZone;
			
			fuzzy = new Fuzzy();
			// Loads the rule base that goTo queries for its dash power.
			fuzzy.rulesGeneralLeftPlayers();
		}
		/**
		 * This method should search for the ball AND ONLY search for it.
		 * The controler will handle all exceptions and when is it correct to send the orders.
		 * */
		@Override
		public void searchBall(){
			lastCommand="searchBall";
	    	double amountOfSpeed = 0.0;
	    	try{
	    		// Speed is the first space-separated token of the speed condition; if it is
	    		// missing or not a number, the catch leaves speed at 0 and turns are not scaled.
	    		String speedString = controller.getPlayerCondition("speed"),
	    			   speedComponents[] = speedString.split(" ");
	    		amountOfSpeed = Double.parseDouble(speedComponents[0]);
	    	} catch(Exception e) {
	    	}
	    	int cicloNo = controller.getTime();
	    	double inertiaMoment = 5.0;
	    	BallModel ballModel = controller.getBallModel();
	    	if (ballModel.isInitiated()) {
	    		double direction = ballModel.getAngle(controller.getPosition());
	    		if (!turnOrderSent) {
	    			turnOrderSent = true;
	    			lastOrderTime = cicloNo;
	    			// Turns overshoot in proportion to speed, with inertia 5: a 30 degree bearing
	    			// at speed 0.5 gives 30 × 3.5 = 105, and 60 degrees at speed 0.6 gives 240,
	    			// clamped to 180.
	    			double moment = direction * (1+(inertiaMoment * amountOfSpeed));
	    			if (moment > 180.0)
	    				moment  = 180;
	    			else if (moment < -180.0)
	    				moment = -180.0;
	    			controller.turn((int) (moment));
	    		} else {
	    			// The flag is cleared by a call that sends nothing itself: a turn at cycle 10
	    			// clears at cycle 12, so the next turn goes out at cycle 13 at the earliest.
	    			if (lastOrderTime + delayWait <= cicloNo)
	    				turnOrderSent = false;
	    		}
	    	}else {
	    		if (!turnOrderSent) {
	    			turnOrderSent = true;
	    			lastOrderTime = cicloNo;
	    			double searchMoment;
	    			// With the ball unknown, spin a fixed 40 degrees, with the sign chosen by
	    			// which side of y = 0 the player is on, scaled by speed; at speed 0.4 that is
	    			// 40 × 3 = 120.
	    			if (controller.getPosition().getY() >= 0.0)
	    				searchMoment = -40.0;
	    			else
	    				searchMoment = 40;
	    			double moment = searchMoment * (1+(inertiaMoment * amountOfSpeed));
	    			controller.turn((int) moment);
	    		} else {
	    			// The search throttle is one cycle shorter: a turn at cycle 10 clears at cycle
	    			// 11.
	    			if (lastOrderTime+delayWait-1 <= cicloNo)
	    				turnOrderSent = false;
	    		}
	    	}
		}
		
		@Override
		public void searchMate(int number) {
			// Stops only when the same command repeats; the number argument plays no part.
			if (lastCommand.equals("searchMate")) {
				controller.stop();
			}
			lastCommand = "searchMate";
		}

		@Override
		public void searchOpponent(int number) {
			if (lastCommand.equals("searchOpponent")) {
				controller.stop();
			}
			lastCommand="searchOpponent";
		}

		@Override
		public void goTo(Position position) {
			// goTo stops the controller when coming from a different command, not when it repeats,
			// the reverse of searchMate and the other searches.
			if (!lastCommand.equals("goTo")) {
				controller.stop();
			}
			lastCommand = "goTo";
	    	double amountOfSpeed = 0.0;
	    	try{
	    		String speedString = controller.getPlayerCondition("speed"),
	    			   speedComponents[] = speedString.split(" ");
	    		amountOfSpeed = Double.parseDouble(speedComponents[0]);
	    	} catch(Exception e) {
	    	}
			double distanceToClosest;
			double oppLocation;
			double oppHeading;
			try {
				// Nearest player found with the false flag; its distance, bearing and heading feed
				// the fuzzy rules.
				MemberModel member = controller.getNearestToLocation(controller.getPosition(), false);
				Position memberPosition;
				memberPosition = member.getPosition('p');
				distanceToClosest = memberPosition.getDistanceTo(controller.getPosition());
				oppLocation = controller.getPosition().getAngleFrom(memberPosition);
				// The heading is mapped to -100..100 by its sine in degrees; 30 degrees gives 50.
				oppHeading = 100 * Math.sin(memberPosition.getAngle() * (Math.PI/180));	
			}catch(Exception e) {
				// If the lookup throws, these defaults stand for no nearby player: 60 away,
				// straight ahead, heading 0.
				distanceToClosest = 60;
				oppLocation = 0;
				oppHeading = 0;
			}
	    	int cicloNo = controller.getTime();
	    	double inertiaMoment = 5.0;
	    	double direction = position.getAngleFrom(controller.getPosition());
	    	double distance = position.getDistanceTo(controller.getPosition());
	    	// Adds own heading to get a global direction, with one 360 wrap toward zero. Example:
	    	// 150 + 100 = 250 becomes -110, and -250 becomes 110.
	    	double globalDirection = direction + controller.getPosition().getAngle();
	    	if (Math.abs(globalDirection) > 180.0) {
	    		globalDirection -= Math.signum(globalDirection) * 360.0;
	    	}
	    	//Si tiene suerte como para tener agentes al alrededor
	    	//consulta a su base de reglas para evadirlos.
	    	double [] outputs = fuzzy.getOutput(amountOfSpeed, distanceToClosest, oppHeading, oppLocation);
	    	double FuzzyDirection = Math.floor(outputs[0]) + globalDirection;
			// The second fuzzy output, less 10, becomes the dash power.
			double dashPower = (outputs[1] - 10);
			// Turns only when the target is more than 2 degrees off the current heading, throttled
			// as in searchBall.
			if (Math.abs(direction) > 2.0) { //turn
				if (!turnOrderSent) {
	    			turnOrderSent = true;
	    			lastOrderTime = cicloNo;
	    			lastOrderWasTurn = true;
	    			double moment = direction * (1+(inertiaMoment * amountOfSpeed));
	    			if (moment > 180.0)
	    				moment  = 180.0;
	    			else if (moment < -180.0)
	    				moment = -180.0;
	    			controller.turn((int) (moment));
				} else {
					if (lastOrderTime + delayWait <= cicloNo)
	    				turnOrderSent = false;
				}
			} 
			// A call that just turned clears the flag instead of dashing, so a turn and a dash
			// never go out in the same call; dashing also stops once within 1.8 of the target.
			if (!lastOrderWasTurn){
				if (distance > 1.8) {
					controller.dash((int) dashPower);
				}
			} else {
				lastOrderWasTurn = false;
			}	
		}

		@Override
		public void dribble() {
			if (lastCommand.equals("dribble")) {
				controller.stop();
			}
			lastCommand="dribble";
		}

		@Override
		public void pass(Position position){
			if (lastCommand.equals("pass")) {
				controller.stop();
			}
			lastCommand = "pass";
			double angle = position.getAngleFrom(controller.getPosition());
	    	double distance = position.getDistanceTo(controller.getPosition());
	    	// Power grows linearly with distance: a target 20 away gives 54, truncated to int.
	    	double power = 2.7 * distance;
	    	controller.kick((int) power, (int) angle);
	    	// Resetting to none means the next pass call does not see a repeat and does not stop.
	    	lastCommand = "none";
		}

		@Override
		public void pass() {
			if (lastCommand.equals("pass")) {
				controller.stop();
			}
			lastCommand = "pass";
			MemberModel nearestMate;
			try { 
				// Kicks at a fixed power of 50 toward the nearest player found with the true flag.
				nearestMate = controller.getNearestToLocation(controller.getPosition(), true);
				Position memberPosition = nearestMate.getPosition('p');
				double angle = memberPosition.getAngleFrom(controller.getPosition());
				controller.kick(50, (int) angle );
				lastCommand = "none";
			} catch(Exception e) {
				// If the lookup fails, kicks straight ahead at 50, and lastCommand stays pass.
				controller.kick(50, 0);
			}
			
		}

		@Override
		public void attack() {
			// attack, defend and goalDefend stop only when switching in from another command; on a
			// repeat they only record their name.
			if (lastCommand.equals("attack")) {
			} else {
				controller.stop();
			}
			lastCommand = "attack";
		}
		@Override
		public void defend() {
			if (lastCommand.equals("defend")) {
			} else {
				controller.stop();
			}
			lastCommand = "defend";
		}
		
		@Override
		public void goalDefend() {
			if (lastCommand.equals("goalDefend")) {
			} else {
				controller.stop();
			}
			lastCommand = "goalDefend";
		}

		@Override
		public void waitSignal() {
			// Stops every time, even when already waiting.
			controller.stop();
			lastCommand = "wait";
		}
		
		@Override
		public void setup(double ms, double s, double offence) {
			controller.stop();
			// Ten start positions for the rest of the team, the first at x = -50.5; this player's
			// own spot at (-20, -25) is not among them.
			Vector<Position> mates = new Vector<Position>();
			mates.add(new Position(-50.5,0,0));
			mates.add(new Position(-20,-5,0));
			mates.add(new Position(-20,5,0));
			mates.add(new Position(-20,25,0));
			mates.add(new Position(-10,0,0));
			mates.add(new Position(-6,-10,0));
			mates.add(new Position(-6,10,0));
			mates.add(new Position(2,-18,0));
			mates.add(new Position(-3,0,0));
			mates.add(new Position(2,18,0));
			controller.initWorldModel(mates);
			// The move uses initialPosition, so changing that field changes where setup places the
			// player.
			controller.move(initialPosition.getX(), initialPosition.getY());
		}

		@Override
		public String getRole(String playMode) {
			// Kick-ins make this player active; an unknown play mode returns null.
			return roles.get(playMode);
		}

		@Override
		public void catchBall() {
			if (lastCommand.equals("catchBall")) {
				controller.stop();
			}
			lastCommand="catchBall";
		}

		@Override
		public String getCurrentCommand() {
			return lastCommand;
		}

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

		@Override
		public void switchOffensive(boolean state) {
			if (state) {
				activeZone = offensiveZone;
			} else {
				activeZone = defensiveZone;
			}
			
		}

		@Override
		public boolean isOffensive() {
			// Compares using Zone's equals, so the result is true right after
			// switchOffensive(true).
			if (activeZone.equals(offensiveZone))
				return true;
			else
				return false;
		}

		@Override
		public String getName() {
			return "Adriano";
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
