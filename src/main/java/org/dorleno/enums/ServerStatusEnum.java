package org.dorleno.enums;

/**
 * The states of a game server in the login server's list.
 */
public class ServerStatusEnum {
	/**
	 * Status values as they appear in the login server's list.
	 */
	public static final int OFFLINE = 0;
	public static final int ONLINE = 1;
}
