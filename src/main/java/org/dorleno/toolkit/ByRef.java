package org.dorleno.toolkit;

/**
 * Holds a value that a method hands back to its caller beside its result.
 */
public class ByRef<T> {

	/**
	 * Null until setValue is called.
	 */
	private T value;

	public T getValue() {
		return value;
	}

	public void setValue(T value) {
		this.value = value;
	}
}
