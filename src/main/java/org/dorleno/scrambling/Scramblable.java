/*
 * Contract for transforming a byte buffer in place and reversing that transformation.
 */
package org.dorleno.scrambling;

public interface Scramblable {
	
	public void scramble( byte[] dataBuffer );
	
	public void unscramble( byte[] dataBuffer );

}
