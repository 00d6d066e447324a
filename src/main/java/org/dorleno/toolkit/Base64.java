package org.dorleno.toolkit;

/**
 * Base64 text of bytes and back, as the ini file stores the password.
 */
public class Base64 {

	/**
	 * Standard alphabet with padding, as java.util.Base64.getEncoder produces.
	 */
	public static String encode(byte[] bytes) {
		return java.util.Base64.getEncoder().encodeToString(bytes);
	}

	/**
	 * Throws IllegalArgumentException when the text is not valid Base64.
	 */
	public static byte[] decode(String text) {
		return java.util.Base64.getDecoder().decode(text);
	}
}
