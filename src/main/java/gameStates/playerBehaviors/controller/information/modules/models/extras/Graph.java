/*
 * Stores named nodes in a map and weighted arcs in a list. addArc links two existing nodes,
 * attaching the arc to the source only when directed and to both ends otherwise. Adding a node
 * under a name already used replaces the map entry. main builds a seven-node undirected sample,
 * then prints a node's value and a connection count.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

import java.util.HashMap;
import java.util.Vector;

public class Graph<T> {

	private HashMap<String,Node<T>> nodes;
	
	private Vector<Arc<T>> arcs;
	
	private boolean directed;
	
	public Graph(boolean directed) {
		nodes = new HashMap<String,Node<T>>();
		arcs = new Vector<Arc<T>>();
		this.directed = directed;
		
	}
	
	public void addNode(Node<T> node) {
		String name = node.getName();
		nodes.put(name, node);
	}
	
	public void addNode(String name, T t) {
		Node<T> node = new Node<T>(name);
		node.setObject(t);
		nodes.put(name, node);
	}
	
	public Node<T> getNode(String node) {
		return nodes.get(node);
	}
	
	/**
	 * Throws before creating anything if either name is missing. In the undirected case, the same
	 * Arc object goes on both nodes' connection lists.
	 */
	public void addArc(String source, String destination, double value) throws Exception {
		if(nodes.containsKey(source) && nodes.containsKey(destination)) {
			Arc<T> arc = new Arc<T>(nodes.get(source), nodes.get(destination), value);
			
			if(directed) {
				nodes.get(source).addConnection(arc);
			} else {
				nodes.get(source).addConnection(arc);
				nodes.get(destination).addConnection(arc);
			}
			arcs.add(arc);
		}
		else {
			throw new Exception("The node doesn't exist");
		}
	}
	
	public Tree<T> getMSP() {
		Tree<T> mst = new Tree<T>();
		
		return mst;
	}
	
	public static void main(String[] args) {
		
		Graph<Integer> grafo = new Graph<Integer>(false);
		
		grafo.addNode("A", new Integer(1));
		grafo.addNode("B", new Integer(2));
		grafo.addNode("C", new Integer(3));
		grafo.addNode("D", new Integer(4));
		grafo.addNode("E", new Integer(5));
		grafo.addNode("F", new Integer(6));
		grafo.addNode("G", new Integer(7));
		
		int value =  grafo.getNode("D").getObject();
		
		System.out.println(value);
		
		try {
			grafo.addArc("A", "B", 7);
			grafo.addArc("A", "D", 5);
			grafo.addArc("D", "B", 9);
			grafo.addArc("D", "E", 15);
			grafo.addArc("D", "F", 6);
			grafo.addArc("B", "C", 8);
			grafo.addArc("B", "E", 7);
			grafo.addArc("C", "E", 5);
			grafo.addArc("E", "F", 8);
			grafo.addArc("E", "G", 9);
			grafo.addArc("F", "G", 11);
			
		}
		catch(Exception e) { }
		
		
		// E is an end of five arcs (D-E, B-E, C-E, E-F, E-G), and each of them was passed to its
		// addConnection.
		System.out.println(grafo.getNode("E").getConnections().size());
	}
	
	
}
