/*
 * Describes a named Gaussian fuzzy set on one variable and returns the membership degree of an
 * input through GaussFunction.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

public class InputGaussMF {
	
	public String variable = "x";
	public String name = "InputGauss";
	public double sigma = 0.1; //the higher the sigma the flatter the zone of aceptation
	public double mean = 0.5;
	
	
	public InputGaussMF(String var, double s, double m){
		this.variable = var;
		this.sigma = s;
		this.mean = m;
	}	
	
	public InputGaussMF(String newname,String var, double s, double m){
		this.variable = var;
		this.name = newname;
		this.sigma = s;
		this.mean = m;
	}	
	
	/**
	 * Degrees below 0.001 are cut to 0: with sigma 1 and mean 0, an input of 4 gives e^-8, about
	 * 0.00034, so the result is 0. If sigma is 0 or less, GaussFunction throws and the activation
	 * is 0.
	 */
	public double activation(double input){
		 double output= 0;
		 try{
			 GaussFunction GF = new GaussFunction(this.sigma, this.mean);
			 
			 output= GF.evaluate(input);
			 if (output < 0.001){
				 output= 0;
			 }			
		 }catch(Exception err){
			 output= 0;
		 }
		 return output;
	}
	
	public String publicate(){
		return this.variable+" is "+this.name;
	}
}
