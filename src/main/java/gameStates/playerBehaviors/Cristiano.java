package gameStates.playerBehaviors;

import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.BallModel;
import gameStates.playerBehaviors.controller.information.modules.models.MemberModel;
import gameStates.playerBehaviors.controller.information.modules.models.Position;
import gameStates.playerBehaviors.controller.information.modules.models.YLimits;
import gameStates.playerBehaviors.controller.information.modules.models.Zone;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Fuzzy;

import java.util.HashMap;
import java.util.Vector;

public class Cristiano implements PlayerBehavior {

    private Controller controller;
    private String lastCommand;
    private HashMap<String, String> roles;
    private Position initPosition;
    private Zone activeZone;
    private Zone defensiveZone;
    private Zone offensiveZone;

    private Fuzzy fuzzy;
    private boolean onSight = false;
    private boolean onTrack = false;
    private double suma = 0.0;

    /**
     * The mates list in setup holds the other ten formation spots. (-6, -10) is left out because
     * it is this player's own spot.
     */
    public Position initialPosition=new Position(-6, -10, 0);

    public YLimits yLimits = new YLimits(-34,-9);

    /**Nuevas variables para sincronizar acciones**/
    public String myName="Cristiano";
    /**
     * These fields throttle turns. After a turn at cycle t, further turns are held back until a
     * later call finds the wait has passed.
     */
    private int lastOrderTime = 0; //To store the cycle number when the last order was sent to the server
    private boolean turnOrderSent = false; //To store whether the last order sent to the server was "turn"
    private boolean lastOrderWasTurn = false;
    private int delayWait = 2; //amount of delay cycles to wait between orders for turn

    public Cristiano(Controller controller, Zone defensiveZone, Zone offensiveZone){
        this.controller=controller;
        this.lastCommand = "none";
        this.roles = new HashMap<>();
        this.roles.put("before_kick_off", "wait");
        this.roles.put("corner_kick_l", "medium");
        this.roles.put("corner_kick_r", "medium");
        this.roles.put("drop_ball", "wait");
        this.roles.put("free_kick_l", "active");
        this.roles.put("free_kick_r", "active");
        this.roles.put("goal_kick_l", "medium");
        this.roles.put("goal_kick_r", "medium");
        this.roles.put("kick_in_l", "active");
        this.roles.put("kick_in_r", "active");
        this.roles.put("kick_off_l", "medium");
        this.roles.put("kick_off_r", "medium");
        this.roles.put("offside_l", "medium");
        this.roles.put("offside_r", "medium");
        this.roles.put("play_on", "medium");
        this.roles.put("time_over", "wait");
        // activeZone starts as the same object as defensiveZone. isOffensive() is therefore false
        // at first unless the two zones compare equal.
        this.activeZone = defensiveZone;
        this.defensiveZone = defensiveZone;
        this.offensiveZone = offensiveZone;
        fuzzy = new Fuzzy();
        fuzzy.rulesGeneralLeftPlayers();
    }

    @Override
    public void searchBall() {

        // Unlike the other actions, this never sends stop.
        lastCommand = "searchBall";

        /*Obtiene la velocidad del jugador*/
        double amountOfSpeed;
        try {
            // Speed is the first space-separated token. Any failure, including a null, empty or
            // non-numeric reply, leaves speed at 0.
            String speedString = controller.getPlayerCondition("speed");
            String[] speedComponents = speedString.split(" ");
            amountOfSpeed = Double.parseDouble(speedComponents[0]);
        } catch (Exception e) {
            amountOfSpeed=0;
        }
        /*El número de ciclo del jugador*/
        int cicloNo = controller.getTime();
        /*Sincroniza la demora por el momento de inercia (A mayor inercia mayor demora)*/
        double inertiaMoment = 5;
        BallModel ballModel = controller.getBallModel();

        if (ballModel.isInitiated()) {
            double direction=ballModel.getAngle(controller.getPosition());
            /*If the last order wasn't turn then check the sync variable. If the sync variable is positive
            then the last order given to the server was "turn" and the reason this happened this cycle is
            because of sensory information. Thus, we need to ignore the information. However, if the sync variable
            was set to zero, then there wasn't a turn order given last time and so we can give the order as usual.*/
            if(!turnOrderSent){
                turnOrderSent = true;
                lastOrderTime = cicloNo;
                // The turn grows with speed: 30° at speed 0.4 gives 30 × (1 + 5 × 0.4) = 90. The
                // result is clamped to ±180.
                double moment = (direction) * (1 + inertiaMoment*amountOfSpeed);
                if (moment>180){
                    moment=180;
                }
                else if(moment<-180){
                    moment=-180;
                }
                controller.turn((int)moment);
            } else {
                /*If it's been past the turnOrderWaitTime since the last order, reset the sync variable
                so that next time we can give an order as usual.*/
                if(lastOrderTime + delayWait <= cicloNo){
                    turnOrderSent = false;
                }
            }
        }
        else {
            /*This is the case when no ball was detected*/
            if(!turnOrderSent) {
                turnOrderSent = true;
                lastOrderTime = cicloNo;
                double searchMoment;
                // With no ball seen, it turns toward the other half, -40 when y ≥ 0 and +40
                // otherwise. This moment is not clamped, so speed 1 sends 40 × 6 = 240.
                if(controller.getPosition().getY()>= 0 ) {
                    searchMoment= -40;
                }
                else{
                    searchMoment= 40;
                }

                /*Momento de fuerza*/
                double moment = (searchMoment) * (1 + inertiaMoment*amountOfSpeed);
                controller.turn((int) moment);
            }
            else {
                // This branch waits one cycle less than the ball branch. It resets at t + 1
                // instead of t + 2.
                if(lastOrderTime + delayWait -1 <= cicloNo){
                    turnOrderSent = false;
                }
            }
        }

    }

    @Override
    public void searchMate(int number) {
        if(lastCommand .equals("searchMate")){
            controller.stop();
        }
        lastCommand = "searchMate";
    }

    @Override
    public void searchOpponent(int number) {
        if(lastCommand .equals("searchOpponent")){
            controller.stop();
        }
        lastCommand = "searchOpponent";
    }

    @Override
    public void goTo(Position position) {
        if(!lastCommand.equals("goTo")){
            controller.stop();
        }
        lastCommand = "goTo";
        /*Obtiene la velocidad del jugador*/
        double amountOfSpeed;
        try {
            String speedString = controller.getPlayerCondition("speed");
            String[] speedComponents = speedString.split(" ");
            amountOfSpeed = Double.parseDouble(speedComponents[0]);
        } catch (Exception e) {
            amountOfSpeed=0;
        }
        double distanceToClosest;
        double oppLocation;
        double oppHeading;
        try{
            // If the lookup throws, the fuzzy inputs fall back to distance 60 with location and
            // heading 0.
            MemberModel member = controller.getNearestToLocation(controller.getPosition(), false);
            Position memberPosition=member.getPosition('p');
            distanceToClosest = memberPosition.getDistanceTo(controller.getPosition());
            oppLocation = controller.getPosition().getAngleFrom(memberPosition);
            // The sine of the angle in degrees, scaled by 100, keeps this value within [-100,
            // 100].
            oppHeading = 100*Math.sin(memberPosition.getAngle()*Math.PI/180);
        }catch(Exception e){
            distanceToClosest = 60;
            oppLocation = 0;
            oppHeading = 0;
        }
        /*El número de ciclo del jugador*/
        int cicloNo = controller.getTime();
        /*Sincroniza la demora por el momento de inercia (A mayor inercia mayor demora)*/
        double inertiaMoment = 5;

        /*Obtiene la dirección y la distancia de la meta respecto al jugador*/
        double direction=position.getAngleFrom(this.controller.getPosition());
        double distance = position.getDistanceTo(controller.getPosition());
        /*Dirección global respecto al campo*/
        double globalDirection= direction + controller.getPosition().getAngle();
        // A bearing beyond 180 either way is shifted by 360 toward zero, so 200 becomes -160.
        if(Math.abs(globalDirection)>180){
            globalDirection = globalDirection-Math.signum(globalDirection)*360;
        }
        /*Se obtienen las salidas del sistema Fuzzy*/
        double[] outputs = this.fuzzy.getOutput(amountOfSpeed,distanceToClosest,oppHeading,oppLocation);
        /*Dirección corregida con la salida del sistema Fuzzy*/
        double FuzzyDirection= Math.floor(outputs[0]) + globalDirection;
        // Dash power is the second fuzzy output less 10.
        double dashPower=outputs[1]-10;

            /*Si el error es mayor a dos grados sexagesimales, modifica la dirección*/

        if(Math.abs(direction)>2){
            /*Si el último comando dado al server no fue turn, solo en ese caso se debe checar la bandera. Si está embanderado
            significa que se le dó la orden antes al server y no se debe actuar a partir de otra información, en lugar de eso
            se *debe de ignorar*. Pero, si la bandera no está puesta, se puede trabajar mediante la información
             */
            if(!turnOrderSent) {
                /*Pone la bandera para aceptar turn e igual, pone el turno de la última orden turn*/
                turnOrderSent = true;
                // lastOrderWasTurn is set in the same call it is checked below. The dash is
                // skipped now and sent on the next call.
                lastOrderTime = cicloNo;
                lastOrderWasTurn = true;
                /*Momento de fuerza*/
                double moment = (direction) * (1 + inertiaMoment*amountOfSpeed);
                if (moment>180){
                    moment=180;
                }
                else if(moment<-180){
                    moment=-180;
                }
                controller.turn((int)moment);
            } else {
                /*If it's been past the turnOrderWaitTime since the last order, reset the sync variable
                so that next time we can give an order as usual.*/
                if(lastOrderTime + delayWait <= cicloNo){
                    turnOrderSent = false;
                }
            }
        }

        // Si acabo de dar un turno se debe dar al menos un ciclo de recuperación
        if (!lastOrderWasTurn) {
            // It stops dashing once within 1.8 units of the target.
            if (distance>1.8){
                controller.dash((int) dashPower);
            }
        } else {
            lastOrderWasTurn=false;
        }

    }

    @Override
    public void dribble() {
        if(lastCommand.equals("dribble")){
            controller.stop();
        }
        lastCommand = "dribble";
    }

    @Override
    public void pass(Position position) {
        if(lastCommand.equals("pass")){
            controller.stop();
        }
        lastCommand = "pass";
        // Ataca pateando
        double angle=position.getAngleFrom(controller.getPosition());
        double distance = position.getDistanceTo(controller.getPosition());
        /*Potencia proporcional a la distancia*/
        double power = 2.61*distance;
        controller.kick((int)power, (int)angle);
        lastCommand = "none";
    }

    @Override
    public void pass() {
        if(lastCommand.equals("pass")){
            controller.stop();
        }
        lastCommand = "none";

        try {
            // If the nearest mate cannot be resolved and this throws, no kick is sent and the
            // exception is dropped.
            MemberModel nearestMate = controller.getNearestToLocation(controller.getPosition(), true);
            // Toma la posición del compañero
            Position memberPosition = nearestMate.getPosition('p');
            double angle = memberPosition.getAngleFrom(controller.getPosition());
            // Da la orden de patear hacia el jugador del equipo
            controller.kick(50, (int)angle);
            lastCommand = "none";

        } catch (Exception e) {

        }


    }

    @Override
    public void attack() {
        if(!lastCommand.equals("attack")){
            controller.stop();
        }
        lastCommand = "attack";
    }

    @Override
    public void defend() {
        if(!lastCommand.equals("defend")){
            controller.stop();
        }
        lastCommand = "defend";
    }

    @Override
    public void goalDefend() {
        if(!lastCommand.equals("goalDefend")){
            controller.stop();
        }
        lastCommand = "goalDefend";
    }

    @Override
    public void waitSignal() {
        controller.stop();
        lastCommand = "wait";
    }

    @Override
    public void setup(double x, double y, double angle) {
        controller.stop();
        Vector<Position> mates;
        mates = new Vector<>();
        mates.add(new Position(-50.5, 0.0, 0.0));
        mates.add(new Position(-20.0, -25.0, 0.0));
        mates.add(new Position(-20.0, -5.0, 0.0));
        mates.add(new Position(-20.0, 5.0, 0.0));
        mates.add(new Position(-20.0, 25.0, 0.0));
        mates.add(new Position(-10.0, 0.0, 0.0));
        mates.add(new Position(-6.0, 10.0, 0.0));
        mates.add(new Position(-2.0, -18.0, 0.0));
        mates.add(new Position(-3.0, 0.0, 0.0));
        mates.add(new Position(-2.0, 18.0, 0.0));
        controller.initWorldModel(mates);
        // The player is placed from initialPosition. The x, y and angle arguments do not change
        // where it goes.
        controller.move(initialPosition.getX(), initialPosition.getY());
        initPosition = new Position(initialPosition.getX(), initialPosition.getY(), 0);
    }

    @Override
    public String getRole(String playMode) {

        // Play modes missing from the map return null.
        return roles.get(playMode);
    }

    @Override
    public void catchBall() {
        if(lastCommand.equals("catchBall")){
            controller.stop();
        }
        lastCommand = "catchBall";
    }

    /**
     * Obtener el último comando utilizado.
     * @return
     */
    @Override
    public String getCurrentCommand() {
        return lastCommand;
    }

    @Override
    public Zone getCurrentZone() {
        return activeZone;
    }

    @Override
    public Zone getOffensiveZone() {
        return offensiveZone;
    }

    @Override
    public Zone getDefensiveZone() {
        return defensiveZone;
    }

    @Override
    public void switchOffensive(boolean state) {
        if(state){
            activeZone = offensiveZone;
        }else {
            activeZone = defensiveZone;
        }
    }

    @Override
    public boolean isOffensive() {
        if(activeZone.equals(offensiveZone)){
            return true;
        }
        return false;
    }

    @Override
    public String getName() {
        return "Cristiano";
    }

    @Override
    public YLimits returnYLimits() {
        return yLimits;
    }

    /**
     * Obtener la posición inicial
     * @return
     */
    @Override
    public Position returnInitialPosition() {

        return initialPosition;
    }


}
