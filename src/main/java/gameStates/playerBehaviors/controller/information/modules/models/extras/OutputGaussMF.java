/*
 * Output membership function holding a variable name, a label and a Gaussian's sigma and mean.
 * evaluation scales the curve's value at its own mean by a given degree, and publicate renders the
 * variable and label as a clause such as "speed is fast".
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

public class OutputGaussMF {

    public String variable;
    public String name;
    public double sigma;
    public double mean;

    /**
     * With this constructor the label stays "InputGauss"; the other three fields take the
     * arguments.
     */
    public OutputGaussMF(String var, double sigmaValue, double meanValue) {
        this.variable = "x";
        this.name = "InputGauss";
        this.sigma = 0.1;
        this.mean = 0.5;
        this.variable = var;
        this.sigma = sigmaValue;
        this.mean = meanValue;
    }

    public OutputGaussMF(String newname, String var, double sigmaValue, double meanValue) {
        this.variable = "x";
        this.name = "InputGauss";
        this.sigma = 0.1;
        this.mean = 0.5;
        this.variable = var;
        this.name = newname;
        this.sigma = sigmaValue;
        this.mean = meanValue;
    }

    public double evaluation(double mFValue) {
        double output;
        
        // Any exception from building or evaluating the Gaussian turns the result into 0.
        try {
            GaussFunction GF = new GaussFunction(this.sigma, this.mean);
            output = mFValue * GF.evaluate(this.mean);
        } catch (Exception err) {
            output = 0;
        }

        return output;
    }

    public String publicate() {
        return this.variable + " is " + this.name;
    }

}
