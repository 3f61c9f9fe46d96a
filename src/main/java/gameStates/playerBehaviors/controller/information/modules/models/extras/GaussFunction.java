package gameStates.playerBehaviors.controller.information.modules.models.extras;

public class GaussFunction {
	public double sigma = 0.1; //the higher the sigma the flatter the zone of aceptation
	public double mean = 0.5;
	
	/**
	 * Sigma must be positive because evaluate divides by sigma squared.
	 */
	public GaussFunction(double s, double m) throws Exception{
		if (s <= 0){
			throw new Exception("Sigma must be higher than 0");
		}
		sigma = s;
		mean = m;
	}
	
	/**
	 * exp(-(x-mean)^2 / (2 sigma^2)): this is 1 at the mean and about 0.607 one sigma away.
	 */
	public double evaluate(double x){
		return Math.pow(
				Math.E,
				-Math.pow(x-mean,2)/(2*Math.pow(sigma,2))		
				);
	}
}
