package gameStates.playerBehaviors.controller.information.modules.models.extras;

import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Ball;
import gameStates.playerBehaviors.controller.information.modules.models.BallModel;
import gameStates.playerBehaviors.controller.information.modules.models.MemberModel;
import gameStates.playerBehaviors.controller.information.modules.models.Position;

import java.util.HashSet;

public class Defensas {

	private Controller controller;
	private Ball ball;
	private BallModel ballModel;
	private int numberOfDefenders = 5;
	int size;
	int matesSize;
	int enemiesSize;
	
	double[] teamX=null;
	double[] teamY=null;
	Position[] team = null;
	double closestToTheBallPlayer;
	
	
	public void doAction(Controller controller){
		
		// The controller comes with each call, so the sizes and arrays follow this cycle's world
		// model.
		this.controller = controller;
		ballModel = controller.getBallModel();
		size = controller.getWorldModel().size();
		matesSize = controller.getTeamMates().size();
		enemiesSize = size - matesSize;
		teamX = new double[matesSize];
		teamY = new double[matesSize];
		team = new Position[matesSize];
		
		String teamName = this.controller.getTeamName();
		
		double ballPositionX = ballModel.getPosition().getX();
		double ballPositionY = ballModel.getPosition().getY();
		
		Position ballPosition = ballModel.getPosition();
		
		// The nearest mate's distance to the ball. With no mate known, this player is the nearest.
		double closestToTheBall = Double.MAX_VALUE;
		try {
			closestToTheBall = this.controller.getNearestToLocation(ballPosition, true).getDistance(ballPosition);
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		//arreglo de las coordenadas x y t, de los aliados en cualquier lugar del modelo
		int j = 0;
		for(int i=0;i<size&&j<matesSize;i++){
			if(controller.getWorldModel().elementAt(i).getTeamName().equals(teamName)){
					teamX[j]=this.controller.getWorldModel().elementAt(i).getPosition('p').getX();
					team[j] = this.controller.getWorldModel().elementAt(i).getPosition('p');
					teamY[j]=this.controller.getWorldModel().elementAt(i).getPosition('p').getY();
					j++;
			}
		}
		
		for(int i=0;i<matesSize;i++){
			if(team[i] != null && ballPositionX != teamX[i] && ballPositionY != teamY[i]){
				if(team[i].getDistanceTo(ballPosition) < closestToTheBall){
					closestToTheBallPlayer = team[i].getDistanceTo(ballPosition);
				}
			}
		}
		
		// Positions the defenders only when this player is not nearer the ball than every mate.
		if(closestToTheBall <= this.controller.getPosition().getDistanceTo(ballPosition) && numberOfDefenders == 5){
			
			// w = width, l = lenght
			
			double w = 68.0;
			
			// l grows with ball x on the left side and shrinks on the right. With ball x 0, l
			// stays 51.5.
			double l = 51.5;
			
			if(this.controller.getSide().equals("left"))
				l += ballModel.getPosition().getX();
			else
				l -= ballModel.getPosition().getX();
			
			// Largest distance from a slot to the edge of its zone for each shape. With w 68 and l
			// 51.5, the rectangle gives about 21.3 and the line about 27.1, so the rectangle wins.
			// The line wins only when l < w/2, which is 34.
			double rectangleFormationMaxDist = Math.sqrt(Math.pow(w/4, 2) + Math.pow(l/4, 2));
			double lineFormationMaxDist = Math.sqrt(Math.pow(w/8, 2) + Math.pow(l/2, 2));
			
			// Four zones for the defenders left when one goes for the ball.
			Position[] optimalPositions = new Position[numberOfDefenders - 1];
			
			if(lineFormationMaxDist < rectangleFormationMaxDist) {
				
				double lineAbscissa = 0;
				
				// Line slot x is l/2 from the offset; l 30 on the left gives -36.5. The y values
				// are ±8.5 and ±25.5 for w 68.
				if(this.controller.getSide().equals("left"))
					lineAbscissa= l/2 - 51.5;
				else
					lineAbscissa = 51.5 - l/2;
				
				optimalPositions[0] = new Position(lineAbscissa, -w*3/8, 0);
				optimalPositions[1] = new Position(lineAbscissa, -w*1/8, 0);
				optimalPositions[2] = new Position(lineAbscissa, w*1/8, 0);
				optimalPositions[3] = new Position(lineAbscissa, w*3/8, 0);
				
			} else {
				// Two rows, at l/4 and at 3l/4 from the offset, each with y ±0.25w (±17 for w 68).
				double sideAbscissa = 0;
				
				if(this.controller.getSide().equals("left"))
					sideAbscissa = l/4 - 51.5;
				else
					sideAbscissa = 51.5 - l/4;
				
				optimalPositions[0] = new Position(sideAbscissa, -0.25*w, 0);
				optimalPositions[1] = new Position(sideAbscissa,0.25*w, 0);
				
				if(this.controller.getSide().equals("left"))
					sideAbscissa = 3*l/4  - 51.5;
				else
					sideAbscissa = 51.5 - 3*l/4;
				
				optimalPositions[2] = new Position(sideAbscissa,-0.25*w,0);
				optimalPositions[3] = new Position(sideAbscissa,0.25*w,0);
			}
			
			Position targetPoint=null;
			Position closestToTargetPoint=null;
			
			// Make easier the future acceses
			HashSet<Position> playersSet = new HashSet<Position>();					
			// This player is free too, and is known below by this same object.
			Position myPosition = this.controller.getPosition();
			playersSet.add(myPosition);
			// Players whose distance to the ball equals closestToTheBall are left out of the slot
			// assignment.
			for(int i = 0; i < team.length; i++) {
				// Not compare the mate who goes for the ball
				if (team[i] != null && team[i].getDistanceTo(ballPosition) != closestToTheBall)
					playersSet.add(team[i]);
			}
						
			// Defenders in zone selection algorithm
			for(int i = 0; i < optimalPositions.length; i++) {				
				targetPoint = optimalPositions[i];
				closestToTargetPoint = playersSet.iterator().next();
				for(Position p2: playersSet) {
					
					if(p2.getDistanceTo(targetPoint) < closestToTargetPoint.getDistanceTo(targetPoint)) {
						closestToTargetPoint = p2;
					}
				}
				// The player removed and cant compare with himself
				playersSet.remove(closestToTargetPoint);
				// Closer positions algorithm
				if(closestToTargetPoint == myPosition) {
						return;
				}
			}			
		}
	}
}
