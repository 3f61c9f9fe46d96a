package gameStates.playerBehaviors.controller.information.modules.models.extras;

/**
 * One key with its object, as Parser reads them in message order.
 */
public class Pointer<K, O> {
	private K key;
	private O object;
	
	public Pointer(K key, O object) {
		this.key = key;
		this.object = object;
	}
	
	public K getKey() {
		return key;
	}
	
	public O getObject() {
		return object;
	}
}
