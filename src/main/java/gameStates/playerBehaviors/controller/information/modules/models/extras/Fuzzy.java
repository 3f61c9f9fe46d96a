/*
 * Turns four crisp readings (the player's own speed, a distance, an opponent's speed and an
 * opponent's location) into two numbers by way of a fuzzy rule table, and returns both on request.
 * Each rules method builds fresh input terms, three per input, plus output terms for Direction and
 * Power. It then appends one rule for every one of the 3×3×3×3 = 81 label combinations and stores
 * a new FuzzyModel in the Robocup field. getOutput evaluates whichever model is stored and writes
 * the two results into one shared array. A rules method has to run before getOutput, and each
 * later rules call replaces the stored model.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

import java.util.Vector;

/**
 * The four rules methods build identical term definitions except for GoSlow's last number, which
 * is 65 in the general tables and 70 in the aggressive ones. Apart from that they differ only in
 * Direction consequents. Power in every table depends on the MySpeed label alone. A change to a
 * term or to a rule pattern therefore has to be copied into each method by hand to keep the tables
 * consistent.
 */
public class Fuzzy {
	/**
	 * Every getOutput call reuses this array instead of allocating a new one. Both slots are
	 * overwritten and the same reference is returned, so a caller that keeps one result and calls
	 * getOutput again will see the kept values change.
	 */
	double[] fuzzyOutput=new double[2];
	/**
	 * Holds the last value written to slot 0. It starts at 0 and only getOutput changes it, so it
	 * reads 0 until the first successful evaluation.
	 */
	double out1=0;
	/**
	 * Holds the last value written to slot 1 and follows the same lifecycle as out1: it reads 0
	 * until getOutput has run once.
	 */
	double out2=0;
	/**
	 * Stays null until one of the rules methods runs. getOutput calls methods on it, so calling
	 * getOutput first throws a NullPointerException. Each rules method assigns a newly built
	 * model, so the most recent rules call alone decides what getOutput computes.
	 */
	FuzzyModel Robocup;
	
	/**
	 * Installs the general table for the left side. Steering consequents (TurnLeft or TurnRight)
	 * appear only at Close and Medium distance. A slow opponent at Center steers TurnRight here,
	 * and that single cell is the only thing the matching right-side method changes. GoSlow ends
	 * in 65 in this table.
	 */
	public void rulesGeneralLeftPlayers(){
		// Rules are appended in a fixed nested order. The MySpeed label is outermost (Reverse,
		// Slow, Fast), then Distance (Close, Medium, Far), then OpponentSpeed (GoingLeft, Slow,
		// GoingRight), and OpponentLocation (Left, Center, Right) changes fastest. A rule's number
		// is therefore 27·s + 9·d + 3·v + l + 1, with each index running from 0 to 2. For example,
		// Fast, Medium, Slow, Center gives 54 + 9 + 3 + 1 + 1 = 68, which is rule68. Every method
		// uses the same order, so equal rule numbers mean the same antecedents across all four.
		Vector<FuzzyRule> model= new Vector<FuzzyRule>();
		// The three MySpeed terms end in 0, .25 and .4, with third numbers .1, .09 and .08. The
		// spacing is uneven: .25 from Reverse to Slow but only .15 from Slow to Fast. Every rule
		// lists a MySpeed term as its first antecedent, and getOutput likewise passes its
		// own-speed argument first.
		InputGaussMF mySpeedReverse= new InputGaussMF("Reverse","MySpeed",.1,0);
		InputGaussMF mySpeedSlow= new InputGaussMF("Slow","MySpeed",.09,.25);
		InputGaussMF mySpeedFast= new InputGaussMF("Fast","MySpeed",.08,.4);
		
		// The Distance terms share 10 as their third number and step their last number by 30 (0,
		// 30, 60). Adding a fourth Distance term would mean adding a whole block of 27 rules in
		// every method, because the table holds one rule for each combination of the other three
		// inputs' labels.
		InputGaussMF distanceClose= new InputGaussMF("Close","Distance",10,0);
		InputGaussMF distanceMedium= new InputGaussMF("Medium","Distance",10,30);
		InputGaussMF distanceFar= new InputGaussMF("Far","Distance",10,60);
		
		// The OpponentSpeed terms sit symmetrically at -100, 0 and 100 with the same third number,
		// 30, so GoingLeft and GoingRight mirror each other about Slow. The rule table follows
		// that mirror: GoingLeft at Center pairs with TurnRight and GoingRight at Center with
		// TurnLeft.
		InputGaussMF oppSpeedGoingLeft= new InputGaussMF("GoingLeft","OpponentSpeed",30,-100);
		InputGaussMF oppSpeedSlow= new InputGaussMF("Slow","OpponentSpeed",30,0);
		InputGaussMF oppSpeedGoingRight= new InputGaussMF("GoingRight","OpponentSpeed",30,100);
		
		// OpponentLocation ends in -45, 0 and 45, the same three last numbers as the Direction
		// output terms. Center uses 15 while Left and Right use 17, so the two side terms differ
		// from the middle one in that number only.
		InputGaussMF oppLocationLeft= new InputGaussMF("Left","OpponentLocation",17,-45);
		InputGaussMF oppLocationCenter= new InputGaussMF("Center","OpponentLocation",15,0);
		InputGaussMF oppLocationRight= new InputGaussMF("Right","OpponentLocation",17,45);
		
		
		// These are the steering consequents. TurnLeft and TurnRight use 20, while StayCenter uses
		// 10. Every rule names exactly one of the three, as its first consequent.
		OutputGaussMF direction_turnLeft= new OutputGaussMF("TurnLeft","Direction",20,-45);
		OutputGaussMF direction_stayCenter= new OutputGaussMF("StayCenter","Direction",10,0);
		OutputGaussMF direction_turnRight= new OutputGaussMF("TurnRight","Direction",20,45);
		
		new OutputGaussMF("GoReverse","Power",20,0);
		// GoSlow (65 here) appears in the 27 Reverse-speed rules and GoFast (100) in the other 54.
		// Within one MySpeed block, distance, opponent speed and opponent location never change
		// the Power label. For example, rule1 through rule27 all carry GoSlow, and rule28 through
		// rule81 all carry GoFast.
		OutputGaussMF power_goSlow= new OutputGaussMF("GoSlow","Power",20,65);
		OutputGaussMF power_goFast= new OutputGaussMF("GoFast","Power",20,100);
		
		// Each Close and Medium block in this method follows one 3×3 pattern over opponent speed
		// and location. GoingLeft steers TurnRight only at Center. Slow steers TurnRight at Left
		// and Center and TurnLeft at Right. GoingRight steers TurnLeft only at Center. The
		// remaining four cells, a moving opponent at Left or Right, give StayCenter. rule35 is the
		// one exception in the whole table.
		FuzzyRule rule1= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule1);
		
		// The GoingLeft-at-Center cell carries TurnRight in all four methods and at every own
		// speed, though the aggressive methods confine it to Close range.
		FuzzyRule rule2= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goSlow);
		model.add(rule2);
		
		FuzzyRule rule3= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule3);
		
		// In all four tables a slow opponent at Left steers TurnRight, and at Right (rule6) it
		// steers TurnLeft. Only the Center cell between them, rule5, changes from one side's table
		// to the other's.
		FuzzyRule rule4= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goSlow);
		model.add(rule4);
		
		// This slow-opponent-at-Center cell is the one Direction consequent that separates the
		// left tables from the right ones. It is TurnRight here, while rulesGeneralRightPlayers
		// puts TurnLeft in the same positions (rules 5, 14, 32, 41, 59 and 68).
		FuzzyRule rule5= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnRight, power_goSlow);
		model.add(rule5);
		
		FuzzyRule rule6= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goSlow);
		model.add(rule6);
		
		FuzzyRule rule7= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule7);
		
		// This cell, an opponent going right at Center, mirrors rule2: TurnLeft against rule2's
		// TurnRight, just as the GoingRight and GoingLeft terms mirror each other about 0.
		FuzzyRule rule8= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goSlow);
		model.add(rule8);
		
		FuzzyRule rule9= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule9);
		
		// In this general table the Medium-distance rules repeat the Close pattern cell for cell.
		// rule11 matches rule2, rule14 matches rule5 and rule17 matches rule8, so Medium inputs
		// steer the same way as Close ones. The aggressive tables instead set all nine Medium
		// cells to StayCenter.
		FuzzyRule rule10= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule10);
		
		FuzzyRule rule11= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goSlow);
		model.add(rule11);
		
		FuzzyRule rule12= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule12);
		
		FuzzyRule rule13= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goSlow);
		model.add(rule13);
		
		FuzzyRule rule14= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_turnRight, power_goSlow);
		model.add(rule14);
		
		FuzzyRule rule15= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goSlow);
		model.add(rule15);
		
		FuzzyRule rule16= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule16);
		
		FuzzyRule rule17= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goSlow);
		model.add(rule17);
		
		FuzzyRule rule18= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule18);
		
		// Every Far rule in all four methods is StayCenter. At Far range the Direction consequent
		// never turns, and only the MySpeed label selects Power, which is GoSlow for these nine
		// Reverse-speed rules.
		FuzzyRule rule19= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule19);
		
		FuzzyRule rule20= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule20);
		
		FuzzyRule rule21= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule21);
		
		FuzzyRule rule22= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule22);
		
		FuzzyRule rule23= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule23);
		
		FuzzyRule rule24= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule24);
		
		FuzzyRule rule25= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule25);
		
		FuzzyRule rule26= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule26);
		
		FuzzyRule rule27= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule27);
		
		
		// Every rule from here to the end has GoFast as its Power consequent. The Reverse rules
		// above are the only GoSlow rules, so the Power consequent moves from 65 to 100 between
		// the Reverse and Slow own-speed labels, whatever the other three inputs are.
		FuzzyRule rule28= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule28);
		
		FuzzyRule rule29= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule29);
		
		FuzzyRule rule30= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule30);
		
		FuzzyRule rule31= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
		model.add(rule31);
		
		FuzzyRule rule32= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule32);
		
		FuzzyRule rule33= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
		model.add(rule33);
		
		FuzzyRule rule34= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule34);
		
		// rule35 is the one cell that breaks the pattern. With own speed Slow, Close range and an
		// opponent going right at Center, it gives StayCenter, while the same cell at Reverse
		// (rule8) and Fast (rule62) gives TurnLeft. All four methods keep this value, so the Slow
		// Close block has four turning rules where the Reverse and Fast Close blocks have five.
		FuzzyRule rule35= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule35);
		
		FuzzyRule rule36= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule36);
		
		// The Slow-speed Medium block follows the full pattern, including TurnLeft at
		// GoingRight-Center in rule44, which is the cell that rule35 leaves at StayCenter in the
		// Close block above.
		FuzzyRule rule37= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule37);
		
		FuzzyRule rule38= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule38);
		
		FuzzyRule rule39= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule39);
		
		FuzzyRule rule40= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
		model.add(rule40);
		
		FuzzyRule rule41= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule41);
		
		FuzzyRule rule42= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
		model.add(rule42);
		
		FuzzyRule rule43= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule43);
		
		FuzzyRule rule44= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goFast);
		model.add(rule44);
		
		FuzzyRule rule45= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule45);
		
		// Far again: nine StayCenter rules, now with GoFast, since the own-speed label is Slow.
		FuzzyRule rule46= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule46);
		
		FuzzyRule rule47= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule47);
		
		FuzzyRule rule48= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule48);
		
		FuzzyRule rule49= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule49);
		
		FuzzyRule rule50= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule50);
		
		FuzzyRule rule51= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule51);
		
		FuzzyRule rule52= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule52);
		
		FuzzyRule rule53= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule53);
		
		FuzzyRule rule54= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule54);
		
		
		
		
		// The Fast block copies the Reverse block's Direction consequents cell for cell, 54
		// positions on: rule56 matches rule2 and rule62 matches rule8. Only Power differs, with
		// GoFast in place of GoSlow. Unlike the Slow block, its GoingRight-at-Center cell in the
		// Close block is TurnLeft.
		FuzzyRule rule55= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule55);
		
		FuzzyRule rule56= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule56);
		
		FuzzyRule rule57= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule57);
		
		FuzzyRule rule58= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
		model.add(rule58);
		
		FuzzyRule rule59= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule59);
		
		FuzzyRule rule60= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
		model.add(rule60);
		
		FuzzyRule rule61= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule61);
		
		FuzzyRule rule62= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goFast);
		model.add(rule62);
		
		FuzzyRule rule63= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule63);
		
		// Fast and Medium: the same five turning cells as the Reverse Medium block. rule65 mirrors
		// rule11, and rule71 mirrors rule17.
		FuzzyRule rule64= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule64);
		
		FuzzyRule rule65= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule65);
		
		FuzzyRule rule66= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule66);
		
		FuzzyRule rule67= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
		model.add(rule67);
		
		FuzzyRule rule68= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule68);
		
		FuzzyRule rule69= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
		model.add(rule69);
		
		FuzzyRule rule70= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule70);
		
		FuzzyRule rule71= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goFast);
		model.add(rule71);
		
		FuzzyRule rule72= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule72);
		
		// The last nine rules, Fast at Far range, are all StayCenter with GoFast, like every Far
		// block.
		FuzzyRule rule73= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule73);
		
		FuzzyRule rule74= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule74);
		
		FuzzyRule rule75= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule75);
		
		FuzzyRule rule76= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule76);
		
		FuzzyRule rule77= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule77);
		
		FuzzyRule rule78= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule78);
		
		FuzzyRule rule79= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule79);
		
		FuzzyRule rule80= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule80);
		
		FuzzyRule rule81= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		// After this append the vector holds 81 rules with every label combination exactly once.
		// In this table 29 of them steer, 18 with TurnRight and 11 with TurnLeft, and the other 52
		// give StayCenter.
		model.add(rule81);
		
		
		// -45 and 45 equal the last arguments of TurnLeft and TurnRight, and 100 equals GoFast's.
		// All four methods pass the same four numbers.
		// The field changes only once the whole rule list is built.
		this.Robocup= new FuzzyModel(model, -45,45,0,100);
	}
/**
 * Installs the general right-side table. It builds the same terms as rulesGeneralLeftPlayers,
 * including GoSlow at 65, and the same 81 antecedents in the same order. Only the
 * slow-opponent-at-Center cell of each Close and Medium block changes, from TurnRight to TurnLeft.
 * That shifts the steering count to 12 TurnRight and 17 TurnLeft, still 29 turning rules in total.
 */
public void rulesGeneralRightPlayers(){
	// Rules go in with the same append order as the left method, so rule numbers line up between
	// the two. For example, Reverse, Medium, Slow, Center is 0 + 9 + 3 + 1 + 1 = 14 in both, and
	// cells of that kind are the only ones whose consequent differs.
	Vector<FuzzyRule> model= new Vector<FuzzyRule>();
	InputGaussMF mySpeedReverse= new InputGaussMF("Reverse","MySpeed",.1,0);
	InputGaussMF mySpeedSlow= new InputGaussMF("Slow","MySpeed",.09,.25);
	InputGaussMF mySpeedFast= new InputGaussMF("Fast","MySpeed",.08,.4);
	
	InputGaussMF distanceClose= new InputGaussMF("Close","Distance",10,0);
	InputGaussMF distanceMedium= new InputGaussMF("Medium","Distance",10,30);
	InputGaussMF distanceFar= new InputGaussMF("Far","Distance",10,60);
	
	InputGaussMF oppSpeedGoingLeft= new InputGaussMF("GoingLeft","OpponentSpeed",30,-100);
	InputGaussMF oppSpeedSlow= new InputGaussMF("Slow","OpponentSpeed",30,0);
	InputGaussMF oppSpeedGoingRight= new InputGaussMF("GoingRight","OpponentSpeed",30,100);
	
	InputGaussMF oppLocationLeft= new InputGaussMF("Left","OpponentLocation",17,-45);
	InputGaussMF oppLocationCenter= new InputGaussMF("Center","OpponentLocation",15,0);
	InputGaussMF oppLocationRight= new InputGaussMF("Right","OpponentLocation",17,45);
	
	
	OutputGaussMF direction_turnLeft= new OutputGaussMF("TurnLeft","Direction",20,-45);
	OutputGaussMF direction_stayCenter= new OutputGaussMF("StayCenter","Direction",10,0);
	OutputGaussMF direction_turnRight= new OutputGaussMF("TurnRight","Direction",20,45);
	
	new OutputGaussMF("GoReverse","Power",20,0);
	// GoSlow ends in 65, as in the left general table; only the aggressive methods raise it to 70.
	OutputGaussMF power_goSlow= new OutputGaussMF("GoSlow","Power",20,65);
	OutputGaussMF power_goFast= new OutputGaussMF("GoFast","Power",20,100);
	
	FuzzyRule rule1= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
	model.add(rule1);
	
	FuzzyRule rule2= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goSlow);
	model.add(rule2);
	
	FuzzyRule rule3= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
	model.add(rule3);
	
	FuzzyRule rule4= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goSlow);
	model.add(rule4);
	
	// This cell is TurnLeft here, where the left table has TurnRight. Across Left, Center and
	// Right, the slow-opponent row in this table reads TurnRight, TurnLeft, TurnLeft, against
	// TurnRight, TurnRight, TurnLeft in the left table.
	FuzzyRule rule5= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnLeft, power_goSlow);
	model.add(rule5);
	
	FuzzyRule rule6= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goSlow);
	model.add(rule6);
	
	FuzzyRule rule7= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
	model.add(rule7);
	
	FuzzyRule rule8= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goSlow);
	model.add(rule8);
	
	FuzzyRule rule9= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
	model.add(rule9);
	
	FuzzyRule rule10= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
	model.add(rule10);
	
	FuzzyRule rule11= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goSlow);
	model.add(rule11);
	
	FuzzyRule rule12= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
	model.add(rule12);
	
	FuzzyRule rule13= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goSlow);
	model.add(rule13);
	
	// The same Center change in the Reverse Medium block. Because Medium repeats the Close pattern
	// in the general tables, this cell matches rule5.
	FuzzyRule rule14= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_turnLeft, power_goSlow);
	model.add(rule14);
	
	FuzzyRule rule15= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goSlow);
	model.add(rule15);
	
	FuzzyRule rule16= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
	model.add(rule16);
	
	FuzzyRule rule17= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goSlow);
	model.add(rule17);
	
	FuzzyRule rule18= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
	model.add(rule18);
	
	FuzzyRule rule19= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
	model.add(rule19);
	
	FuzzyRule rule20= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
	model.add(rule20);
	
	FuzzyRule rule21= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
	model.add(rule21);
	
	FuzzyRule rule22= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
	model.add(rule22);
	
	FuzzyRule rule23= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
	model.add(rule23);
	
	FuzzyRule rule24= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goSlow);
	model.add(rule24);
	
	FuzzyRule rule25= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
	model.add(rule25);
	
	FuzzyRule rule26= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
	model.add(rule26);
	
	FuzzyRule rule27= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
	model.add(rule27);
	
	
	// From here on every rule has GoFast, as in the left table. The Slow and Fast blocks each
	// carry the right-side Center change in their Close and Medium sub-blocks.
	FuzzyRule rule28= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule28);
	
	FuzzyRule rule29= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
	model.add(rule29);
	
	FuzzyRule rule30= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule30);
	
	FuzzyRule rule31= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
	model.add(rule31);
	
	// The Center change at Slow own speed and Close range. rule35, three entries below, still
	// gives StayCenter, as in every table.
	FuzzyRule rule32= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnLeft, power_goFast);
	model.add(rule32);
	
	FuzzyRule rule33= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
	model.add(rule33);
	
	FuzzyRule rule34= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule34);
	
	FuzzyRule rule35= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
	model.add(rule35);
	
	FuzzyRule rule36= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule36);
	
	FuzzyRule rule37= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule37);
	
	FuzzyRule rule38= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
	model.add(rule38);
	
	FuzzyRule rule39= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule39);
	
	FuzzyRule rule40= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
	model.add(rule40);
	
	// The Center change in the Slow Medium block. rule44 below keeps TurnLeft for an opponent
	// going right at Center.
	FuzzyRule rule41= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_turnLeft, power_goFast);
	model.add(rule41);
	
	FuzzyRule rule42= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
	model.add(rule42);
	
	FuzzyRule rule43= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule43);
	
	FuzzyRule rule44= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goFast);
	model.add(rule44);
	
	FuzzyRule rule45= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule45);
	
	FuzzyRule rule46= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule46);
	
	FuzzyRule rule47= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
	model.add(rule47);
	
	FuzzyRule rule48= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule48);
	
	FuzzyRule rule49= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule49);
	
	FuzzyRule rule50= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
	model.add(rule50);
	
	FuzzyRule rule51= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule51);
	
	FuzzyRule rule52= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule52);
	
	FuzzyRule rule53= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
	model.add(rule53);
	
	FuzzyRule rule54= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule54);
	
	
	
	
	// The Fast block again copies the Reverse block's Direction consequents cell for cell,
	// including TurnLeft in rule59 and rule68 where the left table has TurnRight.
	FuzzyRule rule55= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule55);
	
	FuzzyRule rule56= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
	model.add(rule56);
	
	FuzzyRule rule57= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule57);
	
	FuzzyRule rule58= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
	model.add(rule58);
	
	// This Fast, Close cell is 54 positions after rule5 and carries the same TurnLeft.
	FuzzyRule rule59= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnLeft, power_goFast);
	model.add(rule59);
	
	FuzzyRule rule60= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
	model.add(rule60);
	
	FuzzyRule rule61= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule61);
	
	FuzzyRule rule62= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goFast);
	model.add(rule62);
	
	FuzzyRule rule63= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule63);
	
	FuzzyRule rule64= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule64);
	
	FuzzyRule rule65= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
	model.add(rule65);
	
	FuzzyRule rule66= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule66);
	
	FuzzyRule rule67= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
	model.add(rule67);
	
	// The last right-side Center change in this table; the Far block that follows never turns.
	FuzzyRule rule68= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_turnLeft, power_goFast);
	model.add(rule68);
	
	FuzzyRule rule69= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
	model.add(rule69);
	
	FuzzyRule rule70= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule70);
	
	FuzzyRule rule71= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goFast);
	model.add(rule71);
	
	FuzzyRule rule72= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule72);
	
	FuzzyRule rule73= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule73);
	
	FuzzyRule rule74= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
	model.add(rule74);
	
	FuzzyRule rule75= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule75);
	
	FuzzyRule rule76= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule76);
	
	FuzzyRule rule77= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
	model.add(rule77);
	
	FuzzyRule rule78= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule78);
	
	FuzzyRule rule79= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
	model.add(rule79);
	
	FuzzyRule rule80= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
	model.add(rule80);
	
	FuzzyRule rule81= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
	model.add(rule81);

	
	// Assigning the field discards whichever model an earlier rules call installed. The next
	// getOutput evaluates this right-side table.
	this.Robocup= new FuzzyModel(model, -45,45,0,100);
}
/**
 * Builds the aggressive left-side table. It makes two changes to rulesGeneralLeftPlayers. GoSlow's
 * last number rises from 65 to 70, and every Medium-distance rule becomes StayCenter, so steering
 * comes only from the three Close blocks. That leaves 14 turning rules (9 TurnRight, 5 TurnLeft)
 * and 67 StayCenter.
 */
public void rulesAgressiveLeft(){
	Vector<FuzzyRule> model= new Vector<FuzzyRule>();
	InputGaussMF mySpeedReverse= new InputGaussMF("Reverse","MySpeed",.1,0);
	InputGaussMF mySpeedSlow= new InputGaussMF("Slow","MySpeed",.09,.25);
	InputGaussMF mySpeedFast= new InputGaussMF("Fast","MySpeed",.08,.4);
	
	InputGaussMF distanceClose= new InputGaussMF("Close","Distance",10,0);
	InputGaussMF distanceMedium= new InputGaussMF("Medium","Distance",10,30);
	InputGaussMF distanceFar= new InputGaussMF("Far","Distance",10,60);
	
	InputGaussMF oppSpeedGoingLeft= new InputGaussMF("GoingLeft","OpponentSpeed",30,-100);
	InputGaussMF oppSpeedSlow= new InputGaussMF("Slow","OpponentSpeed",30,0);
	InputGaussMF oppSpeedGoingRight= new InputGaussMF("GoingRight","OpponentSpeed",30,100);
	
	InputGaussMF oppLocationLeft= new InputGaussMF("Left","OpponentLocation",17,-45);
	InputGaussMF oppLocationCenter= new InputGaussMF("Center","OpponentLocation",15,0);
	InputGaussMF oppLocationRight= new InputGaussMF("Right","OpponentLocation",17,45);
	
	
	OutputGaussMF direction_turnLeft= new OutputGaussMF("TurnLeft","Direction",20,-45);
	OutputGaussMF direction_stayCenter= new OutputGaussMF("StayCenter","Direction",10,0);
	OutputGaussMF direction_turnRight= new OutputGaussMF("TurnRight","Direction",20,45);
	
	new OutputGaussMF("GoReverse","Power",20,0);
	// GoSlow ends in 70 here, not 65. The 27 Reverse-speed rules therefore point at a Power term
	// 30 below GoFast instead of 35 below.
	OutputGaussMF power_goSlow= new OutputGaussMF("GoSlow","Power",20,70);
	OutputGaussMF power_goFast= new OutputGaussMF("GoFast","Power",20,100);
	
	// The Close blocks here keep the general left pattern exactly, from rule2 TurnRight through
	// rule8 TurnLeft. The two aggressive changes touch only GoSlow and the Medium rows.
	FuzzyRule rule1= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
	model.add(rule1);
	
	FuzzyRule rule2= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goSlow);
	model.add(rule2);
	
	FuzzyRule rule3= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
	model.add(rule3);
	
		FuzzyRule rule4= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goSlow);
		model.add(rule4);
		
		FuzzyRule rule5= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnRight, power_goSlow);
		model.add(rule5);
		
		FuzzyRule rule6= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goSlow);
		model.add(rule6);
		
		FuzzyRule rule7= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule7);
		
		FuzzyRule rule8= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goSlow);
		model.add(rule8);
		
		FuzzyRule rule9= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule9);
		
		FuzzyRule rule10= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule10);
		
		// In the general left table this GoingLeft-at-Center cell is TurnRight. Here all nine
		// Medium cells, this one included, give StayCenter.
		FuzzyRule rule11= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule11);
		
		FuzzyRule rule12= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule12);
		
		FuzzyRule rule13= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule13);
		
		FuzzyRule rule14= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule14);
		
		FuzzyRule rule15= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule15);
		
		FuzzyRule rule16= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule16);
		
		FuzzyRule rule17= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule17);
		
		FuzzyRule rule18= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule18);
		
		FuzzyRule rule19= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule19);
		
		FuzzyRule rule20= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule20);
		
		FuzzyRule rule21= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule21);
		
		FuzzyRule rule22= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule22);
		
		FuzzyRule rule23= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule23);
		
		FuzzyRule rule24= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule24);
		
		FuzzyRule rule25= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule25);
		
		FuzzyRule rule26= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule26);
		
		FuzzyRule rule27= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule27);
		
		
		// The Slow-speed block starts with GoFast. Its Close rows keep rule35 at StayCenter, so
		// they hold four turning rules against five in the Reverse and Fast Close rows: 5 + 4 + 5
		// = 14 in total.
		FuzzyRule rule28= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule28);
		
		FuzzyRule rule29= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule29);
		
		FuzzyRule rule30= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule30);
		
		FuzzyRule rule31= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
		model.add(rule31);
		
		FuzzyRule rule32= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule32);
		
		FuzzyRule rule33= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
		model.add(rule33);
		
		FuzzyRule rule34= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule34);
		
		FuzzyRule rule35= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule35);
		
		FuzzyRule rule36= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule36);
		
		FuzzyRule rule37= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule37);
		
		// Medium and Slow own speed: StayCenter here, where the general left table has TurnRight
		// in rule38.
		FuzzyRule rule38= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule38);
		
		FuzzyRule rule39= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule39);
		
		FuzzyRule rule40= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule40);
		
		FuzzyRule rule41= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule41);
		
		FuzzyRule rule42= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule42);
		
		FuzzyRule rule43= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule43);
		
		FuzzyRule rule44= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule44);
		
		FuzzyRule rule45= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule45);
		
		FuzzyRule rule46= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule46);
		
		FuzzyRule rule47= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule47);
		
		FuzzyRule rule48= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule48);
		
		FuzzyRule rule49= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule49);
		
		FuzzyRule rule50= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule50);
		
		FuzzyRule rule51= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule51);
		
		FuzzyRule rule52= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule52);
		
		FuzzyRule rule53= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule53);
		
		FuzzyRule rule54= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule54);
		
		
		
		
		// The Fast Close block copies the Reverse Close block cell for cell, from rule56 TurnRight
		// through rule62 TurnLeft, with GoFast instead of GoSlow.
		FuzzyRule rule55= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule55);
		
		FuzzyRule rule56= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule56);
		
		FuzzyRule rule57= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule57);
		
		FuzzyRule rule58= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
		model.add(rule58);
		
		FuzzyRule rule59= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule59);
		
		FuzzyRule rule60= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
		model.add(rule60);
		
		FuzzyRule rule61= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule61);
		
		FuzzyRule rule62= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goFast);
		model.add(rule62);
		
		FuzzyRule rule63= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule63);
		
		FuzzyRule rule64= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule64);
		
		// Another Medium cell set to StayCenter. rule65 is TurnRight in the general left table.
		FuzzyRule rule65= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule65);
		
		FuzzyRule rule66= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule66);
		
		FuzzyRule rule67= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule67);
		
		FuzzyRule rule68= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule68);
		
		FuzzyRule rule69= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule69);
		
		FuzzyRule rule70= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule70);
		
		FuzzyRule rule71= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule71);
		
		FuzzyRule rule72= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule72);
		
		// The Far rows are StayCenter in every table, aggressive or not, so both aggressive tables
		// give StayCenter at Medium and Far alike.
		FuzzyRule rule73= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule73);
		
		FuzzyRule rule74= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule74);
		
		FuzzyRule rule75= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule75);
		
		FuzzyRule rule76= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule76);
		
		FuzzyRule rule77= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule77);
		
		FuzzyRule rule78= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule78);
		
		FuzzyRule rule79= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule79);
		
		FuzzyRule rule80= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule80);
		
		FuzzyRule rule81= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule81);
	
	// Installs the aggressive left table as the model that getOutput uses next, replacing any
	// model set up earlier.
	this.Robocup= new FuzzyModel(model, -45,45,0,100);
}
/**
 * Combines the right-side and aggressive variations. Its Close blocks follow the right-side
 * pattern, with a slow opponent at Center giving TurnLeft. Medium and Far are all StayCenter, and
 * GoSlow ends in 70. The result is 6 TurnRight and 8 TurnLeft rules, with 67 StayCenter.
 */
public void rulesAgressiveRight(){
	Vector<FuzzyRule> model= new Vector<FuzzyRule>();
	InputGaussMF mySpeedReverse= new InputGaussMF("Reverse","MySpeed",.1,0);
	InputGaussMF mySpeedSlow= new InputGaussMF("Slow","MySpeed",.09,.25);
	InputGaussMF mySpeedFast= new InputGaussMF("Fast","MySpeed",.08,.4);
	
	InputGaussMF distanceClose= new InputGaussMF("Close","Distance",10,0);
	InputGaussMF distanceMedium= new InputGaussMF("Medium","Distance",10,30);
	InputGaussMF distanceFar= new InputGaussMF("Far","Distance",10,60);
	
	InputGaussMF oppSpeedGoingLeft= new InputGaussMF("GoingLeft","OpponentSpeed",30,-100);
	InputGaussMF oppSpeedSlow= new InputGaussMF("Slow","OpponentSpeed",30,0);
	InputGaussMF oppSpeedGoingRight= new InputGaussMF("GoingRight","OpponentSpeed",30,100);
	
	InputGaussMF oppLocationLeft= new InputGaussMF("Left","OpponentLocation",17,-45);
	InputGaussMF oppLocationCenter= new InputGaussMF("Center","OpponentLocation",15,0);
	InputGaussMF oppLocationRight= new InputGaussMF("Right","OpponentLocation",17,45);
	
	
	OutputGaussMF direction_turnLeft= new OutputGaussMF("TurnLeft","Direction",20,-45);
	OutputGaussMF direction_stayCenter= new OutputGaussMF("StayCenter","Direction",10,0);
	OutputGaussMF direction_turnRight= new OutputGaussMF("TurnRight","Direction",20,45);
	
	new OutputGaussMF("GoReverse","Power",20,0);
	// GoSlow ends in 70, as in rulesAgressiveLeft, so both aggressive tables share every term
	// definition.
	OutputGaussMF power_goSlow= new OutputGaussMF("GoSlow","Power",20,70);
	OutputGaussMF power_goFast= new OutputGaussMF("GoFast","Power",20,100);
	
	FuzzyRule rule1= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
	model.add(rule1);
	
	FuzzyRule rule2= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goSlow);
	model.add(rule2);
	
	FuzzyRule rule3= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
	model.add(rule3);
	
		FuzzyRule rule4= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goSlow);
		model.add(rule4);
		
		// TurnLeft in this slow-opponent-at-Center cell, as in the general right table, while
		// rulesAgressiveLeft has TurnRight here.
		FuzzyRule rule5= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnLeft, power_goSlow);
		model.add(rule5);
		
		FuzzyRule rule6= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goSlow);
		model.add(rule6);
		
		FuzzyRule rule7= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule7);
		
		FuzzyRule rule8= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goSlow);
		model.add(rule8);
		
		FuzzyRule rule9= new FuzzyRule("and",mySpeedReverse,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule9);
		
		FuzzyRule rule10= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule10);
		
		// Medium range: StayCenter, as in all nine Medium cells of both aggressive tables.
		FuzzyRule rule11= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule11);
		
		FuzzyRule rule12= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule12);
		
		FuzzyRule rule13= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule13);
		
		FuzzyRule rule14= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule14);
		
		FuzzyRule rule15= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule15);
		
		FuzzyRule rule16= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule16);
		
		FuzzyRule rule17= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule17);
		
		FuzzyRule rule18= new FuzzyRule("and",mySpeedReverse,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule18);
		
		FuzzyRule rule19= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule19);
		
		FuzzyRule rule20= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule20);
		
		FuzzyRule rule21= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule21);
		
		FuzzyRule rule22= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule22);
		
		FuzzyRule rule23= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule23);
		
		FuzzyRule rule24= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule24);
		
		FuzzyRule rule25= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goSlow);
		model.add(rule25);
		
		FuzzyRule rule26= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goSlow);
		model.add(rule26);
		
		FuzzyRule rule27= new FuzzyRule("and",mySpeedReverse,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goSlow);
		model.add(rule27);
		
		
		FuzzyRule rule28= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule28);
		
		FuzzyRule rule29= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule29);
		
		FuzzyRule rule30= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule30);
		
		FuzzyRule rule31= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
		model.add(rule31);
		
		// The right-side Center change at Slow own speed. rule35 keeps its StayCenter.
		FuzzyRule rule32= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnLeft, power_goFast);
		model.add(rule32);
		
		FuzzyRule rule33= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
		model.add(rule33);
		
		FuzzyRule rule34= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule34);
		
		FuzzyRule rule35= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule35);
		
		FuzzyRule rule36= new FuzzyRule("and",mySpeedSlow,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule36);
		
		FuzzyRule rule37= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule37);
		
		FuzzyRule rule38= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule38);
		
		FuzzyRule rule39= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule39);
		
		FuzzyRule rule40= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule40);
		
		FuzzyRule rule41= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule41);
		
		FuzzyRule rule42= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule42);
		
		FuzzyRule rule43= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule43);
		
		FuzzyRule rule44= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule44);
		
		FuzzyRule rule45= new FuzzyRule("and",mySpeedSlow,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule45);
		
		FuzzyRule rule46= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule46);
		
		FuzzyRule rule47= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule47);
		
		FuzzyRule rule48= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule48);
		
		FuzzyRule rule49= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule49);
		
		FuzzyRule rule50= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule50);
		
		FuzzyRule rule51= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule51);
		
		FuzzyRule rule52= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule52);
		
		FuzzyRule rule53= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule53);
		
		FuzzyRule rule54= new FuzzyRule("and",mySpeedSlow,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule54);
		
		
		
		
		FuzzyRule rule55= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule55);
		
		FuzzyRule rule56= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationCenter,"and",direction_turnRight, power_goFast);
		model.add(rule56);
		
		FuzzyRule rule57= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule57);
		
		FuzzyRule rule58= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationLeft,"and",direction_turnRight, power_goFast);
		model.add(rule58);
		
		// The right-side Center change at Fast own speed and Close range, 54 positions after
		// rule5.
		FuzzyRule rule59= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationCenter,"and",direction_turnLeft, power_goFast);
		model.add(rule59);
		
		FuzzyRule rule60= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedSlow, oppLocationRight,"and",direction_turnLeft, power_goFast);
		model.add(rule60);
		
		FuzzyRule rule61= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule61);
		
		FuzzyRule rule62= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationCenter,"and",direction_turnLeft, power_goFast);
		model.add(rule62);
		
		FuzzyRule rule63= new FuzzyRule("and",mySpeedFast,distanceClose, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule63);
		
		FuzzyRule rule64= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule64);
		
		// Medium and Fast: StayCenter, where the general right table has TurnRight in rule65.
		FuzzyRule rule65= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule65);
		
		FuzzyRule rule66= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule66);
		
		FuzzyRule rule67= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule67);
		
		FuzzyRule rule68= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule68);
		
		FuzzyRule rule69= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule69);
		
		FuzzyRule rule70= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule70);
		
		FuzzyRule rule71= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule71);
		
		FuzzyRule rule72= new FuzzyRule("and",mySpeedFast,distanceMedium, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule72);
		
		FuzzyRule rule73= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule73);
		
		FuzzyRule rule74= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule74);
		
		FuzzyRule rule75= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingLeft, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule75);
		
		FuzzyRule rule76= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule76);
		
		FuzzyRule rule77= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule77);
		
		FuzzyRule rule78= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedSlow, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule78);
		
		FuzzyRule rule79= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationLeft,"and",direction_stayCenter, power_goFast);
		model.add(rule79);
		
		FuzzyRule rule80= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationCenter,"and",direction_stayCenter, power_goFast);
		model.add(rule80);
		
		FuzzyRule rule81= new FuzzyRule("and",mySpeedFast,distanceFar, oppSpeedGoingRight, oppLocationRight,"and",direction_stayCenter, power_goFast);
		model.add(rule81);
	
	// Installs the aggressive right table; a later call to any rules method replaces it.
	this.Robocup= new FuzzyModel(model, -45,45,0,100);
}

	
	/**
	 * Evaluates the stored model for one set of readings. The same four arguments go to both
	 * getOutput1 and getOutput2, in the order own speed, distance, opponent speed, opponent
	 * location, which is the order in which every rule lists its antecedent terms. Whatever
	 * getOutput1 returns lands in slot 0, and getOutput2's result lands in slot 1.
	 */
	public double[] getOutput(double mySpd, double dis, double oSpd, double oLoc){
		// This needs a rules method to have run first. With Robocup still null, this statement
		// throws before any field is written, so out1, out2 and fuzzyOutput keep their previous
		// values.
		out1= Robocup.getOutput1(mySpd,dis,oSpd,oLoc);
		out2= Robocup.getOutput2(mySpd,dis,oSpd,oLoc);
		// The slots are written only after both model calls return. If getOutput2 throws, out1 has
		// already changed but fuzzyOutput still holds the previous pair.
		fuzzyOutput[0]=out1;
		fuzzyOutput[1]=out2;
		// Returns the field itself, not a copy, so the next call overwrites the values this caller
		// holds.
		return fuzzyOutput;
		
	}
	
	
}
