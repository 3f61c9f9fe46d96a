package gameStates.playerBehaviors.controller.information.modules;

import gameStates.playerBehaviors.controller.information.modules.models.extras.Parser;

import java.util.HashMap;

/**
 * Server parameters
 */
public class Server {
    private HashMap<String, String> parameters;

    /**
    * Class constructor
    * @param parameters parameters provided by the server (init command)
    */
    public Server(String parameters) {
        // Initialize parameters
        try {
            // A parse failure leaves an empty map, so every later lookup throws.
            Parser p = new Parser(parameters);
            this.parameters = p.getMap();
        } catch (Exception e) {
            this.parameters = new HashMap<String, String>();
        }
    }

    /**
    * Get parameter of the server
    * @param parameter desired by the user
    * @return value associated with the parameter
    */
    public String getServerParameter(String parameter) throws Exception {
        // A missing key throws. Information relies on this to keep its default visible angle.
        if (parameters.containsKey(parameter))
            return parameters.get(parameter);
        else
            throw new Exception("Key doesn't exist in Server");
    }

}
