/*
 * Describes one rectangular grid cell from a cell size and signed column and row indices, and
 * stores its bounds and centre. A positive index k covers [size*(k-1), size*k], and a zero or
 * negative index k covers [size*k, size*(k+1)]. So 1 covers [0,size], and -1 covers [-size,0].
 */
package gameStates.playerBehaviors.controller.information.modules.models;

public class Square {
	private double width, height;
	private double xMin;
	private double xMax;
	private double yMin;
	private double yMax;
	private double xProm;
	private double yProm;
	
	public Square(double width, double height, int x, int y) {
		this.height = height;
		this.width = width;
		
		// Example: with width 26.25, x = 2 gives [26.25, 52.5] and x = -1 gives [-26.25, 0]. x = 0
		// gives [0, 26.25], the same as x = 1.
		if(x > 0) {
			xMin = this.width * (x - 1);
			xMax = this.width * x;
			
			if(y > 0) {
				yMin = this.height * (y - 1);
				yMax = this.height * y;
			} else {
				yMin = this.height * y;
				yMax = this.height * (y + 1);
			}
		} else {
			xMin = this.width * x;
			xMax = this.width * (x + 1);
			
			if(y > 0) {
				yMin = this.height * (y - 1);
				yMax = this.height * y;
			} else {
				yMin = this.height * y;
				yMax = this.height * (y + 1);
			}
		}
		
		this.xProm = (xMin + xMax) / 2.;
		this.yProm = (yMin + yMax) / 2.;
	}
	
	public double getXProm() {
		return xProm;
	}
	
	public double getYProm() {
		return yProm;
	}
	
	/**
	 * The bounds are inclusive, so a point on a shared edge lies in both neighbouring cells.
	 */
	public boolean contains(Position position) {
		if(position.getX() >= xMin && position.getX() <= xMax && position.getY() >= yMin && position.getY() <= yMax)
			return true;
		else
			return false;
	}
	
	public static void main(String[] args) {
		// Cell x in [-26.25,0] and y in [0,17]. The origin sits on both edges, so this prints yes.
		Square square = new Square(52.5 / 2., 34. / 2., -1, 1);
		if(square.contains(new Position(0, 0, 0)))
			System.out.println("yes");
		else
			System.out.println("no");
	}
}
