package gameStates.playerBehaviors.controller.information.modules;

/**
 * Game status information
 */
public class Game {
    /**Actual play mode*/
    private String playMode;

    /**
    * Class constructor
    */
    public Game() {
        // Initial mode until a referee hear message names a listed play mode.
        playMode = "before_kick_off";
    }

    /**
    * Get actual play mode
    * @return the actual play mode
    */
    public String getPlayMode() {
        return playMode;
    }

    /**
    * Update the play mode
    * @param mode new play mode
    */
    public void updatePlayMode(String mode) {
        playMode = mode;
    }

}
