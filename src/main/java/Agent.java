/*
 * Runs one agent from connection until the time_over play mode. It connects a Controller with
 * args[0] and args[1], takes the first character of args[2] as the agent type and, for any type
 * but 'c', uses the behavior named by args[3]. Eight zones and squares, one PlayerBehavior per
 * name and one GameState per play-mode string are built, all sharing the same Controller. Each
 * loop step reduces the ball to a one-character state and hands it, with the current mode's
 * GameState, to PlayMode.
 */
import gameStates.BeforeKickOff;
import gameStates.CornerKickL;
import gameStates.CornerKickR;
import gameStates.DropBall;
import gameStates.FreeKickL;
import gameStates.FreeKickR;
import gameStates.GameState;
import gameStates.GoalKickL;
import gameStates.GoalKickR;
import gameStates.GoalL;
import gameStates.GoalR;
import gameStates.KickInL;
import gameStates.KickInR;
import gameStates.KickOffL;
import gameStates.KickOffR;
import gameStates.OffsideL;
import gameStates.OffsideR;
import gameStates.PlayOn;
import gameStates.TimeOver;
import gameStates.playerBehaviors.Adriano;
import gameStates.playerBehaviors.Alves;
import gameStates.playerBehaviors.Anonymous;
import gameStates.playerBehaviors.Casillas;
import gameStates.playerBehaviors.Cristiano;
import gameStates.playerBehaviors.Ibrahimovic;
import gameStates.playerBehaviors.Iniesta;
import gameStates.playerBehaviors.Kaka;
import gameStates.playerBehaviors.Messi;
import gameStates.playerBehaviors.Pique;
import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.Thiago;
import gameStates.playerBehaviors.Xavi;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Ball;
import gameStates.playerBehaviors.controller.information.modules.models.Square;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;
import gameStates.playerBehaviors.controller.information.modules.models.Zone;

import java.util.HashMap;
import java.util.Vector;

public class Agent {

   public static void main(String [] args)
   {
		int number=0;
		String side="";
		boolean on=true;
        // A seen ball at or below this distance counts as held ('h'): 1.2 gives 'h', 3.0 gives
        // 'b'.
        double myThreshold = 1.4;
        double otherThreshold = 10;
        int ontime=0;
        Vector<Square> squares = new Vector<Square>();
        Vector<Zone> zones = new Vector<Zone>();
        HashMap<String,GameState> states = new HashMap<String,GameState>(); 
        HashMap<String,PlayerBehavior> behaviors = new HashMap<String,PlayerBehavior>();         
        // Read outside the try, so a missing third argument ends main with an uncaught exception
        // before any connection.
        char agentType = args[2].charAt(0);
        Controller controller = null;
		try{
			controller = new Controller(args[1], args[0], agentType); //player or coach connect to server
			
            number = controller.getNumber();
            side = controller.getSide();
            double width = 26.25;
            double height = 17.0;
            // Squares and zones are added in the same order, so index i in each list has the same
            // pair of grid indices; every square shares one width and height.
            squares.add(new Square(width,height,-2,-1));
            squares.add(new Square(width,height,-1,-1));
            squares.add(new Square(width,height,1,-1));
            squares.add(new Square(width,height,2,-1));
            squares.add(new Square(width,height,-2,1));
            squares.add(new Square(width,height,-1,1));
            squares.add(new Square(width,height,1,1));
            squares.add(new Square(width,height,2,1));
            zones.add(new Zone(-2,-1));
            zones.add(new Zone(-1,-1));
            zones.add(new Zone(1,-1));
            zones.add(new Zone(2,-1));
            zones.add(new Zone(-2,1));
            zones.add(new Zone(-1,1));
            zones.add(new Zone(1,1));
            zones.add(new Zone(2,1));
            Squares map = new Squares(zones,squares);
            
            // Each behavior gets two zones by index into the list above; Casillas and Anonymous
            // get zone 0 twice. Only the one named by args[3] is used.
            behaviors.put("Adriano", new Adriano(controller,zones.elementAt(0), zones.elementAt(1)));
            behaviors.put("Alves",new Alves(controller,zones.elementAt(0), zones.elementAt(1)));
            behaviors.put("Casillas",new Casillas(controller,zones.elementAt(0), zones.elementAt(0)));
            behaviors.put("Cristiano", new Cristiano(controller,zones.elementAt(1), zones.elementAt(2)));
            behaviors.put("Ibrahimovic", new Ibrahimovic(controller,zones.elementAt(6), zones.elementAt(7)));
            behaviors.put("Iniesta", new Iniesta(controller,zones.elementAt(1), zones.elementAt(2)));
            behaviors.put("Messi", new Messi(controller,zones.elementAt(2), zones.elementAt(3)));
            behaviors.put("Pique", new Pique(controller,zones.elementAt(4), zones.elementAt(5)));
            behaviors.put("Kaka", new Kaka(controller,zones.elementAt(5), zones.elementAt(6)));
            behaviors.put("Thiago", new Thiago(controller,zones.elementAt(4), zones.elementAt(5)));
            behaviors.put("Xavi", new Xavi(controller,zones.elementAt(5), zones.elementAt(6)));
            
            behaviors.put("Anonymous", new Anonymous(controller,zones.elementAt(0),zones.elementAt(0)));   
                                                                                                  

			// Keys must match the play-mode strings the Controller reports, since the loop passes
			// states.get(currentMode) straight to perform.
			states.put("before_kick_off", new BeforeKickOff(side, controller, map));
			states.put("play_on", new PlayOn(side, controller, map));
			states.put("time_over", new TimeOver(side, controller, map));
			
			states.put("kick_off_l", new KickOffL(side, controller, map));
			states.put("kick_off_r", new KickOffR(side, controller, map));
			states.put("kick_in_l", new KickInL(side, controller, map));
			states.put("kick_in_r", new KickInR(side, controller, map));
			states.put("free_kick_l", new FreeKickL(side, controller, map));
			states.put("free_kick_r", new FreeKickR(side, controller, map));
			states.put("corner_kick_l", new CornerKickL(side, controller, map));
			states.put("corner_kick_r", new CornerKickR(side, controller, map));
			states.put("goal_kick_l", new GoalKickL(side, controller, map));
			states.put("goal_kick_r", new GoalKickR(side, controller, map));
			states.put("goal_l", new GoalL(side, controller, map));
			states.put("goal_r", new GoalR(side, controller, map));
			states.put("drop_ball", new DropBall(side, controller, map));
			states.put("offside_l", new OffsideL(side, controller, map));
			states.put("offside_r", new OffsideR(side, controller, map));
			
			PlayMode playMode = new PlayMode();
			// Type 'c' never gets a behavior or calls perform; it only steps the loop until
			// time_over.
			if(agentType != 'c')
			{
				playMode.setPlayerBehavior(behaviors.get(args[3]));
			}

			// 's' routes this first call to BeforeKickOff.setup, once, before the first getStep.
			char ballState='s';
			if(agentType != 'c')
				playMode.perform(states.get("before_kick_off"), ballState);	
									
			String lastPlayMode = "before_kick_off";
			char lastBallState='n';

			while(on){
				
				controller.getStep();

                ballState='n'; 
                Ball ball = controller.getBall();
                // The loop yields only 'n', 'h' or 'b' here, and 's' below, so teamHasBall and
                // opponentHasBall are never reached from it.
                if(ball.exist())
                {
			    		try{
			    			double ballDistance = ball.getValue("Distance");
			    			if(ballDistance <= myThreshold)
			    				ballState = 'h';
			    			else
			    				ballState = 'b';
			    		}catch(Exception e){
			    			// A failed distance read treats the ball as visible but not held.
			    			ballState = 'b';
			    		}
                }
                else
			    	ballState = 'n';
				
				String currentMode = controller.playMode();
				// A mode change overrides the ball state for that one step: play_on to goal_l
				// gives 's', so GoalL.setup runs, and the next goal_l step goes back to the
				// distance rule.
				if(!currentMode.equals(lastPlayMode))
				{
					lastPlayMode = currentMode;
					ballState = 'n';
					if(currentMode.equals("goal_r") || currentMode.equals("goal_l"))			
						ballState = 's';
				}
				if(agentType != 'c')
					playMode.perform(states.get(currentMode), ballState);
				

				// time_over still gets one perform call before the loop stops.
				if(currentMode.equals("time_over"))on = false;
			}
			// The catch below also disconnects, if the failure came after the Controller was
			// built.
			controller.disconnect();
		}catch(Exception e){
			System.err.println(e);
			e.printStackTrace();
			// An agent that fails mid-game still leaves the server.
			if(controller != null)
				controller.disconnect();
        }
    }
}
