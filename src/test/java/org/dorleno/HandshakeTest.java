package org.dorleno;

import static org.junit.Assert.*;

import java.io.File;
import java.util.concurrent.TimeUnit;

import org.dorleno.stubs.GameServers;
import org.junit.Test;

/**
 * The bot, run as a program of its own, stops when the server requires a newer protocol, after
 * logging its place in the queue.
 */
public class HandshakeTest {

	@Test
	public void aProtocolAbove1264EndsTheProgram() throws Exception {
		GameServers servers = new GameServers(0, 0);
		servers.start();
		try {
			servers.command("loginqueue 3 10");
			servers.command("protocol 1300");
			File ini = BotSupport.config(servers, GameServers.PASSWORD);
			File log = new File(ini.getParentFile(), "bot.log");
			// A separate JVM on the test class path, so the exit code is the program's own; its
			// output and errors both go to the one log file read below.
			Process bot = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
					Start.class.getName(), ini.getPath()).redirectErrorStream(true).redirectOutput(log).start();
			// Bounded so a bot that keeps running fails the test instead of hanging it; exitValue
			// below would throw while the process still runs.
			assertTrue("the program ends", bot.waitFor(60, TimeUnit.SECONDS));
			assertEquals(1, bot.exitValue());
			String output = BotSupport.read(log);
			assertTrue(output, output.contains("File d'attente position 3/10"));
			assertTrue(output, output.contains("required build is 1300"));
		} finally {
			servers.stop();
		}
	}
}
