/*
 * Unchecked exception type that subclasses NullPointerException, so code can throw it without a
 * throws clause, with or without a message.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

/**
 * Exception to avoid null Vectors
 */
public class NullVectorException extends NullPointerException {
    
    public NullVectorException() { }

    public NullVectorException(String message) {
        super(message);
    }

}
