/*
 * Drives one field player through a Controller, choosing turns, dashes and kicks from the ball
 * model, the player's own speed and position, and a fuzzy rule set. searchBall and goTo share
 * turnOrderSent, lastOrderTime and delayWait, so once a turn goes out no further turn is sent
 * until a few cycles pass. setup seeds the world model with ten mate positions and moves the
 * player to initialPosition. Most other actions only record lastCommand and may clear queued
 * commands, while roles and the two zones answer the caller's queries.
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

/** Class Xavi<p>
 *  Implementation of PlayerBehavior
 */

public class Xavi implements PlayerBehavior {
	private Controller controller;
	/**
	 * Name of the most recent action; each action compares it with its own name to decide whether
	 * to clear queued commands through stop.
	 */
	private String lastCommand;
	private HashMap <String,String> roles;
	private Position initPosition;
	private Zone activeZone;
	private Zone defensiveZone;
	private Zone offensiveZone;
	private Fuzzy fuzzy;
	private boolean onSight = false;
	private boolean onTrack = false;
	private double suma = 0.0;
    /**
     * Spot used by setup's move and returned by returnInitialPosition.
     */
    public Position initialPosition = new Position(-6,10, 0.0);
	public YLimits yLimits = new YLimits(9, 34);
	public String myName = "Xavi";
	
	// variables to avoid having more than 1 order if we need time to execute
	private int lastOrderTime = 0;
	/**
	 * True once a turn has been sent and until delayWait cycles have passed since lastOrderTime;
	 * while true, searchBall and goTo send no new turn.
	 */
	private boolean turnOrderSent = false;
	/**
	 * Set by goTo in the call that sends a turn so that the same call sends no dash; the next goTo
	 * call clears it.
	 */
	private boolean lastOrderWasTurn = false;
	/**
	 * With delayWait 2, a turn sent at cycle 10 blocks further turns until a call at cycle 12 or
	 * later clears the flag, and the call after that turns again.
	 */
	private int delayWait = 2;


	public Xavi(Controller controller, Zone defensive, Zone offensive){
		this.controller = controller;
		lastCommand = "none";
		
		// Maps each listed play mode to "wait", "active" or "medium"; a mode not listed yields
		// null from getRole.
		roles = new HashMap<String,String>();
		roles.put("before_kick_off", "wait");
		roles.put("corner_kick_l",   "active");
		roles.put("corner_kick_r",   "active");
		roles.put("drop_ball",       "wait");
		roles.put("free_kick_l",     "medium");
		roles.put("free_kick_r",     "medium");
		roles.put("goal_kick_l",     "medium");
		roles.put("goal_kick_r",     "medium");
		roles.put("kick_in_l",       "active");
		roles.put("kick_in_r",       "active");
		roles.put("kick_off_l",      "medium");
		roles.put("kick_off_r",      "medium");
		roles.put("offside_l",       "medium");
		roles.put("offside_r",       "medium");
		roles.put("play_on",         "medium");
		roles.put("time_over",       "wait");
		// The player starts in its defensive zone until switchOffensive(true) is called.
		activeZone = defensive;
		defensiveZone = defensive;
		offensiveZone = offensive;
		
		// Rule set loaded once here and queried in every goTo call.
		fuzzy = new Fuzzy ();
		fuzzy.rulesGeneralLeftPlayers();
   }
	
	// For commands requiring more than 1 cycle to complete
	// the flag turnOrderSent holds back new turn orders and records lastOrderTime;
	// once delayWait cycles have passed the flag is cleared and the next call may issue a new order
	// A thread is not necesary
	
	public void searchBall(){
		lastCommand = "searchBall";
		double amountOfSpeed;
		// The first space-separated token of the speed condition is read as the current speed; any
		// failure falls back to 0, which leaves turns unscaled.
		try {
			String speedString = controller.getPlayerCondition ("speed");
            String[] speedComponents = speedString.split (" ");
			amountOfSpeed = Double.parseDouble (speedComponents[0]);
		} catch (Exception e) {
			amountOfSpeed = 0.0;
		}

		int cicloNo = controller.getTime();
		// Turns are scaled by 1 + 5 × speed; for example speed 0.2 gives factor 2, so a 30° ball
		// angle becomes a turn of 60.
		double inertiaMoment = 5;
		
		BallModel ballModel = controller.getBallModel();
		if (ballModel.isInitiated()) { // helps to keep continuity in data
			double direction = ballModel.getAngle(controller.getPosition());
			
			if (turnOrderSent == false) {
				turnOrderSent = true;
				lastOrderTime = cicloNo;
				double moment = (direction * (1+(inertiaMoment*amountOfSpeed)));
				// Clamped to ±180; for example a 100° angle at speed 0.2 gives 200, sent as 180.
				if (moment > 180) moment = 180;
				else if (moment < -180) moment = -180;
				controller.turn((int)(moment));
			} else {
				// While a turn is pending nothing is sent; the flag is only cleared here, so the
				// next turn goes out one call later.
				if (lastOrderTime + delayWait <= cicloNo) {
						turnOrderSent = false;
				}
			}
		} else if (turnOrderSent == false) {
			turnOrderSent = true;
			lastOrderTime = cicloNo;
			
			double searchMoment;
			// With no ball model the player spins by a fixed 40 scaled by speed, negative when at
			// y ≥ 0 and positive otherwise.
			if (controller.getPosition().getY() >= 0) {
				searchMoment = -40;
			} else {
				searchMoment = 40;
			}
			double moment = searchMoment * (1+(inertiaMoment*amountOfSpeed));
			controller.turn((int) moment);
		} else {
			// This branch waits delayWait − 1 cycles, so a search turn sent at cycle 10 can be
			// cleared at cycle 11.
			if (lastOrderTime + delayWait-1 <= cicloNo) {
				turnOrderSent = false;
			}
		}
	}
	
	public void searchMate(int number) {
		if(lastCommand.equals("searchMate"))
			controller.stop();
		lastCommand = "searchMate";
	}
	
	public void searchOpponent(int number) {
		if(lastCommand.equals("searchOpponent"))
			controller.stop();
		lastCommand = "searchOpponent";
	}
	
	public void goTo(Position position) {
		// Queued commands are cleared only when switching into goTo, so repeated goTo calls keep
		// earlier orders.
		if(!lastCommand.equals("goTo"))
			controller.stop();
		lastCommand = "goTo";
		double direction,distance,amountOfSpeed;
		try {
			String speedString = controller.getPlayerCondition("speed");
			String[] speedComponents = speedString.split(" ");
			amountOfSpeed = Double.parseDouble(speedComponents[0]);
		} catch (Exception e) {
			amountOfSpeed= 0;
		}
		
		double distanciaOponente;
        double anguloOponente;
        double velocidadOponente;
		try {
			// The nearest opponent supplies the fuzzy inputs; if none can be read, distance 60 and
			// angle and speed 0 are used.
			MemberModel opon = controller.getNearestToLocation(controller.getPosition(), false);
			Position posOponente = opon.getPosition('p');
			distanciaOponente = posOponente.getDistanceTo(controller.getPosition());
            anguloOponente = controller.getPosition().getAngleFrom(posOponente);
            double angulo = posOponente.getAngle();
            // The opponent's angle in degrees is converted to radians before the sine; for example
            // 30° gives 100 × 0.5 = 50.
            velocidadOponente = 100 * Math.sin (angulo*0.0174532925199432957692222178613308);
		} catch (Exception e) {
			distanciaOponente = 60;
            anguloOponente = 0;
            velocidadOponente = 0;
		}
		
		int cicloNo = controller.getTime();
		
		double inertiaMoment = 5;
		direction = position.getAngleFrom(controller.getPosition());
		distance = position.getDistanceTo(controller.getPosition());

		// Adds the relative direction to the player's own facing angle; for example, 150 + 60 =
		// 210 becomes -150, and -210 becomes 150.
		double globalDirection = direction + controller.getPosition().getAngle();
        if (Math.abs (globalDirection) > 180) {
            globalDirection = globalDirection - Math.signum(globalDirection) * 360;
        }

        double[] outputs = fuzzy.getOutput(amountOfSpeed, distanciaOponente, velocidadOponente, anguloOponente);
        double FuzzyDirection = Math.floor(outputs[0]) + globalDirection;
          // dash power modifiers
        double dashPower = outputs[1] - 10;

		// Turns only when the target is more than 2° off the facing direction; a smaller error
		// goes straight to the dash step.
		if (Math.abs(direction) > 2) {
			if (turnOrderSent == false) {
				turnOrderSent = true;
				lastOrderTime = cicloNo;
				lastOrderWasTurn = true;
				double moment = (direction * (1+(inertiaMoment*amountOfSpeed)));
				if (moment > 180) moment = 180;
				else if (moment < -180) moment = -180;
				controller.turn((int)moment);
			} else {
				if (lastOrderTime + delayWait <= cicloNo) {
					turnOrderSent = false;
				}
			}
		}
		
		// No dash follows a turn sent in this same call, but while a turn is merely pending the
		// dash still goes out; within 1.8 of the target no dash is sent.
		if (!lastOrderWasTurn) {
			if (distance > 1.8) {
				controller.dash ((int)dashPower);
			}
		} else {
			lastOrderWasTurn = false;
		}
		
	}
	
	public void dribble(){
		if(lastCommand.equals("dribble"))
			controller.stop();
		lastCommand = "dribble";
	}
	
	public void pass(Position position){
		if(lastCommand.equals("pass"))
			controller.stop();
		lastCommand = "pass";
		double direction,distance;
		
		direction = position.getAngleFrom(controller.getPosition());
		distance = position.getDistanceTo(controller.getPosition());		
		// Kick power is 2.61 times the distance, truncated; for example a distance of 20 gives 52.
		distance = 2.61*distance;
		controller.kick((int)distance,(int)direction);	
		// lastCommand is left at "none" after the kick.
		lastCommand = "none";
	}
	
	/**
	 * Kicks at power 50 toward the nearest teammate in the world model; any exception, such as no
	 * mate found, is swallowed and no kick is sent.
	 */
	public void pass(){
		if (lastCommand.equals("pass"))
			controller.stop();
		lastCommand = "none";
		try {
			MemberModel nearest = controller.getNearestToLocation(controller.getPosition(), true);
			Position posMate = nearest.getPosition('p');
			double direction = posMate.getAngleFrom(controller.getPosition());
			controller.kick(50, (int) direction);
			
			lastCommand = "none";
		} catch (Exception e){			
		}
		
	}
	
	public void attack(){
		if(!lastCommand.equals("attack"))
			controller.stop();
		lastCommand = "attack";
	}
	
	public void defend(){
		if(!lastCommand.equals("defend"))
			controller.stop();
		lastCommand = "defend";
	}
	
	public void goalDefend(){
		if(!lastCommand.equals("goalDefend"))
			controller.stop();
		lastCommand = "goalDefend";
	}
	
	public void waitSignal(){
		// Unlike the other actions, waiting always clears queued commands.
		controller.stop();
		lastCommand = "wait";
	}
	
	public void setup(double x,double y,double z){
		controller.stop();
		// Ten fixed teammate positions seed the world model before the player moves.
		Vector<Position> mates = new Vector<Position>();
		mates.add(new Position(-50.5,0,0));
		mates.add(new Position(-20,-25,0));
		mates.add(new Position(-20,-5,0));
		mates.add(new Position(-20,5,0));
		mates.add(new Position(-20,25,0));
		mates.add(new Position(-10,0,0));
		mates.add(new Position(-6,-10,0));
		mates.add(new Position(-2,-18,0));
		mates.add(new Position(-3,0,0));
		mates.add(new Position(-2,18,0));
		controller.initWorldModel(mates);
		controller.move(initialPosition.getX(),initialPosition.getY());
		// Copy of the spot moved to, with angle 0.
		initPosition = new Position(initialPosition.getX(), initialPosition.getY(), 0.0);



		
	}
	
	public String getRole(String playMode){
		return roles.get(playMode);
	}
	
	public void catchBall(){
		if(lastCommand.equals("catchBall"))
			controller.stop();
		lastCommand = "catchBall";
	}
	
	public String getCurrentCommand(){
		return lastCommand;
	}
	
	public Zone getCurrentZone(){
		return activeZone;
	}
	
	public Zone getOffensiveZone(){
		return offensiveZone;
	}
	
	public Zone getDefensiveZone(){
		return defensiveZone;
	}
	public void switchOffensive(boolean state){
		if(state)
			activeZone = offensiveZone;
		else
			activeZone = defensiveZone;
	}
	
	public boolean isOffensive(){
		// True only when the active zone equals the offensive zone by Zone.equals.
		if(activeZone.equals(offensiveZone))
			return true;
		else
			return false;
	}

	@Override
	public String getName() {
		return null;
	}

	@Override
	public YLimits returnYLimits() {
		return yLimits;
	}
	
	public Position returnInitialPosition(){
		return initialPosition;
	}
}
