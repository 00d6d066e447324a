/*
 * Static helpers that read and set single bits of an int, with pos counting from the lowest bit.
 */
package org.dorleno.toolkit;

public class BooleanByteWrapper {


	public static final boolean getFlag( final int value, final int pos )
	{
		if (( value & (1 << pos)) != 0 )
			return true;
		return false;
	}

	/**
	 * Only ever sets the bit: setFlag(4, 0, true) gives 5, while setFlag(5, 0, false) still gives
	 * 5.
	 */
	public static final int setFlag( final int flag, final int pos , final boolean valeur )
	{
		return flag | ( (valeur) ? (1 << pos) : 0 );
	}

}
