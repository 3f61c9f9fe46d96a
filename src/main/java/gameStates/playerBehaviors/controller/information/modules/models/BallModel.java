/*
 * Estimates the ball's field coordinates from a relative sighting and the observer's Position.
 * init turns a direction and distance into x and y and marks the model initiated. getAngle turns
 * the stored point back into an angle relative to another position. life counts updateBall calls
 * since the last init.
 */
package gameStates.playerBehaviors.controller.information.modules.models;

import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class BallModel {
	private int time;
	private int life;
	private double x;
	private double y;
	private double speed;
	private double direction;
	private boolean initiated;
	private Lock accessBlock = new ReentrantLock();
	private int actualStep;
	
	public BallModel() {
		initiated = false;
	}
	
	public void init(double direction, double distance, int time, Position position, int step) {
		accessBlock.lock();
		this. time = time;
		life = 0;
		// Absolute bearing in degrees, folded back once into the -180..180 range. Example: facing
		// 170 with direction 30 gives 200, which becomes -160.
		double ballAngle = position.getAngle() + direction;
		if(ballAngle > 180)
			ballAngle -= 360;
		if(ballAngle < -180)
			ballAngle += 360;
		
		// Example: an observer at (10,0) facing 90 who sees the ball at direction 0 and distance 5
		// places it at about (10,5).
		x = position.getX() + distance * Math.cos(Math.PI * ballAngle / 180);
		y = position.getY() + distance * Math.sin(Math.PI * ballAngle / 180);
		initiated = true;
		actualStep = step;
		accessBlock.unlock();
	}
	
	public void updateBall(int time) {
		life++;
	}
	
	public Position getPosition() {
		return new Position(x, y, 0);
	}
	
	public double getAngle(Position position) {
		// This is the bearing from position to the ball minus that position's facing, normalized
		// to (-180,180]. Example: ball at (0,5), observer at (0,0) facing 90 gives atan2 = 90, so
		// the result is 0.
		double angle = (180 * Math.atan2(y - position.getY(), x - position.getX()) / Math.PI) - position.getAngle();
		if(angle > 180)
			angle -= 360;
		if(angle<= -180)
			angle += 360;
		return angle;
	}
	
	public int getTime() {
		return time;
	}
	
	public int getLife() {
		return life;
	}
	
	public boolean isInitiated() {
		return initiated;
	}
	
	/**
	 * life and actualStep are kept.
	 */
	public void clear(int time) {
		x = 0;
		y = 0;
		this.time = time;
		initiated = false;
	}

	public int getActualStep() {
		return actualStep;
	}
}
