/*
 * Generates 21-character keys made of 20 random letters or digits followed by one hex check
 * character computed from them. main generates many keys and stops at the first one that is not
 * purely alphanumeric.
 */
package org.dorleno.toolkit;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RandomToolkit {
	public static String getRandomFlashKey(){
		String key = "";
		int size = 20;
		for (int cpt=0; cpt<size;cpt++){
			key += getRandomChar();
		}
		key += checksum(key);
		return key;
	}

	/**
	 * Adds each character code modulo 16 and keeps the total modulo 16; for example "AB" gives 1 +
	 * 2 = 3, so the check character is "3".
	 */
	private static String checksum(String toCheck) {
		String[] hex_chars = {"0","1","2","3","4","5","6","7","8","9","A","B","C","D","E","F"};
		int checkSumIndex = 0;
		for (int cpt=0; cpt<toCheck.length();cpt++){
			checkSumIndex += toCheck.charAt(cpt)%16;
		}
		return hex_chars[checkSumIndex%16];
	}

	
	private static String getRandomChar(){
		
		// rnd is a whole number from 0 to 100, giving about 40% uppercase, 40% lowercase and 20%
		// digits through the ASCII offsets 65, 97 and 48.
		double rnd = Math.ceil( Math.random()*100 );
		if ( rnd <= 40 ){
			return ""+(char)(Math.floor( Math.random()*26 )+65);
		}
		if ( rnd <= 80 ){
			return ""+(char)(Math.floor( Math.random()*26 )+97);
		}
		return ""+(char)(Math.floor( Math.random()*10 )+48);
	}

	public static void main(String[] args) {
		Matcher m = Pattern.compile("[a-zA-Z0-9]+").matcher("");
		for (int i=0; i<100000;i++){
			String s = getRandomFlashKey();
			if ( !m.reset(s).matches() ) {
				System.err.println(s+" est fausse");
				break;
			} else {
				System.out.println(i+" - "+s);
			}
		}
		

	}
}
