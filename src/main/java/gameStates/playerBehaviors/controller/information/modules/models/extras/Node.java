/*
 * Named graph vertex that carries one payload of type T and a growable list of Arc<T> links. A
 * node starts with its name only, and addConnection appends links in call order.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

import java.util.Vector;

public class Node<T> {

    private T t;
    private String name;
    private Vector<Arc<T>> connections;

    public Node(String name) {
        this.name = name;
        this.connections = new Vector<Arc<T>>();
    }

    public String getName() {
        return this.name;
    }

    public void setObject(T t) {
        this.t = t;
    }

    public T getObject() {
        return this.t;
    }

    public void addConnection(Arc<T> arc) {
        this.connections.add(arc);
    }

    /**
     * Returns the stored Vector itself, so callers that change it change this node's links.
     */
    public Vector<Arc<T>> getConnections() {
        return this.connections;
    }

}
