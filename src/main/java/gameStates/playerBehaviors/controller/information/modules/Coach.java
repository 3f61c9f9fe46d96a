/*
 * Holds no state or behavior; its only member is an empty constructor.
 */
package gameStates.playerBehaviors.controller.information.modules;

public class Coach {

    /**
    * Class constructor
    */
    public Coach() {

    }

}
