/*
 * Generic tree node holding one payload of type T and a list of child trees, which starts empty
 * and grows through addChild. Children are stored as raw Tree, so their payload type is not
 * checked against T.
 */
package gameStates.playerBehaviors.controller.information.modules.models.extras;

import java.util.Vector;

public class Tree<T> {

    private T t;
    private Vector<Tree> childs;
    
    public Tree(){
        this.childs = new Vector<Tree>();
    }

    public void setObject(T t) {
        this.t = t;
    }

    public T getObject() {
        return this.t;
    }

    public int getDepth() {
        
        return 0;
    }

    public void addChild(Tree tree) {
        this.childs.add(tree);
    }

    public Vector<Tree> getChilds() {
        return this.childs;
    }

	/**
	 * Builds an Integer tree and a String tree and sets their payloads; it prints nothing.
	 */
	public static void main(String[] args) {
		Tree<Integer> tree = new Tree<Integer>();
		Tree<String> treeS = new Tree<String>();
		
		tree.setObject(1);
		treeS.setObject("Hola");
	}

}
