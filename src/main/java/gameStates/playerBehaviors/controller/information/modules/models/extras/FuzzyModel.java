/*
 * Defuzzifies a rule base by weighted average. Each rule's firing strength from FuzzyRule weights
 * that rule's output center, and the weighted sum is divided by the total strength. getOutput1
 * uses every rule, while getOutput2 uses only rules that have a second output. When no rule fires,
 * the midpoint of the matching output range given to the constructor is returned.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

import java.util.Vector;

public class FuzzyModel {
	Vector <FuzzyRule> Rules = new Vector <FuzzyRule> ();
	
	double numerator1=0.0;
	double denominator1=0.0;
	
	double numerator2=0.0;
	double denominator2=0.0;
	
	double prom1 = 0.0;
	double prom2 = 0.0;
	
	int noOfRules = 0;

	public FuzzyModel(Vector<FuzzyRule> myRules, double minLimit1, double maxLimit1, double minLimit2, double maxLimit2){
		this.Rules = myRules;
		this.noOfRules = Rules.size();
		
		this.prom1 = (maxLimit1+minLimit1)/2;
		this.prom2 = (maxLimit2+minLimit2)/2;
	}
	
	public double getOutput1(double Input1,double Input2,double Input3,double Input4 )
	{
		numerator1 = 0.0;
		denominator1 = 0.0;
		for (int i=0; i<noOfRules; i++)
		{
			double h1 = Rules.get(i).evaluateRuleOut1(Input1, Input2, Input3, Input4);

			if (h1>0)
			{	double y1 = Rules.get(i).getCenter1();
			numerator1 += h1*y1;
			denominator1+=h1;
			}
		}
		// No rule fired, so the result is prom1: limits -10 and 30 give (30 + -10)/2 = 10.
		if (denominator1==0){
			denominator1 = 1;
			numerator1 = this.prom1;
		}
		// Two rules with strengths 0.5 and 0.25 and centers 10 and 40 give (0.5*10 + 0.25*40)/0.75
		// = 15/0.75 = 20.
		return numerator1/denominator1;//defuzificado (weighted)
	}
	
	public double getOutput2(double Input1,double Input2,double Input3,double Input4 )
	{
		numerator2 = 0.0;
		denominator2 = 0.0;
		for (int i=0; i<noOfRules; i++){
			
			if (Rules.get(i).hasSecondOut()){
				double h2;
				try{
					h2 = Rules.get(i).evaluateRuleOut2(Input1, Input2, Input3, Input4);
				}catch(Exception err){
					h2 = this.prom2;
				}
				if (h2>0){
					try{
						double y2 = Rules.get(i).getCenter2();
						numerator2 += h2*y2;
						denominator2+=h2;
					}catch(Exception err){
					}
				}
			}
		}
		
		if (denominator2==0){
			denominator2 = 1;
			numerator2 = this.prom2;
		}
		return numerator2/denominator2;//defuzificado (weighted)
	}
}
