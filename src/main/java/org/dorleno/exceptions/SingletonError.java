package org.dorleno.exceptions;

/**
 * Thrown when a second instance of a singleton is built.
 */
public class SingletonError extends Error {

	/**
	 * An Error, so catch (Exception) blocks do not stop it.
	 */
	private static final long serialVersionUID = 1L;
}
