/*
 * One server shared by every character in the process, null until setServer runs; PersoGui appends
 * its name once it is set.
 */
package org.dorleno.logic.common;

import com.bratenor.dofus.datacenter.servers.Server;

/**
 * The game server the account plays on.
 */
public class PlayerManager {

	private static final PlayerManager instance = new PlayerManager();
	private Server server;

	public static PlayerManager getInstance() {
		return instance;
	}

	public Server getServer() {
		return server;
	}

	public void setServer(Server server) {
		this.server = server;
	}
}
