/*
 * Provides independent static helpers: unsigned reads, array copying, array splice, slice, push
 * and join, randomized sleeps, hex encoding with a double MD5 digest, and a reflective field dump.
 * buildHexaString, and through it cipherString, read the shared static hexcase flag. The shorter
 * splice and slice overloads delegate to their fuller forms.
 */
package org.dorleno.toolkit;

import java.io.DataInput;
import java.io.IOException;
import java.lang.reflect.Array;
import java.lang.reflect.Field;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.Random;

import org.apache.log4j.Logger;

public class Toolkit {
	
	private static final Logger LOGGER = Logger.getLogger(Toolkit.class);
	/**
	 * Global switch read by every buildHexaString call, so setting it changes the output for all
	 * callers, cipherString included.
	 */
	public static boolean hexcase = false;
	
	public static final long readUnsignedInt( final DataInput in ) throws IOException{
		// The int is widened to long and masked, so the bytes FF FF FF FF give 4294967295 rather
		// than -1.
		return (long) in.readInt()&0xFFFFFFFFL;
	}
	

	/**
	 * Each row is cloned as well, so changing the copy leaves the source rows untouched; a null
	 * row throws NullPointerException.
	 */
	public static int[][] clone2DArray( final int[][] array ) {
	     int rows = array.length;
	     int[][] newArray = array.clone();
	     for (int row=0; row < rows; row++){
	          newArray[ row ] = array[ row ].clone();
	     }
	     return newArray;
	}

	public static final String[] split( final String value, final String separator){
		// An empty separator splits into single characters, so "abc" gives a, b, c; any other
		// separator is used by String.split as a regular expression, so characters such as . or |
		// act as regex syntax.
		if ( separator.length() == 0 ){
			String[] ret = new String[value.length()];
			for ( int i=0; i<value.length(); i++ ){
				ret[i] = value.charAt(i)+"";
			}
			return ret;
		}
		return value.split(separator);
	}

	public static final <T> int indexOf(final T[] array, T value) {
		for ( int i=0; i<array.length; i++ ) { 
			// equals is called on the array element, so a null element before the match throws
			// NullPointerException; the result is the first matching index or -1.
			if ( array[i].equals(value) ) {
				return i;
			}
		}
		return -1;
	}

	public static final Object[] push( final Object[] array, final Object... ts ) {
		// Always returns a new array and leaves the input unchanged.
		Object[] ret = new Object[array.length + ts.length];
		System.arraycopy(array, 0, ret, 0, array.length);
		System.arraycopy(ts, 0, ret, array.length, ts.length);
		return ret;
	}
	
	public static final Object[] splice( final Object[] array, final int start, final int deleteCount, final Object... ts ) {
		return splice(null, array, start, deleteCount, ts);
	}
	
	public static final Object[] splice( final ByRef<Object[]> removedItems, final Object[] array, final int start, final int deleteCount, final Object... ts ) {
		// Example from main: 5 items, start 2, deleteCount 2 and 3 inserts give length 5 - 2 + 3 =
		// 6, namely spinach, green pepper, banane, truc, 2, avocado, with cilantro and onion
		// reported as removed.
		int newLength = array.length - deleteCount + ( (ts==null) ? 0 : ts.length );
		Object[] copy = new Object[newLength];
		System.arraycopy(array, 0, copy, 0, start);
		if ( ts != null ) {
			System.arraycopy(ts, 0, copy, start, ts.length);
			// The tail starts after the deleted range and fills what remains of the new array,
			// here 6 - 2 - 3 = 1 item.
			System.arraycopy(array, start+deleteCount, copy, start+ts.length, newLength-start-ts.length);
		} else {
			// ts is null only when an explicit null is passed as the varargs argument, and then
			// items are only removed.
			System.arraycopy(array, start+deleteCount, copy, start, newLength-start);
		}
		
		if ( removedItems != null ) {
			// Removed items are reported only when a holder is given; the overload without one
			// passes null.
			removedItems.setValue( Arrays.copyOfRange(array, start, start + deleteCount) );
		}

		return copy;
	}
	
	/**
	 * Builds an empty array with the same runtime component type as the given one, so the cast
	 * back to T[] holds.
	 */
	private static <T> T[] createArray( T[] array, int newLength ){
		Class<? extends Object[]> newType = (Class<? extends Object[]>) array.getClass();
		Object[] copy = ( newType == Object[].class )
			? new Object[newLength]
			: (Object[]) Array.newInstance(newType.getComponentType(), newLength);
		return (T[])copy;
	}
	
	public static final <T> T[] slice( T[] array, int start ){
		return slice( array, start, array.length );
	}
	
	public static final <T> T[] slice( T[] array, int start, int endIndex ){
		// endIndex is exclusive, and an end beyond the array pads the result with nulls, as
		// Arrays.copyOfRange does.
		return  Arrays.copyOfRange(array, start, endIndex);
	}
	
	public static final String join( Object[] array ){
		return join( array, "," );
	}
	
	public static final String join( Object[] array, String separator ){
		StringBuilder b = new StringBuilder();
		// The first element goes through toString, so a null first element throws, while later
		// nulls are appended as the text null; an empty array gives an empty string.
		if ( array.length > 0 ) {
			b.append( array[0].toString() );
		}
		for ( int i=1; i<array.length; i++ ){
			b.append( separator );
			b.append( array[i] );
		}
		return b.toString();
	}
	
	public static void sleepMilliSeconds( final int min, final int max ){
		int min2 = min,  max2 = max;
		// Bounds given in either order are swapped so that min2 <= max2.
		if ( min2 > max2 ) {
			int i = max2;
			max2 = min2;
			min2 = i;
		}
		try {
			if ( min2 == max2 ){
				Thread.sleep( min2 );
			}else{
				// nextInt excludes its bound, so the delay lies in [min2, max2): 100 and 200 give
				// 100 to 199 ms. An interrupt is only printed, and the method then returns early.
				Thread.sleep( new Random().nextInt( max2 - min2 ) + min2  );
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		}
	}
	
	public static final void sleepSeconds( int min, int max ) {
		sleepMilliSeconds( min * 1000, max * 1000 );
	}
	




	public static String buildHexaString (byte[] hash){
		StringBuilder sb= new StringBuilder();
		for(int i=0;i<hash.length;i++){
			// Masking maps negative bytes to 128 to 255, so -1 becomes ff instead of a
			// sign-extended value.
			int v = hash[i] & 0xff;
		    sb.append(String.format("%02x", v)); 
		}
		return hexcase ? sb.toString().toUpperCase() : sb.toString().toLowerCase();
	}
	
	public static String cipherString(String toCrypt, String key){
		try {
			MessageDigest msgDigest = MessageDigest.getInstance("MD5");
			// Computes hex(MD5(hex(MD5(toCrypt)) + key)), which is always 32 hex characters;
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// between platforms.
			return buildHexaString(msgDigest.digest(new StringBuilder(buildHexaString(msgDigest.digest(toCrypt.getBytes()))).append(key).toString().getBytes()));
		}catch(NoSuchAlgorithmException nsae){
			LOGGER.error(nsae,nsae);
			throw new RuntimeException(nsae);
		}
	}
	
	public static final String toString( final Object target ){
		StringBuilder sb = new StringBuilder();
		
		if ( target == null ) {
			return "null";
		}
		
		try {
			// Lists only the fields declared by the runtime class itself, static ones included;
			// inherited fields are not listed.
			for ( Field f : target.getClass().getDeclaredFields() ){
				if ( !f.isAccessible() ){
					f.setAccessible( true );
				}
				sb.append( f.getName() );
				sb.append( "=" );
				Object obj = f.get( target );
				sb.append( obj );
					
				sb.append( ", " );
			}
			// Drops the trailing ", "; a class with no fields yields an empty string.
			if ( sb.length() > 2 ) {
				sb.delete( sb.length()-2, sb.length() );
			}
		} catch (Exception e) {
			LOGGER.error( "Error on " + target.getClass().getName() + ".toString() call", e );
			// The partial text built before the failure is kept in front of the error marker.
			sb.append( " : ERROR : toString failed !" );
		}
		
		return sb.toString();
	}

	public static void main(String[] args) {
		String toto = "toto";
		System.err.println(cipherString(toto, "00"));
		Object[] tata = new Object[] { "spinach", "green pepper", "cilantro", "onion", "avocado"}; 
		ByRef<Object[]> removed = new ByRef<Object[]>();
		System.err.println(join(splice(removed, tata, 2,  2, "banane", "truc", 2)));
		System.err.println(join(removed.getValue()));
	} 
}
