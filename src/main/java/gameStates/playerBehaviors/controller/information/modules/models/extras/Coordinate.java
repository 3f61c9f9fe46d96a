/*
 * Package-private point whose x and y are both multiplied by side at construction.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

class Coordinate{
    public double x;
    public double y;
    	
	public Coordinate(double x, double y, double side){
		this.x=x*side;
		this.y=y*side;
	}
	
}
