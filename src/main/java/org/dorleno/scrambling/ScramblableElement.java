/*
 * Implements both directions with empty bodies, so buffers pass through unchanged.
 */
package org.dorleno.scrambling;

public class ScramblableElement implements Scramblable
{
	public void scramble( final byte[] dataBuffer ){
		
	}
    
	public void unscramble( final byte[] dataBuffer ){
		
	}
}
