/*
 * One fuzzy rule over four Gaussian input sets, with one or two Gaussian output sets. Its firing
 * strength is the minimum of the four input activations, whatever andOrIn holds. The second-output
 * evaluation gives the same value, but throws when there is no second output. getCenter1 and
 * getCenter2 return the output means that FuzzyModel weights, and publicate renders the rule as
 * text.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

public class FuzzyRule {
	public InputGaussMF Input1 = null;
	public InputGaussMF Input2 = null;
	public InputGaussMF Input3 = null;
	public InputGaussMF Input4 = null;
		
	public OutputGaussMF Output1 = null;
	public OutputGaussMF Output2 = null;
	
	public String andOrIn ="and";
	public String andOrOut ="and";
	public boolean [] notsArray = new boolean[6];
		
	public FuzzyRule(String andorin, InputGaussMF i1,
					InputGaussMF i2, InputGaussMF i3, InputGaussMF i4, 
					String andorout, OutputGaussMF out1, OutputGaussMF out2, boolean[] nots ){
			this.Input1 = i1;
			this.Input2= i2;
			this.Input3 = i3;
			this.Input4 = i4;			
			this.Output1 = out1;
			this.Output2 = out2;
			this.andOrIn = andorin;
			this.andOrOut = andorout;
			this.notsArray=nots;
		}
	
	public FuzzyRule(String andorin, InputGaussMF i1,
			InputGaussMF i2, InputGaussMF i3, InputGaussMF i4, 
			String andorout, OutputGaussMF out1, OutputGaussMF out2){
		this.Input1 = i1;
		this.Input2= i2;
		this.Input3 = i3;
		this.Input4 = i4;			
		this.Output1 = out1;
		this.Output2 = out2;
		this.andOrIn = andorin;
		this.andOrOut = andorout;
	}
	
	/**
	 * Single-output rule: Output2 stays null, so hasSecondOut is false and both getCenter2 and
	 * evaluateRuleOut2 throw.
	 */
	public FuzzyRule(String andorin, InputGaussMF i1,
			InputGaussMF i2, InputGaussMF i3, InputGaussMF i4, 
			OutputGaussMF out1){
		this.Input1 = i1;
		this.Input2= i2;
		this.Input3 = i3;
		this.Input4 = i4;			
		this.Output1 = out1;
		this.andOrIn = andorin;
	}
	
	/**
	 * Joins the four input descriptions with andOrIn and, after "then", adds the first output and,
	 * when present, andOrOut and the second output.
	 */
	public String publicate(){
		if(this.Output2 == null){
			String outMessage = "If "+this.Input1.publicate()+" "+this.andOrIn+" "+this.Input2.publicate()+" "+
			this.andOrIn+" "+this.Input3.publicate()+" "+this.andOrIn+" "+this.Input4.publicate()+" then "+
			this.Output1.publicate();
			return outMessage;		
		}else{
			String outMessage = "If "+this.Input1.publicate()+" "+this.andOrIn+" "+this.Input2.publicate()+" "+
			this.andOrIn+" "+this.Input3.publicate()+" "+this.andOrIn+" "+this.Input4.publicate()+" then "+
			this.Output1.publicate()+" "+this.andOrOut+" "+this.Output2.publicate();
			return outMessage;
		}
	}
	//no truth values in or/and
	public double evaluateRuleOut1(double valuei1, double valuei2, double valuei3, double valuei4)			
	{
		// The minimum acts as the AND: activations 0.9, 0.6, 0.8 and 0.3 give 0.3. Any input
		// activation of 0 means the rule does not fire.
		double mFHeight=  Math.min(
				Math.min(this.Input1.activation(valuei1),this.Input2.activation(valuei2)),
				Math.min(this.Input3.activation(valuei3),this.Input4.activation(valuei4))
				);
		return mFHeight;
	}
	
	public double evaluateRuleOut2(double valuei1, double valuei2, double valuei3, double valuei4) throws Exception{			
		if(this.Output2 == null){throw new Exception("The rule doesn't have a Secondary Output");}
		double mFHeight=  Math.min(
				Math.min(this.Input1.activation(valuei1),this.Input2.activation(valuei2)),
				Math.min(this.Input3.activation(valuei3),this.Input4.activation(valuei4))
				);
		return mFHeight;
		
	}
	
	public double getCenter1(){//return the defuzificated output
		return (this.Output1.mean);
	}
	
	public double getCenter2() throws Exception{//return the defuzificated output
		if(this.Output2 != null){
			return (this.Output2.mean);
		}else{
			throw new Exception("The rule doesn't have a Secondary Output");
		}
	}
	
	public boolean hasSecondOut(){
		if(this.Output2 != null){
			return true;
		}
		return false;
	}
}
