/*
 * Runs the bot against local game servers with a wrong password, then checks that the login dialog
 * reports the failure and that character 0 is left without a server connection.
 */
package org.dorleno;

import static org.dorleno.BotSupport.*;
import static org.junit.Assert.*;

import org.dorleno.network.server.ServerConnection;
import org.dorleno.stubs.GameServers;
import org.junit.Test;

public class WrongPasswordTest {

	@Test
	public void aWrongPasswordShowsTheErrorAndClosesTheConnection() throws Exception {
		GameServers servers = new GameServers(0, 0);
		servers.start();
		try {
			start(servers, "wrong");
			assertEquals("Identification échouée", dialog());
			waitFor("the connection closed", () -> ServerConnection.getCurrentServerConnection(0) == null);
		} finally {
			servers.stop();
		}
	}
}
