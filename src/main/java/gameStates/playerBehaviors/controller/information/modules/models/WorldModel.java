/*
 * Keeps one player's memory of the other players and the ball, and rebuilds it each step under a
 * lock. The eight-argument updateWorld runs only when the player's step matches the shared Time
 * step. It ages remembered members, or drops those past lifeSpan or inside the view cone, then
 * appends this step's sightings. It then ages or clears the ball model and reinitializes it from a
 * fresh sighting. getNearestToLocation and getNearestToBall scan the member list by straight-line
 * distance.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

import gameStates.playerBehaviors.controller.information.modules.Player;
import gameStates.playerBehaviors.controller.information.modules.Time;

import java.util.HashMap;
import java.util.Vector;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WorldModel {
	private int myNumber;
	/**
	 * Age limit: members and the ball whose getLife() exceeds it are dropped or cleared in
	 * updateWorld.
	 */
	private int lifeSpan;
	private Vector<MemberModel> membersModel;
	private BallModel ball;
	/**
	 * Full width of the view cone in degrees; isInRange allows half of it on either side of the
	 * facing angle.
	 */
	private double visibleAngle;
	private String teamName;
	/**
	 * Held for the whole of the eight-argument updateWorld, so two such updates never interleave;
	 * the query methods here do not take it.
	 */
	private final Lock accessBlock = new ReentrantLock();
	/**
	 * Shared step clock; updateWorld ignores a player or a sighting whose step differs from it.
	 */
	private Time time;

	public WorldModel(int myNumber, int lifeSpan, double visibleAngle,String teamName, Time time) {
		this.myNumber = myNumber;
		this.lifeSpan = lifeSpan;
		this.visibleAngle = visibleAngle;
		this.membersModel = new Vector<MemberModel>();
		this.ball = new BallModel();
		this.teamName = teamName;
		this.time = time;
	}

	/**
	 * Compares the facing angle with the bearing to member, both in degrees, the difference taken
	 * the short way round. With visibleAngle 90, facing 0 and a member at offset (1,1), the
	 * bearing is 45 and 45 <= 45, so the member is in range; facing 175, a bearing of -175 is 10
	 * away.
	 */
	private boolean isInRange(Position member, Position me) {
		double angle = Math.abs(me.getAngle() - 180
				* Math.atan2(member.getY() - me.getY(), member.getX()
						- me.getX()) / Math.PI);
		if (angle > 180)
			angle = 360 - angle;
		if (angle > this.visibleAngle / 2.0) {
			return false;
		} else {
			return true;
		}
	}

	private double getDistance(Position p1, Position p2) {
		return Math.sqrt(Math.pow(p2.getX() - p1.getX(), 2)
				+ Math.pow(p2.getY() - p1.getY(), 2));
	}

	/**
	 * With isTeamMate set, only members whose team name equals this model's are considered. Ties
	 * keep the earlier entry because the comparison is strict: distances 3, 2, 2 give index 1.
	 * Throws when the list, or the filtered teammate list, is empty.
	 */
	public MemberModel getNearestToLocation(Position p, boolean isTeamMate)
			throws Exception {
		if (this.membersModel.size() > 0) {
			int Idx = 0;
			// the distance between your teammate's and the position
			if (isTeamMate) {
				Vector<MemberModel> TeamMates = new Vector<MemberModel>();
				for (int k = 0; k < this.membersModel.size(); k++) {
					if (this.membersModel.elementAt(k).getTeamName()
							.equals(this.teamName)) {
						TeamMates.add(this.membersModel.elementAt(k));
					}
				}
				if (TeamMates.size() > 0) {
					double min = this.getDistance(TeamMates.elementAt(0)
							.getPosition('p'), p);
					for (int k = 0; k < TeamMates.size(); k++) {
						Position mem = TeamMates.elementAt(k).getPosition('p');
						double dis = this.getDistance(mem, p);
						if (dis < min) {
							min = dis;
							Idx = k;
						}
					}
					return TeamMates.elementAt(Idx);
				} else {
					throw new Exception("There are no mates in the world model");
				}
			} else {
				// the distance between all the player's and the position
				double min = this.getDistance(this.membersModel.elementAt(0)
						.getPosition('p'), p);
				for (int k = 0; k < this.membersModel.size(); k++) {
					Position mem = this.membersModel.elementAt(k).getPosition(
							'p');
					double dis = this.getDistance(mem, p);
					if (dis < min) {
						min = dis;
						Idx = k;
					}
				}

				return this.membersModel.elementAt(Idx);
			}
		} else {
			throw new Exception("There are not other members in the world model");
		}
	}

	/**
	 * Same scan as the all-members branch of getNearestToLocation, against the ball model's
	 * position, so players of both teams count; throws if the ball is not initiated or no members
	 * are known.
	 */
	public MemberModel getNearestToBall() throws Exception {
		if (this.ball.isInitiated()) {
			if (this.membersModel.size() > 0) {
				int Idx = 0;
				Position BallPos = this.ball.getPosition();
				// the distance between all the player's and the position
				double min = this.getDistance(this.membersModel.elementAt(0)
						.getPosition('p'), BallPos);
				for (int k = 0; k < this.membersModel.size(); k++) {
					Position mem = this.membersModel.elementAt(k).getPosition(
							'p');
					double dis = this.getDistance(mem, BallPos);
					if (dis < min) {
						min = dis;
						Idx = k;
					}
				}

				return this.membersModel.elementAt(Idx);
			} else {
				throw new Exception(
						"There are not other members in the world model");
			}
		} else {
			throw new Exception("The ball is not in the model");
		}
	}
	
	public void updateWorld(HashMap<String, String> members,String ball, int actualStep){
		
	}

	/**
	 * Discards every remembered member, then adds one model per position, tagged with team and
	 * with the other constructor arguments zero.
	 */
	public void initWorldModel(Vector<Position> teamMatePositions, String team) {
		this.membersModel.clear();
		for (int i = 0; i < teamMatePositions.size(); i++){
			MemberModel m = new MemberModel(team, 0, 0, teamMatePositions.elementAt(i).getX(), teamMatePositions.elementAt(i).getY(), 0, 0);
			this.membersModel.add(m);
		}		
	}

	public void updateWorld(Vector<Member> members, Ball ball, int actualStep,
			double x, double y, double angle,
			double neckAngle, Player player) {
		this.accessBlock.lock();
		// If the player's step lags the shared clock, the model is left untouched; the lock is
		// still taken and released.
		if (player.getActualStep() == this.time.getStep()) {
			Vector<Integer> ElementsToErase = new Vector<Integer>();
			for (int k = 0; k < this.membersModel.size(); k++) {
				// After step 0, a remembered member survives only if it is within lifeSpan and
				// outside the view cone. At step 0, only members inside the cone are dropped, and
				// none are aged.
				if (actualStep > 0) {
					if ((this.membersModel.elementAt(k).getLife() <= this.lifeSpan)
							&& !this.isInRange(
									this.membersModel.elementAt(k).getPosition(
											'p'), player.getPosition())) {
						this.membersModel.elementAt(k).updatePlayer(actualStep);
					} else {
						ElementsToErase.add(k);
					}
				} else {
					if (this.isInRange(this.membersModel.elementAt(k)
							.getPosition('p'), player.getPosition())) {
						ElementsToErase.add(k);
					}
				}
			}
			// Indices were collected in ascending order, so each earlier removal shifts the rest
			// down by one: erasing [1, 3] removes 1, then 3 - 1 = 2. The subtraction yields an
			// int, so Vector.remove(int) is chosen, not remove(Object).
			for (int k = 0; k < ElementsToErase.size(); k++) {
				this.membersModel.remove(ElementsToErase.elementAt(k) - k);
			}
			for (int k = 0; k < members.size(); k++) {
				if (members.elementAt(k).getActualStep() == this.time.getStep()) {
					String team = members.elementAt(k).getTeam();
					MemberModel m;
					boolean see = true;
					// Uses distance and direction when both are present, with body facing
					// defaulting to 0. With direction alone, distance is 0. With neither, the
					// sighting is not added.
					try {
						double distance = members.elementAt(k)
								.getValue("Distance");
						double dir = members.elementAt(k)
								.getValue("Direction");
						double facingDir;
						try{
							facingDir = members.elementAt(k)
								.getValue("BodyFacingDir");
						}catch(Exception e){
							facingDir = 0;
						}
						int number = members.elementAt(k).getNumber();
						m = new MemberModel(team, number, dir, distance,
								actualStep, player.getPosition(), facingDir);
					} catch (Exception e) {
						try{
						double dir = members.elementAt(k)
						.getValue("Direction");
						int number = members.elementAt(k).getNumber();
						m = new MemberModel(team,number,dir,0,actualStep,player.getPosition(),0);
						
						}catch(Exception ex){
						int number = members.elementAt(k).getNumber();
						m = new MemberModel(team,number,0,0,actualStep,player.getPosition(),0);
						see = false;
						}
					}
					if(see){
					this.membersModel.add(m);
					}
				}
			}

			// UPDATING THE BALL
			if (this.ball.getLife() > this.lifeSpan) {
				this.ball.clear(actualStep);
			} else {
				this.ball.updateBall(actualStep);
			}

			// A sighting overrides memory: the model is cleared and reinitialized, with missing
			// distance, then direction, falling back to 0.
			if (ball.exist()) {
				this.ball.clear(actualStep);
				try {
					double dir = ball.getValue("Direction");
					double dist = ball.getValue("Distance");
					this.ball.init(dir, dist, actualStep, player.getPosition(),this.time.getStep());
				} catch (Exception e) { // just has a direction
					try {
						double dir = ball.getValue("Direction");
						this.ball.init(dir, 0, actualStep, player.getPosition(),this.time.getStep());
					} catch (Exception ex) { // THE BALL WAS SEEN CLOSE
												// ENOUGH TO FIND IT BUT
												// NOT SHOWED BY THE
												// MESSAGE
						this.ball.init(0, 0, actualStep, player.getPosition(),this.time.getStep());
					}
				}
			}
		}
		this.accessBlock.unlock();
	}

	/**
	 * Returns the live list, not a copy, without taking the lock.
	 */
	public Vector<MemberModel> getWorldModel() {
		return this.membersModel;
	}
	
	public BallModel getBallModel(){
		return this.ball;
	}
}
