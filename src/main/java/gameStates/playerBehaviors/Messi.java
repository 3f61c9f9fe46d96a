/*
 * Controls one player through a Controller, recording each command's name in lastCommand so that
 * repeated or changed commands can stop the player first. Movement uses a turn throttle shared by
 * searchBall and goTo: a turn goes out at most once per wait period, and goTo skips its dash in
 * any call that turned. pass and attack kick at once and reset lastCommand to "none" so the next
 * command is not stopped. getRole reads a fixed play-mode table, and the active zone toggles
 * between the two zones passed in, starting defensive.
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

public class Messi implements PlayerBehavior
{

	private Controller controller;
	
	/**
	 * Starts as "none"; stop decisions compare against it, and the kicking commands reset it after
	 * kicking.
	 */
	private String lastCommand;
	private HashMap<String, String> roles;
	private Position initPosition;
	private Zone activeZone;
	private Zone offensiveZone;
	private Zone defensiveZone;
	private Fuzzy fuzzy;
	private boolean onSight = false;
	private boolean onTrack = false;
	private double suma = 0;	
	public Position initialPosition = new Position(-3.0, 0.0, 0.0);
	public YLimits yLimits = new YLimits(-12.5, 12.5);
	public String myName = "Messi";
	private int lastOrderTime = 0;
	/**
	 * Set when a turn is sent; cleared by a later call once lastOrderTime plus the wait is
	 * reached, blocking turns in between.
	 */
	private boolean turnOrderSent = false;
	private boolean lastOrderWasTurn = false; // marker if a dash must not be sent because a turn was send just before
	/**
	 * Cycles to wait after a turn before the flag may clear; searchBall's no-ball branch uses one
	 * cycle less.
	 */
	private int delayWait = 2;
	
	public Messi(Controller controller, Zone defensiveZone, Zone offensiveZone) {
		this.controller = controller;
		this.lastCommand = "none";
		this.roles = new HashMap();
		
		// Most modes map to "attacker" and both kick-offs to "active"; unknown modes give null
		// from getRole.
		this.roles.put("before_kick_off", "wait");
		this.roles.put("corner_kick_l", "attacker");
		this.roles.put("corner_kick_r", "attacker");
		this.roles.put("drop_ball", "wait");
		this.roles.put("free_kick_l", "attacker");
		this.roles.put("free_kick_r", "attacker");
		this.roles.put("goal_kick_l", "attacker");
		this.roles.put("goal_kick_r", "attacker");
		this.roles.put("kick_in_l", "attacker");
		this.roles.put("kick_in_r", "attacker");
		this.roles.put("kick_off_l", "active");
		this.roles.put("kick_off_r", "active");
		this.roles.put("offside_l", "attacker");
		this.roles.put("offside_r", "attacker");
		this.roles.put("play_on", "attacker");
		this.roles.put("time_over", "wait");
		
		activeZone = defensiveZone;
		this.defensiveZone = defensiveZone;
		this.offensiveZone = offensiveZone;
		
		fuzzy = new Fuzzy();
		fuzzy.rulesGeneralLeftPlayers();
		
	}

	public void searchBall() {
		lastCommand = "searchBall";
		
		if ( true ) {
			double s = 0;
			try {
				String sp = controller.getPlayerCondition("speed");
				String[] ss = sp.split(" ");
				// The first token of the speed condition is parsed as speed; any failure keeps s
				// at 0, making the turn gain exactly 1.
				s = Double.parseDouble(ss[0]);				
			} catch (Exception e) {
			}
			
			int cicloNo = controller.getTime();
			
			double k = 5.0;
			//TODO this must be modified to maximize speed
			
			// puede buscar varios ciclos seguidos (oscilar)
			BallModel b = controller.getBallModel();
			if ( b.isInitiated() ) {
				// turn to ball
				double angle = b.getAngle(controller.getPosition());
				if ( !turnOrderSent ) {
					// only send a turn order if none has just been sent
					turnOrderSent = true;
					lastOrderTime = cicloNo;
					// Scaled by 1 + k*s and clamped to ±180; e.g. angle 20 at speed 0.2 gives 20 ×
					// 2 = 40.
					double giro = angle * (1+(k*s));
					if ( giro > 180.0 )
						giro = 180.0;
					else if ( giro < -180.0 )
						giro = -180.0;
					controller.turn( (int) giro );
				}
				else {
					// With delayWait 2, a turn at cycle 5 lets a call from cycle 7 on clear the
					// flag; the next turn follows on a later call.
					if ( lastOrderTime + delayWait <= cicloNo )
						turnOrderSent = false;
				}
			}
			else {
				// if ball not detected
				if ( !turnOrderSent ) {
					turnOrderSent = true;
					lastOrderTime = cicloNo;
					double giro;
					// With no ball estimate, the player sweeps -40 when at or above y = 0 and +40
					// below it, times the speed gain.
					if ((controller.getPosition().getY()) >= 0) 
						giro = -40.0;
					else 
						giro = 40.0;
					giro = giro * (1+(k*s));
					controller.turn( (int) giro );
				}
				else {
					if ( lastOrderTime + delayWait-1 <= cicloNo )
						turnOrderSent = false;
				}
			}
			return;
		}
	}

	public void searchMate(int number) {
		if ( lastCommand.equals("searchMate") )
			controller.stop();
		
		lastCommand = "searchMate";
	}

	public void searchOpponent(int number) {
		if ( lastCommand.equals("searchOpponent") )
			controller.stop();
		
		lastCommand = "searchOpponent";
	}

	public void dribble() {
		if ( lastCommand.equals("dribble") )
			controller.stop();
		
		lastCommand = "dribble";
	}

	public void pass(Position position) {
		if ( lastCommand.equals("pass") )
			controller.stop();
		
		lastCommand = "pass";
		
		// calcular angulo relativo y distancia
		double angle=position.getAngleFrom(controller.getPosition());
		double dist=position.getDistanceTo(controller.getPosition());

		// lanzo directamente sin mirar angulo, potencia segun distancia
		int power = 25;
		// The thresholds are strict and checked upward; e.g. distance 20 gives 25, 30 gives 50, 45
		// gives 75 and 65 gives 100.
		if (dist>20){
			power=50;
		}
		if (dist>40){
			power=75;
		}
		if (dist>60){
			power=100;
		}
		controller.kick(power, (int) angle);

		// el comando es bloqueante, de manera que marcar el siguiente comando para que no intente pararlo
		// (y de paso para que cambie de funcion)
		lastCommand = "none";
		return;
	}

	public void pass() {
		if ( lastCommand.equals("pass") )
			controller.stop();
		
		// Set before the attempt and reset to "none" only after a kick, so if locating the
		// teammate throws, it stays "pass" and the next pass call stops first.
		lastCommand = "pass";
		
		try {
			MemberModel teammate = controller.getNearestToLocation( controller.getPosition(), true );
			Position teammateLoc = teammate.getPosition('p'); // p = predicted position -> the ideal one to search him at
			double b = teammateLoc.getAngleFrom(controller.getPosition());
			// Kicks at fixed power 50 toward the nearest member's predicted position.
			controller.kick(50, (int) b);
			lastCommand = "none";
		} catch ( Exception e ) { }
	}

	public void goTo(Position position) {
		
		// Stops only when entering goTo, so consecutive goTo calls do not interrupt movement.
		if ( !lastCommand.equals("goTo") )
			controller.stop();
		lastCommand = "goTo";
		
		double s = 0;
		try {
			String sp = controller.getPlayerCondition("speed");
			String[] ss = sp.split(" ");
			s = Double.parseDouble(ss[0]);				
		} catch (Exception e) {
		}
		
		double nearDis;
		double nearOrien;
		double nearHeading;
		try{
			// Any exception falls back to distance 60 and zero orientation and heading for the
			// fuzzy inputs.
			MemberModel mateClose = controller.getNearestToLocation(controller.getPosition(), false);
			Position posPlayer = mateClose.getPosition('p');
			nearDis = posPlayer.getDistanceTo(controller.getPosition());
			nearOrien= controller.getPosition().getAngleFrom(posPlayer);
			nearHeading = 100 * Math.sin(posPlayer.getAngle()*Math.PI/180);

		}
		catch(Exception e){
			nearDis=60.0;
			nearOrien= 0;
			nearHeading = 0;
		}
		
		int cicloNo = controller.getTime();
		
		// modelo de oscilacion
		double k = 5.0;
		
		// el angulo en el absoluto tiene que incluir nuestro angulo
		// de orientacion
		double angG = position.getAngleFrom(controller.getPosition());
		double dis = position.getDistanceTo(controller.getPosition());
		
		double angR = angG + controller.getPosition().getAngle();
		// An overshoot either way is wrapped: 200 becomes -160 and -200 becomes 160.
		if ( Math.abs(angR) > 180.0 )
			angR = angR - Math.signum(angR) * 360;

		double[] fuzzyOutput = fuzzy.getOutput(s, nearDis, nearHeading , nearOrien);
		double FuzzyDirection = Math.floor(fuzzyOutput[0]) + angR;
		// Dash power is the second fuzzy output minus 10.
		double dash = fuzzyOutput[1]-10;
		
		//TODO modify this to maximize speed
		if ( Math.abs(angG) > 2.0 ) {
			// Turns only when the target is more than 2 degrees off, using angG with the usual
			// gain and ±180 clamp.
			if ( !turnOrderSent ) {
				// only send a turn order if none has just been sent
				turnOrderSent = true;
				lastOrderTime = cicloNo;
				lastOrderWasTurn = true;
				double giro = angG * (1+(k*s));
				if ( giro > 180.0 )
					giro = 180.0;
				else if ( giro < -180.0 )
					giro = -180.0;
				controller.turn( (int) giro );
			}
			else {
				if ( lastOrderTime + delayWait <= cicloNo )
					turnOrderSent = false;
			}
		}
		
		// si no ha turn, mandar dash si no se ha llegado
		if ( !lastOrderWasTurn ) {
			// No dash within 1.8 of the target or in a call that turned; that call clears
			// lastOrderWasTurn so the next call may dash.
			if ( dis > 1.8 )
				controller.dash((int) dash);
		}
		else {
			// resetear lo de que se hizo un turn
			lastOrderWasTurn = false;
		}
	}

	public void attack() {
		if ( !lastCommand.equals("attack") )
			controller.stop();
		
		lastCommand = "attack";
		
		// tiro a puerta!
		Position p = controller.getPosition();
		double b = p.getAngle(); // position (do not use relative body angle)
		double x = p.getX();
		double y = p.getY();
		// Aims at (52.5, 0).
		double xG = 52.5;
		double yG = 0.0;
		// The angle to the aim point minus the body angle is truncated, then wrapped into [-180,
		// 180); e.g. at (42.5, 0) facing 30 it gives -30, and a raw 200 becomes -160.
		double a = (int) ((Math.atan2(yG-y,xG-x)*180/Math.PI)-b);
		if ( a >= 180 )
			a -= 360;
		if ( a < -180 )
			a += 360;
		controller.kick(50, (int) a);
		
		// chutar es un comando bloqueante, no intentar parar este comando otra vez
		this.lastCommand = "none";
		return;
	}

	public void defend() {
		if ( !lastCommand.equals("defend") )
			controller.stop();
		
		lastCommand = "defend";
	}

	public void goalDefend() {
		if ( !lastCommand.equals("goalDefend") )
			controller.stop();
		
		lastCommand = "goalDefend";
	}

	public void waitSignal() {
		controller.stop();
		lastCommand = "wait";
	}

	public void setup(double x, double y, double angle)
	{
		controller.stop();
		
		Vector<Position> globalPositions= new Vector<Position>();
		// These ten positions seed the world model at indices 0 to 9.
		globalPositions.add(new Position(-50.5, 0, 0)); // fills position 0
		globalPositions.add(new Position(-20, -25, 0));
		globalPositions.add(new Position(-20, -5, 0));
		globalPositions.add(new Position(-20, 5, 0));
		globalPositions.add(new Position(-20, 25, 0));
		globalPositions.add(new Position(-10, 0, 0));
		globalPositions.add(new Position(-6, -10, 0));
		globalPositions.add(new Position(-6, 10, 0));
		globalPositions.add(new Position(-2, -18, 0));
		globalPositions.add(new Position(-2, 18, 0));
		controller.initWorldModel(globalPositions);

		// Moves to initialPosition (-3, 0), and initPosition keeps a copy with angle 0.
		controller.move(initialPosition.getX(), initialPosition.getY());
		initPosition = new Position(initialPosition.getX(), initialPosition.getY(), 0);
	}

	public String getRole(String playMode) {
		return roles.get(playMode);
	}

	public String getCurrentCommand() {
		return lastCommand;
	}

	public void catchBall() {
		if ( lastCommand.equals("catchBall") )
			controller.stop();
		
		lastCommand = "catchBall";
	}

	public Zone getCurrentZone() {
		return activeZone;
	}
	
	public Zone getOffensiveZone() {
		return offensiveZone;
	}
	
	public Zone getDefensiveZone() {
		return defensiveZone;
	}

	public void switchOffensive( boolean state ) {
		if ( state ) {
			activeZone = offensiveZone;
		}
		else {
			activeZone = defensiveZone;
		}
	}

	public boolean isOffensive() {
		// Compares with equals, so if both zones are equal this returns true in either state.
		if ( activeZone.equals(offensiveZone) )
			return true;
		else
			return false;
	}
	
	public String getName()
	{
		return "Messi";
	}

	public YLimits returnYLimits()
	{
		return yLimits;
	}

	public Position returnInitialPosition()
	{
		return initialPosition;
	}

}
