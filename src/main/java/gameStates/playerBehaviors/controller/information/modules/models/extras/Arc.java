package gameStates.playerBehaviors.controller.information.modules.models.extras;

/**
 * A weighted edge of a Graph between two of its nodes.
 */
public class Arc<T> {
	private Node<T> source;
	private Node<T> destination;
	private double value;
	
	public Arc(Node<T> source, Node<T> destination, double value) {
		this.source = source;
		this.destination = destination;
		this.value = value;
	}
}
