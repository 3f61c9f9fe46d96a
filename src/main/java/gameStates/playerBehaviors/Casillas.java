package gameStates.playerBehaviors;

import gameStates.playerBehaviors.controller.Controller;
import gameStates.playerBehaviors.controller.information.modules.models.Ball;
import gameStates.playerBehaviors.controller.information.modules.models.BallModel;
import gameStates.playerBehaviors.controller.information.modules.models.MemberModel;
import gameStates.playerBehaviors.controller.information.modules.models.Position;
import gameStates.playerBehaviors.controller.information.modules.models.Square;
import gameStates.playerBehaviors.controller.information.modules.models.YLimits;
import gameStates.playerBehaviors.controller.information.modules.models.Zone;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Auxiliar;
import gameStates.playerBehaviors.controller.information.modules.models.extras.Fuzzy;
import gameStates.playerBehaviors.controller.information.modules.models.extras.MonteCarloP1;

import java.util.HashMap;
import java.util.Vector;

/**
 * En la función de los comportamientos, los movimiento de los agentes son asignados según el rol que
 * represente el jugador. El comportamiento Casillas se encargará de todas las funciones
 * asociadas a un portero en el juego.
 */
public class Casillas implements PlayerBehavior {

    private Controller controller;
    private String lastCommand;
    /**
     * En el atributo roles se almacenan las diferentes etiquetas
     * del tipo de jugada y los roles que el jugador debe asumir
     */
    private HashMap<String, String> roles;
    private Position initPosition;
    private Zone activeZone;
    private Zone defensiveZone;
    private Zone offensiveZone;

    private BallModel ballModel;
    private Position myPosition;
    private Ball ball;
    private boolean isBallVisible;
    // Limites de la porteria
    private double xLeftG = -52.5;	// limite de la zona izquierda
    private double yLeftG = -7;
    private double xRightG = 52.5;	// limite de la zona derecha
    private double yRightG = 7;
    // Posicion del portero
    private double xP, yP;
    // posicion de la pelota con respecto al portero
    private double ballDistance, ballDirection;

    // aqui se almacena la distancia a la cual el portero puede capturar la pelota
    private double catchAreaL, catchAreaW;

    private MemberModel nearestMate = null;
    private Square square;

    public Position initialPosition=new Position(0, 0, 0);

    public YLimits yLimits;


    /* CONFIGURACIONES PARA IA**/

    private Fuzzy fuzzy;

    private boolean onSight = false;
    private boolean onTrack = false;
    private double suma = 0.0;




    /**
     * Constructor
     * @param defensiveZone
     * @param offensiveZone
     */

    public Casillas(Controller controller, Zone defensiveZone, Zone offensiveZone){
        this.controller = controller;
        // The server's catch distance, with PlayOn's fallback when it is missing.
        try {
            this.catchAreaL = Double.parseDouble(controller.getServerParameter("catchable_area_l"));
        } catch (Exception e) {
            this.catchAreaL = 2.0;
        }
        this.lastCommand = "none";
        this.lastCommand = "n";
        this.roles = new HashMap<>();
        this.roles.put("before_kick_off", "wait");
        this.roles.put("corner_kick_l", "goalie");
        this.roles.put("corner_kick_r", "goalie");
        this.roles.put("drop_ball", "wait");
        this.roles.put("free_kick_l", "goalie");
        this.roles.put("free_kick_r", "goalie");
        this.roles.put("goal_kick_l", "active");
        this.roles.put("goal_kick_r", "active");
        this.roles.put("kick_in_l", "goalie");
        this.roles.put("kick_in_r", "goalie");
        this.roles.put("kick_off_l", "goalie");
        this.roles.put("kick_off_r", "goalie");
        this.roles.put("offside_l", "goalie");
        this.roles.put("offside_r", "goalie");
        this.roles.put("play_on", "goalie");
        this.roles.put("time_over", "wait");
        this.activeZone = defensiveZone;
        this.defensiveZone = defensiveZone;
        this.offensiveZone =  offensiveZone;
        fuzzy = new Fuzzy();
        fuzzy.rulesGeneralLeftPlayers();
    }

    /**
     * Metodo searchBall
     * Se ocupa de completar la acción de "buscar" la pelota
     */
    @Override
    public void searchBall() {
        // The stop is skipped only when the previous command was "search". This method always ends
        // by setting "search", so back-to-back calls send no stop. The "searchBall" value set
        // below never survives the call.
        if(!lastCommand.equals("search")){
            controller.stop();
        }
        lastCommand = "searchBall";

        BallModel ballModel = controller.getBallModel();
        if (ballModel.isInitiated()){
            // This turns by a third of the ball bearing, truncated toward zero, so repeated calls
            // close in gradually. For example, 45° gives turn(15) and 44° gives turn(14).
            double direction=ballModel.getAngle(controller.getPosition());
            controller.turn((int)(direction/3));
        }
        else {
            // With no ball model yet, it sweeps a fixed 15 per call until the ball is seen.
            controller.turn(15);
        }

        lastCommand = "search";
    }

    /**
     * Metodo searchMate
     * Se ocupa de completar la acción de "buscar" al compañero
     * @param number
     */
    @Override
    public void searchMate(int number) {
        // Stop is sent only when this is called again right after itself. The first call in a row
        // sends nothing to the controller.
        if(lastCommand.equals("searchMate")){
            controller.stop();
        }
        lastCommand = "searchMate";
    }

    /**
     * Metodo searchOpponent
     * Se ocupa de completar la acción de "buscar" al jugador opositor
     * @param number
     */
    @Override
    public void searchOpponent(int number) {
        if(lastCommand.equals("searchOpponent")){
            controller.stop();
        }
        lastCommand = "searchOpponent";
    }

    /**
     * Metodo goTo
     * Se ocupa de completar la acción de "caminar" hacia una posición en el juego
     * @param position
     */
    @Override
    public void goTo(Position position) {
        if(!lastCommand.equals("goTo")){
            controller.stop();
        }
        lastCommand = "goTo";

        double direction = position.getAngleFrom(controller.getPosition());
        // It dashes only when the target lies within 10° of the current heading. Otherwise it
        // turns a third of the bearing, e.g. 30° gives turn(10), and dashes on a later call.
        if(Math.abs(direction) < 10){
            controller.dash(70);
        }
        else{
            controller.turn((int)(direction/3));
        }
        // Within 2 units the command drops back to "none", so the next goTo call stops before
        // moving again.
        if(position.getDistanceTo(controller.getPosition())<2){
            lastCommand = "none";
        }
    }

    /**
     * Metodo dribble
     * Se ocupa de completar la acción de "driblar"
     */
    @Override
    public void dribble() {
        if(lastCommand.equals("dribble")){
            controller.stop();
        }
        lastCommand = "dribble";
    }
    public void tryDribbleBall(){

    }

    /**
     * Metodo pass
     * Se ocupa de completar la acción de "pasar" el balón al compañero más cercano
     * @param position
     */
    @Override
    public void pass(Position position) {
        if(lastCommand.equals("pass")){
            controller.stop();
        }
        lastCommand = "none";
        // If finding the nearest mate or reading its position throws, no kick is sent and the
        // exception is dropped.
        try {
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

    /**
     * Metodo pass
     * Se ocupa de completar la acción de "pasar" el balón
     */
    @Override
    public void pass() {
        if(lastCommand.equals("pass")){
            controller.stop();
        }
        lastCommand = "none";

        // Math.random() is in [0, 1), so x lies in (-67.5, -52.5] and y in [-20, 20).
        double x = -15 * Math.random() - 52.5;
        //Se genera un aleatorio entre -20 y 20 para ubicar hacia donde se quiere mover el balón
        double y = 40  * Math.random() - 20;
        myPosition = controller.getPosition();
        ballModel = controller.getBallModel();
        try {
            this.nearestMate = controller.getNearestToLocation(myPosition, true);

            // definicion de una zona
            double nearestX = this.nearestMate.getPosition('p').getX();
            double nearestY = this.nearestMate.getPosition('p').getY();
            // These are the corners of a 6 x 6 square centred on the mate. For a mate at (10.4,
            // -2.7), that gives x0 13.4, x1 7.4, y0 0.3 and y1 -5.7.
            double x0 = nearestX  + 3;
            double x1 = nearestX  - 3;
            double y0 = nearestY + 3;
            double y1 = nearestY - 3;

            // Aplicar algoritmo para patear
            double sumAux = 0;
            // The casts truncate toward zero. A corner with a negative coordinate gives a negative
            // array index, which throws and sends control to the catch branch.
            sumAux += MonteCarloP1.Map[(int) y0][(int) x0];
            sumAux += MonteCarloP1.Map[(int) y0][(int) x1];
            sumAux += MonteCarloP1.Map[(int) y1][(int) x0];
            sumAux += MonteCarloP1.Map[(int) y1][(int) x1];
            sumAux /= 4;

            // It kicks at power 70 toward the mate only when the averaged map value is positive
            // and the ball distance passes isBetween(20, 10, ...). Otherwise it moves to the
            // random point above.
            if (sumAux > 0 && Auxiliar.isBetween(20, 10, ballModel.getPosition().getDistanceTo(myPosition)))
                controller.kick(70, (int) nearestMate.getAngle(myPosition));

            else
                controller.move(x, y);

        } catch (Exception e) {

            if (Auxiliar.isBetween(20, 10, ballModel.getPosition().getDistanceTo(myPosition))) {
                controller.turn((int) (ballModel.getPosition().getAngle()));

                if (Auxiliar.isBetween(15, 5, ballModel.getPosition().getDistanceTo(myPosition)))
                    controller.dash(50);

                if (Auxiliar.isBetween(20, 10, ballModel.getPosition().getDistanceTo(myPosition)))
                    controller.kick(100, (int) Math.toDegrees(Math.atan2(7, 52.5)));
            }
        }

    }

    /**
     * Metodo attack
     * Se ocupa de completar la acción de "atacar"
     */
    @Override
    public void attack() {
        if(!lastCommand.equals("attack")){
            controller.stop();
        }
        lastCommand = "attack";
        if(lastCommand != "s"){
            controller.stop();
        }
        if(controller.getBallModel().isInitiated()){
            controller.turn( (int) controller.getBallModel().getAngle(controller.getPosition()));
        }else{
            controller.turn(10);
        }
        // This leaves lastCommand as "s", never "attack". Because of that, the next attack() call
        // sends a stop again first.
        lastCommand = "s";
    }

    /**
     * Metodo defend
     * Se ocupa de completar la acción de "defender"
     */
    @Override
    public void defend() {
        if(!lastCommand.equals("defend")){
            controller.stop();
        }
        lastCommand = "defend";
    }

    @Override
    public void goalDefend() {

    }

    /**
     * Metodo catchBall
     * Se ocupa de completar la acción de "capturar" el balón
     */
    @Override
    public void catchBall() {
        if(lastCommand.equals("catchBall")){
            controller.stop();
        }
        lastCommand = "catchBall";

        double ballDistance = controller.getBallModel().getPosition().getDistanceTo(controller.getPosition());//distance from the ball
        double ballDirection = controller.getBallModel().getAngle(controller.getPosition());// direction of the ball

        // Two bands act here. Beyond 8 units with the ball more than 60° off, it turns. Within
        // catchAreaL and inside ±45°, it turns and catches. Any other case, for example 5 units at
        // 70°, sends no command.
        if (ballDistance>8 && (ballDirection>60 || ballDirection<-60)){//turn towards the ball when it's far away
            controller.turn((int)ballDirection);

        }
        else if (ballDistance<=catchAreaL && ballDirection<45 && ballDirection>-45){//catch the ball if it is near
            controller.turn((int)ballDirection);
            controller.catchBall((int)ballDirection);
            // el comando es bloqueante: no parar el catch en la llamada siguiente
            lastCommand = "none";

        }

    }

    /**
     * Metodo waitSignal
     * Se ocupa de completar la acción de "esperar" por una señal
     */
    @Override
    public void waitSignal() {
        controller.stop();
        lastCommand = "wait";
    }

    /**
     * Metodo setup
     * Se ocupa de ubicar al jugador a partir de parametros de posición
     * @param x
     * @param y
     * @param angle
     */
    @Override
    public void setup(double x, double y, double angle) {
        // The ten positions are the teammates' formation passed to the world model. The goalie
        // itself moves to (-50, 0).
        controller.stop();
        Vector<Position> mates;
        mates = new Vector<>();
        mates.add(new Position(-20.0, -25.0, 0.0));
        mates.add(new Position(-20.0, -5.0, 0.0));
        mates.add(new Position(-20.0, 5.0, 0.0));
        mates.add(new Position(-20.0, 25.0, 0.0));
        mates.add(new Position(-10.0, 0.0, 0.0));
        mates.add(new Position(-6.0, -10.0, 0.0));
        mates.add(new Position(-6.0, 10.0, 0.0));
        mates.add(new Position(-2.0, -18.0, 0.0));
        mates.add(new Position(-3.0, 0.0, 0.0));
        mates.add(new Position(-2.0, 18.0, 0.0));
        controller.initWorldModel(mates);
        controller.move(-50, 0);
        // Both the private field and the initialPosition that returnInitialPosition() returns
        // get (-50, 0).
        initPosition = new Position(-50, 0, 0);
        initialPosition = initPosition;
    }

    /**
     * Metodo getRole
     * Se ocupa de completar la acción de "obtener" el rol correspondiente a partir de la señal recibida
     * @param playMode
     * @return
     */
    @Override
    public String getRole(String playMode) {

        // Play modes missing from the map return null.
        return roles.get(playMode);
    }

    /**
     * Metodo getCurrentCommand
     * Se ocupa de completar la acción de obtener el ultimo comando ejecutado por el agente
     * @return
     */
    @Override
    public String getCurrentCommand() {
        return lastCommand;
    }

    /**
     * Metodo getCurrentZone
     * Se ocupa de obtener la zona activa actual
     * @return
     */
    @Override
    public Zone getCurrentZone() {
        return activeZone;
    }

    /**
     * Metodo getOffensiveZone
     * Se ocupa de obtener la zona ofensiva
     * @return
     */
    @Override
    public Zone getOffensiveZone() {
        return offensiveZone;
    }

    /**
     * Metodo getDefensiveZone
     * Se ocupa de obtener la zona defensiva
     * @return
     */
    @Override
    public Zone getDefensiveZone() {
        return defensiveZone;
    }

    /**
     * Metodo switchOffensive
     * Se ocupa de intercambiar el rol de ofensivo a defensivo
     * @param state
     */
    @Override
    public void switchOffensive(boolean state) {
        if(state){
            activeZone = offensiveZone;
        }else {
            activeZone = defensiveZone;
        }
    }

    /**
     * Metodo isOffensive
     * Se ocupa de "verificar" si se encuentra en el rol ofensivo
     * @return
     */
    @Override
    public boolean isOffensive() {
        if(activeZone.equals(offensiveZone)){
            return true;
        }
        return false;
    }

    /**
     * Metodo getName
     * Se ocupa de "obtener" el nombre del rol
     * @return
     */
    @Override
    public String getName(){return "Casillas";}


    //Getters
    @Override
    public YLimits returnYLimits() {
        // Nothing in this class sets yLimits, so this returns null unless it is assigned from
        // outside.
        return yLimits;

    }

    @Override
    public Position returnInitialPosition() {
        return initialPosition;
    }
}
