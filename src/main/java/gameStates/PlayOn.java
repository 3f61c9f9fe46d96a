package gameStates;

import gameStates.playerBehaviors.PlayerBehavior;
import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Ball;
import gameStates.playerBehaviors.controller.information.modules.models.BallModel;
import gameStates.playerBehaviors.controller.information.modules.models.Position;
import gameStates.playerBehaviors.controller.information.modules.models.Squares;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Action;
import gameStates.playerBehaviors.controller.information.modules.models.extras.MonteCarloP1;

import java.util.HashSet;

//Clase donde se definen las acciones a ejecutar durante el modo de juego normal

public class PlayOn implements GameState

{
	
	
	//Juego con una defensa de 5 jugadores
	
	private String side;
	//lado 
	
	private Controller controller;
	//Obtiene percepciones del mundo
	
	private Position currentTarget;
	//Target actual
	
	private String currentTargetName;
	//Nombre de Target actual
	
	private double catchAreaL;
	//Distancia a la cual los Goalie pueden atajar el balón
	
	private double catchAreaW;
	//Ancho del área donde se puede atrapar el balón
	
	private Squares map;
	//Mapa
	
	private int numberOfDefenders = 5;
	//Número de defensores
	
	public PlayOn(String side, Controller controller, Squares map)
	{
		
		// The target starts at the origin named "undefined" until ballInGame sets one.
		this.side = side;
		this.controller = controller;
		this.map = map;
		currentTargetName = "undefined";
		currentTarget = new Position(0,0,0);
		//inicializar del constructor
	}
	
	/**
	 * Acciones cuando el jugador tiene el balón, según su rol.
	 * 
	 */
	@Override
	public void hasBall(PlayerBehavior pb)
	{
		//PlayerBehavior obtiene el token asignado.
		char[] role = pb.getRole("play_on").toCharArray();//Lee los roles asignados
		 
		
		// Rebuilds the ball position from the player's heading plus the relative direction in
		// degrees. For example, a player at (0,0) heading 0 with direction 90 and distance 10 puts
		// the ball at about (0,10).
		double ballDistance = controller.getBallModel().getPosition().getDistanceTo(controller.getPosition());
		//distancia para determinar si está el balón lo bastante cerca
		
		double ballDirection = controller.getBallModel().getPosition().getAngleFrom(controller.getPosition());
		//dirección hacia la cuál debe moverse para estar frente el balón
		
		double ballAngle = controller.getPosition().getAngle() +ballDirection;
		//ángulo con norte y ajusta angulo del balón 
		
		double xBall = controller.getPosition().getX() + ballDistance * Math.cos(Math.PI * ballAngle / 180.0);
		//ajusta x
		
		double yBall = controller.getPosition().getY() + ballDistance * Math.sin(Math.PI * ballAngle / 180.0);
		//ajusta y
		
		Position ballPosition = new Position(xBall,yBall,0);
		//obtiene posición del balón.
		
		double distance; 
		//distancia hacia el balón
		
		double kickableMargin;
		//margen para patear el balón
		
				
		try 
		{
			// If either read throws, both values are reset, so even a distance that was read
			// becomes 2.0. Since 2.0 exceeds 0.7, the player chases the ball instead of kicking.
			distance = controller.getBall().getValue("Distance");
			kickableMargin = Double.parseDouble(controller.getPlayerTypeParameter(0, "kickable_margin"));
		}//Hay que obtener la distancia desde el balón hasta el jugador.
		catch (Exception e) 
		{
			distance = 2.0;
			kickableMargin = 0.7;
		}
		
		// Only the first letter of the role selects the branch, g, d, m or a, and any other letter
		// does nothing. The role string must be non-empty or role[0] throws.
		switch(role[0])
		{
			case 'g': 
			{
				// el portero pasa el balón
				pb.pass();
			}
				break;
			case 'd': 
			{
			//Defensa
				if(distance <= kickableMargin)
				{
					// Beyond X 27.5 the player shoots. Nearer its own side it passes, using the
					// Monte Carlo target if one exists.
					if ((controller.getPosition().getX()) > 27.5)
					{
						pb.attack();
						//Si se encuentra en el area pequeña de ataque desde donde es posible disparar el balón al arco
					}
					else
					{
						//MonteCarloP1 ...
						Action actionToPerform = MonteCarloP1.processMonteCarlo(controller);
				    	// An action of "none" means no target was chosen, so the plain pass()
				    	// without a position is used.
				    	if(!actionToPerform.getAction().equals("none"))
				    	{
				    		pb.pass(actionToPerform.getPosition());
				    	}
				    	else
				    	{
				    		pb.pass();
				    	}
					}
				}else{
					pb.goTo(ballPosition);
				}

			}
				break;
			case 'm': 
			{
				// Mediocampista
			
				if(distance <= kickableMargin)
				{
					if ((controller.getPosition().getX()) > 27.5)
					{
						pb.attack();
						//Si se encuentra en el area pequeña de ataque desde donde es posible disparar el balón al arco
					}
					else
					{
						//MonteCarloP1 ...
						Action actionToPerform = MonteCarloP1.processMonteCarlo(controller);
				    	if(!actionToPerform.getAction().equals("none"))
				    	{
				    		pb.pass(actionToPerform.getPosition());
				    	}
				    	else
				    	{
				    		pb.pass();
				    	}
					}
				}
				else{
					pb.goTo(ballPosition);
				}
			}
				break;
			case 'a': 
			{
				// Delantero
				
				if(distance <= kickableMargin)
				{
					if ((controller.getPosition().getX()) > 27.5)
					{
						pb.attack();
						//Si se encuentra en el area pequeña de ataque desde donde es posible disparar el balón al arco
					}
					else
					{
						//MonteCarloP1 ...
						Action actionToPerform = MonteCarloP1.processMonteCarlo(controller);
				    	if(!actionToPerform.getAction().equals("none"))
				    	{
				    		pb.pass(actionToPerform.getPosition());
				    	}
				    	else
				    	{
				    		pb.pass();
				    	}
					}
				}else{
					pb.goTo(ballPosition);
				}
			}
				break;			
		}	
	}

	/**********************************************************************************************************************************
	 *Cuando el equipo tiene el balón.
	 *Delantero: si el balón es pateable y está cerca del arco enemigo dispara, si no pasa el balón (MonteCarlo).
	 *Mediocampista: si el balón es pateable ataca o pasa el balón (MonteCarlo).
	 *Portero: busca el balón.
	 **********************************************************************************************************************************/
	@Override
	public void teamHasBall(PlayerBehavior pb)
	{
		// Offensive mode is switched on before the role check, so it applies to every role,
		// including those without a case here.
		pb.switchOffensive(true);
		char[] role = pb.getRole("play_on").toCharArray();
		double distance; 
		double kickableMargin;
		switch(role[0])
		{
			case 'g': 
			{			
				pb.searchBall();  
			}
				break;
			case 'm': 
			{
				//if the ball is kickable, the medium attacks or passes the ball
				try 
				{
					distance = controller.getBall().getValue("Distance");
					// The medium uses a fixed margin of 0.7 instead of the server's
					// kickable_margin. When out of reach, m and a do nothing in this state.
					kickableMargin = 0.7f;
				}
				catch (Exception e) 
				{
					kickableMargin = 0.7;
					distance = 2.0;
				}
				if(distance <= kickableMargin){
					
					// The medium shoots only when its X is below -10, and otherwise passes.
					if(controller.getPosition().getX() < -10)
					{
						pb.attack();
					}else
					{
						//MonteCarloP1 ...
						Action actionToPerform = MonteCarloP1.processMonteCarlo(controller);
				    	if(!actionToPerform.getAction().equals("none"))
				    	{
				    		pb.pass(actionToPerform.getPosition());
				    	}
				    	else
				    	{
				    		pb.pass();
				    	}

						
					}
				}
			}
				break;
			case 'a': 
			{
				//d)switch to ofensive mode
				//e)kick the ball 
				
				/*
				 *Si la distancia hasta la portería enemiga es suficiente chutar balón hacia la portería
				 * Si no se pasa el balón (MonteCarlo).
				 */
				try 
				{
					distance = controller.getBall().getValue("Distance");
					kickableMargin = Double.parseDouble(controller.getPlayerTypeParameter(0, "kickable_margin"));
				}
				catch (Exception e) 
				{
					kickableMargin = 0.7;
					distance = 2.0;
				}
				
				if(distance <= kickableMargin){
					
					// The attacker's shooting threshold here is X > 27.0.
					if(controller.getPosition().getX() > 27.0)
					{
						pb.attack();
					}else
					{
						//MonteCarloP1 ...
						Action actionToPerform = MonteCarloP1.processMonteCarlo(controller);
				    	if(!actionToPerform.getAction().equals("none"))
				    	{
				    		pb.pass(actionToPerform.getPosition());
				    	}
				    	else
				    	{
				    		pb.pass();
				    	}

					}					
				}	
			}
				break;
		}			
	}
	
	/********************************************************************************************************************************************************
	 * Se ocupa cuando el equipo esta defendiendo.
	 * Delantero: corre detrás del balón.
	 * Defensa: el más cercano al balón va hacia él; los demás se reparten en posiciones de formación.
	 * Portero: ataja si el balón está a su alcance, si no se desplaza dentro del área.
	 *********************************************************************************************************************************************************/
	@Override
	public void opponentHasBall(PlayerBehavior pb)
	{
		char[] role = pb.getRole("play_on").toCharArray();
		Position ballPosition = controller.getBallModel().getPosition(); //obtiene la posición del balón
		double ballDistance =ballPosition.getDistanceTo(controller.getPosition()); //Obtiene la distancia hacia el balón desde la posición actual.
		BallModel ballModel = controller.getBallModel();
		switch(role[0]){
			//case's a
			case 'a':
				//If the other team has the ball.
				pb.goTo(ballPosition);//corre detrás del balón.
				break;
			//case's d
			case 'd':
				/*
					Si el jugador es el más cercano al balón va por él.
					Si no, los defensas se reparten en las posiciones de la formación (línea o rectángulo).
				*/
				
				String  teamName = controller.getTeamName();
				double ballPositionX = ballModel.getPosition().getX();
	            double ballPositionY = ballModel.getPosition().getY();
	            int size = controller.getWorldModel().size();
	            int matesSize=controller.getTeamMates().size();
	            int enemiesSize = size - matesSize;
	            double [] teamX = new double[matesSize];
	            double [] teamY = new double[matesSize];
	            Position [] team = new Position [matesSize];
			    // If the nearest-mate lookup throws, no mate is known, so this player counts as the
			    // nearest, and the stack trace is printed.
			    double closestToTheBall = Double.MAX_VALUE;
			    
			    
			    try {
			    	//distancia del aliado más cercano al balón
					closestToTheBall = controller.getNearestToLocation(ballPosition, true).getDistance(ballPosition);
				} catch (Exception e) {
					e.printStackTrace();
				}
				// The slots take our team's world-model entries in order, wherever they stand among
				// the opponents. Slots left over, when fewer mates are modelled, keep 0 and null.
				int slot = 0;
				for (int i = 0; i < size && slot < matesSize; i++) {
		            if(controller.getWorldModel().elementAt(i).getTeamName().equals(teamName)){
		            	//crea un arreglo de coordenadas de los aliados
		            	teamX[slot] = controller.getWorldModel().elementAt(i).getPosition('p').getX();
		            	team[slot] = controller.getWorldModel().elementAt(i).getPosition('p');
		            	teamY[slot] = controller.getWorldModel().elementAt(i).getPosition('p').getY();
		            	slot++;
		            }
		        }
				
				// Se obtiene cada posición de los aliados
				// y se comparan con la posición del balón en coordenadas
				for (int i = 0; i < matesSize; i++) {
		            if(team[i]!=null&&ballPositionX!=teamX[i]&&ballPositionY!=teamY[i]
		            	&&(team[i].getDistanceTo(ballPosition)<closestToTheBall)
		            		)
		            {
		            	closestToTheBall = team[i].getDistanceTo(ballPosition);
		            }
		        }
				
				//is the closest to the ball.

				if (closestToTheBall>controller.getPosition().getDistanceTo(ballPosition)) {
					pb.goTo(ballPosition);
					//lo obliga a ir por el balón 
				}else{
					//wait with an eye at the ball
					if(numberOfDefenders==5)
					{
						//4 zones (2 centrals and 2 laterals)

						double w = 68.0;
						//width
						double l=51.5;
						//distance from the center line to the goal line
						if(controller.getSide().equals("left"))
						{
							// On the left side l becomes the distance from our goal line to the
							// ball. For example, ball X -11.5 gives l = 51.5 - 11.5 = 40. On the
							// right side the sign is mirrored.
							l+=ballModel.getPosition().getX();
						}
						else
						{
							l-=ballModel.getPosition().getX();
						}
						
						// Each formation splits the strip between our goal line and the ball into
						// zones and measures the worst-case distance from a zone's centre to its
						// corner. Four side-by-side lanes give sqrt((w/8)^2+(l/2)^2), and a 2x2
						// grid gives sqrt((w/4)^2+(l/4)^2). With l=40 the grid wins, 19.72 against
						// 21.73. With l=10 the line wins, 9.86 against 17.18.
						double rectangleFormationMaxDist=Math.sqrt(Math.pow(w/4.0, 2)+Math.pow(l/4.0, 2));
						double lineFormationMaxDist = Math.sqrt(Math.pow(w/8.0, 2)+Math.pow(l/2.0, 2));

						//The formation with the smaller maximum distance is chosen, with a zone for each
						//defender but the one going for the ball.
						Position [] optimalPositions = new Position[numberOfDefenders-1];
						if(lineFormationMaxDist<rectangleFormationMaxDist){
							//(almost) line distribution
							double lineAbscissa;
							//Dependiendo de cual lado esta haciendo le corresponde la posición de defensa.
							//controla la linea estrategica en la que va estar posicionada la defensa
							if(controller.getSide().equals("left"))
							{
								// The line sits halfway between our goal line and the ball. With
								// l=10 that is X = -46.5 on the left and 46.5 on the right.
								lineAbscissa = l/2.0-51.5;
							}
							else
							{
								lineAbscissa = 51.5-l/2.0;
							}
							
							// The four Y values ±25.5 and ±8.5 are the centres of four equal lanes
							// across the 68-wide pitch.
							optimalPositions[0]=new Position(lineAbscissa,-w*3.0 /8.0,0);
							optimalPositions[1]=new Position(lineAbscissa,-w*1.0 /8.0,0);
							optimalPositions[2]=new Position(lineAbscissa,w*1.0 /8.0,0);
							optimalPositions[3]=new Position(lineAbscissa,w*3.0 /8.0,0);							
						}
						else
						{
							//Square distribution
							
							//Dependiendo de cual lado esta haciendo le corresponde la posición de defensa.
							//controla la linea estrategica en la que va estar posicionada la defensa
							//Las primeras dos posiciones posteriores
							double sideAbscissa;
							if(controller.getSide().equals("left"))
							{
								// The rear pair stands a quarter of l from our goal line and the
								// front pair three quarters of l from it. Each pair sits at Y ±17,
								// the centres of the two pitch halves.
								sideAbscissa = l/4.0-51.5;
							}
							else
							{
								sideAbscissa = 51.5-l/4.0;
							}
							optimalPositions[0]=new Position(sideAbscissa,-0.25*w,0);
							optimalPositions[1]=new Position(sideAbscissa,0.25*w,0);
							//controla la linea estrategica en la que va estar posicionada la defensa
							//Las segundas dos posiciones posteriores
							if(controller.getSide().equals("left"))
							{
								sideAbscissa = l*3.0/4.0-51.5;
							}
							else
							{
								sideAbscissa = 51.5-l*3.0/4.0;
							}
							optimalPositions[2]=new Position(sideAbscissa,-0.25*w,0);
							optimalPositions[3]=new Position(sideAbscissa,0.25*w,0);
						}
						
						
						Position targetPoint= new Position(0,0,0);
						Position closestToTargetPoint= new Position(0,0,0);
						HashSet<Position> playersSet = new HashSet<Position>(); 
						//this player is one of the free ones, known below by this same object
						Position myPosition = controller.getPosition();
						playersSet.add(myPosition);
						for(int i = 0;i<team.length;i++)
						{
							//player NOT going to intercept the ball, he is one of the free ones
							if(team[i]!=null&&team[i].getDistanceTo(ballPosition)!=closestToTheBall){
								playersSet.add(team[i]);
							}
						}
						// Greedy assignment: each target point in order takes the nearest
						// still-free defender and removes it. The loop stops once this player is
						// picked, so targetPoint is then its own spot. If it is never picked,
						// targetPoint is the last target. This player stays in the set until it is
						// picked, so the set is never empty here.
						for(int i=0;i<optimalPositions.length;i++)
						{
							targetPoint=optimalPositions[i];
							
							closestToTargetPoint=playersSet.iterator().next();
							for(Position p2: playersSet)
							{
								if(p2.getDistanceTo(targetPoint)<closestToTargetPoint.getDistanceTo(targetPoint))
								{
									closestToTargetPoint=p2;
								}
							}
							//the closest free player to this target point has been found
							playersSet.remove(closestToTargetPoint);

							if(closestToTargetPoint==myPosition)
							{
								break;
							}
						}
						pb.goTo(targetPoint);
						//en cuanto se obtiene la ubicación se llama al goTo
					}
				}
				break;
			//end defender
			//case's g
			case 'g':
			//Si el balon esta dentro del area que puede atrapar entonces atrapalo.
				try {
					// A failure only resets catchAreaL to 2.0. catchAreaW keeps whatever value it
					// had.
					catchAreaL = Double.parseDouble(controller.getServerParameter("catchable_area_l"));
					catchAreaW= Double.parseDouble(controller.getServerParameter("catchable_area_w"));
				} catch (Exception e) {
					catchAreaL = 2.0;
				}
				if(ballDistance < catchAreaL )
					//si el balón está dentro del area de portería ataja.
					pb.catchBall();
				else{
					if(ballPosition.getX() < 0){
						double myY = controller.getPosition().getY();
						double myX = controller.getPosition().getX();
						// The goalie adjusts only while its Y stays within ±7 of the centre.
						// Outside that band it does not move, and it moves at all only when the
						// ball is in our half.
						if(myY <= 7 && myY >= -7)
						{
							//move one step in Y towards the ball
							double newY;
							if(myY > ballPosition.getY()) //balon mas abajo
										newY =myY - 1;
							else
										newY = myY + 1;
							double newX;
							//y1 = aY + b x1 = (y - b) / a
							if(myY > 0)
							{//porteria TOP
								// This places the goalie on a shallow V in front of the goal. With
								// newY 7 or -7, newX = -47.5. With newY 1, newX ≈ -49.64. A Y of
								// exactly 0 takes the lower branch.
								newX = (10.0/28.0) * (newY - 140.0);
							}
							else 
							{//porteria bot
								newX = -(10.0/28.0) * (newY + 140.0);
							}
							pb.goTo(new Position(newX,newY,0));
						}
					}
				}
				break;
		}
	}

	//===========================================================================================
	// Cuando el balón esta en juego
	//===========================================================================================
	@Override
	public void ballInGame(PlayerBehavior pb)
	{
	/*
	/ballInGame		: looks for the ball's position and uses information to move
	*/
		//Obtiene la información desde el PlayerBehavior la cual contiene el rol de cada uno
		pb.switchOffensive(true);
		String role = pb.getRole("play_on");
		double ballDistance;
		boolean seenBall = true;//indicate if the ball is in the visual object.
		
		//////////////////////////////////////
		//Portero                           //
		//////////////////////////////////////
		if(role.equals("goalie"))
		{
			// Obtiene la posición del balón.
			Position ballPosition = controller.getBallModel().getPosition();
			ballDistance = ballPosition.getDistanceTo(controller.getPosition());
			try {
			  //Obtiene la distancia a la cual el portero puede cachar el balón.
				catchAreaL = Double.parseDouble(controller.getServerParameter("catchable_area_l"));
				catchAreaW= Double.parseDouble(controller.getServerParameter("catchable_area_w"));
			} catch (Exception e) {
				catchAreaL = 2.0;
			}
			if(ballDistance < catchAreaL){ //si el balón está dentro del area de portería ataja.
				pb.catchBall();
			}else { //move in front of the goal
				if (ballPosition.getX() < 0)
				{
					//ball in our half: place on the goal line following the ball's Y
					double newX = -50;
					// The target Y is the ball's Y scaled by 2.5 over the ball's X distance from
					// -52.5. Ball (-27.5, 10) gives Y = 1.0. At ball X exactly -52.5 the division
					// is by zero.
					double newY = 2.5*ballPosition.getY()/(ballPosition.getX()+52.5);
					Position positionToGo = new Position(newX,newY,0);
					pb.goTo(positionToGo);
					currentTarget = positionToGo;
					currentTargetName = "position";
				}
				else
				{
					//go to the center of the goal
					Position positionToGo = new Position(-50,0,0);
					pb.goTo(positionToGo);
					currentTarget = positionToGo;
					currentTargetName = "position";
				}
			}			
		}else{
		/**************************
		//jugador de campo
		//*************************/
			Ball ball = controller.getBall();
			double ballDirection, ballX, ballY, ballAngle;
			ballX = ballY = 0.0;
			//intenta obtener la dirección y distancia del balón
			try {
				ballDirection = ball.getValue("Direction");
				ballDistance = ball.getValue("Distance");
			} catch (Exception e) {
				try {
					ballDirection = ball.getValue("Direction");
					ballDistance = 60;
				} catch (Exception x) {
					ballDirection = 0.0;
					ballDistance = 0;
					seenBall = false;
				}				
			}			
			if (seenBall)
			{//If i can see the ball.
				ballAngle = controller.getPosition().getAngle() + ballDirection;
				
				// This wraps the angle into (-180, 180], so 170 + 30 = 200 becomes -160. One
				// correction suffices only while the sum stays within ±540.
				if (ballAngle > 180)
				{
					ballAngle -= 360;
				}
				
				if (ballAngle < -180)
				{
					ballAngle += 360;
				}

				ballX = controller.getPosition().getX() + (ballDistance * Math.cos((Math.PI * ballAngle) / 180));
				ballY = controller.getPosition().getY() + (ballDistance * Math.sin((Math.PI * ballAngle) / 180));
				//Se obtiene XBALL, YBALL
				Position ballPosition = new Position(ballX,ballY,0);
				if(role.equals("defender"))//----------------Defensor  
				{
						//If the ball is in my zone-space:
						if(ballY>=pb.returnYLimits().getLowerLimit()&&ballY<=pb.returnYLimits().getUpperLimit() && ballX<0){
							// simply go to the ball.
							pb.goTo(ballPosition);
							currentTargetName = "ball";
							currentTarget = ballPosition;

						}
						else
						{
							//Move 5 units along the X axis towards the ball, staying on my initial line.
							if(ballX>controller.getPosition().getX())
							{
								Position goToWhere = new Position(controller.getPosition().getX()+5,pb.returnInitialPosition().getY(),0);
								pb.goTo(goToWhere);

								
							}
							else
							{
								Position goToWhere = new Position(controller.getPosition().getX()-5,pb.returnInitialPosition().getY(),0);
								pb.goTo(goToWhere);

							}
						}

				}
				
				else if(role.equals("medium"))////----------------Mediocampista
				{
							//If the ball is in my zone-space:
							if(ballY>=pb.returnYLimits().getLowerLimit()&&ballY<=pb.returnYLimits().getUpperLimit() && ballX<25.0&&ballX>-25){
								// simply go to the ball.
								pb.goTo(ballPosition);
								currentTargetName = "ball";
								currentTarget = ballPosition;

							}
							else
							{
								//Move 5 units along the X axis towards the ball, staying on my initial line.
								if(ballX>controller.getPosition().getX())
								{
									Position goToWhere = new Position(controller.getPosition().getX()+5,pb.returnInitialPosition().getY(),0);
									pb.goTo(goToWhere);
		
									
								}
								else
								{
									Position goToWhere = new Position(controller.getPosition().getX()-5,pb.returnInitialPosition().getY(),0);
									pb.goTo(goToWhere);

								}
							}
						
						
				}
				
				else if(role.equals("attacker"))//----------------Delantero
				{
						//If the ball is in my zone-space:
						if(ballY>=pb.returnYLimits().getLowerLimit() &&ballY<=pb.returnYLimits().getUpperLimit() &&ballX>-5){
							// simply go to the ball.
							pb.goTo(ballPosition);
							currentTargetName = "ball";
							currentTarget = ballPosition;

						}
						else
						{
							//Move 5 units along the X axis towards the ball, staying on my initial line.
							if(ballX>controller.getPosition().getX())
							{
								Position goToWhere = new Position(controller.getPosition().getX()+5,pb.returnInitialPosition().getY(),0);
								pb.goTo(goToWhere);

								
							}
							else
							{
								Position goToWhere = new Position(controller.getPosition().getX()-5,pb.returnInitialPosition().getY(),0);
								pb.goTo(goToWhere);

							}
						}
				}
			}//FIN DE: si puede ver el balón el jugador
			else
			{
				//We have not seen the ball.
				System.out.println("no la veo, me regreso");
				// Within ±3 of the initial Y the player scans for the ball. Otherwise it returns
				// to that Y, keeping its current X.
				if(controller.getPosition().getY() <= pb.returnInitialPosition().getY()+3&&controller.getPosition().getY() >= pb.returnInitialPosition().getY()-3)
				{
					//scan around for the ball because we have not seen it yet
					pb.searchBall();
				}else{
					//go back to our initial line.
					Position goToWhere = new Position(controller.getPosition().getX(),pb.returnInitialPosition().getY(),0);
					pb.goTo(goToWhere);

				}
					
			}	
		}
	}
	
	//===========================================================================================
	// cuando no hay balón
	//===========================================================================================
	@Override
	public void noBall(PlayerBehavior pb)
	{
	/*
	/noBall			: scans for the ball or returns to the initial position
	*/
		
		String role = pb.getRole("play_on");
		
		//If Im at my initial position then scan for the ball.
		if(((controller.getPosition().getY() <= pb.returnInitialPosition().getY()+3&&controller.getPosition().getY() >= pb.returnInitialPosition().getY()-3)&&
				(controller.getPosition().getX() <= pb.returnInitialPosition().getX()+3&&controller.getPosition().getX() >= pb.returnInitialPosition().getX()-3)) ||
				role.equals("goalie"))
		{
			pb.searchBall();
		}else{
			System.out.println("me regreso a mi posici\u221a\u2265n original "+role+" X " +pb.returnInitialPosition().getX() +" Y " +pb.returnInitialPosition().getY());
			// A role other than the three named ones, when outside the box, only prints and does
			// not move.
			if(role.equals("defender"))
			{
				System.out.println("a defender is returning");
				Position goToWhere = new Position(pb.returnInitialPosition().getX(),pb.returnInitialPosition().getY(),0);
				pb.goTo(goToWhere);
			}
			else if(role.equals("medium"))
			{
				System.out.println("a medium is returning");
				Position goToWhere = new Position(pb.returnInitialPosition().getX(),pb.returnInitialPosition().getY(),0);
				pb.goTo(goToWhere);
			}
			else if(role.equals("attacker"))
			{
				System.out.println("an attacker is returning");
				Position goToWhere = new Position(pb.returnInitialPosition().getX(),pb.returnInitialPosition().getY(),0);
				pb.goTo(goToWhere);
			}
		}
	}

	/**
	 * This state needs no per-player setup.
	 */
	@Override
	public void setup(PlayerBehavior pb)
	{

	}
}
