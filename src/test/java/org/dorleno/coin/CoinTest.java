/*
 * Starts Coin on its own thread with an upstream host, an upstream port and a local port, then
 * connects one client. It checks that bytes pass both ways, that closing the upstream ends the
 * client's stream and stops the Coin thread, and that each byte is printed with its direction, hex
 * code and character. Standard output is swapped for a buffer while Coin runs and restored
 * afterwards.
 */
package org.dorleno.coin;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.Socket;

import org.junit.Test;

/**
 * Coin relays bytes both ways between its first client and the upstream given in its arguments.
 */
public class CoinTest {

	@Test
	public void relaysBothWaysAndEndsWithBothDirections() throws Exception {
		ServerSocket upstream = new ServerSocket(0);
		int localPort;
		// Binding to port 0 lets the system pick a free port, and closing the probe releases it so
		// that Coin can listen there.
		try (ServerSocket probe = new ServerSocket(0)) {
			localPort = probe.getLocalPort();
		}
		PrintStream stdout = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		System.setOut(new PrintStream(printed, true));
		try {
			Thread coin = new Thread(() -> {
				try {
					Coin.main(new String[] { "127.0.0.1", "" + upstream.getLocalPort(), "" + localPort });
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
			coin.start();
			Socket client = null;
			// Coin binds its port on another thread, so the connection is retried up to 100 times,
			// 50 ms apart, about five seconds in all.
			for (int i = 0; client == null && i < 100; i++) {
				try {
					client = new Socket("127.0.0.1", localPort);
				} catch (java.net.ConnectException e) {
					Thread.sleep(50);
				}
			}
			Socket server = upstream.accept();
			client.getOutputStream().write("hi".getBytes());
			assertEquals('h', server.getInputStream().read());
			assertEquals('i', server.getInputStream().read());
			server.getOutputStream().write('K');
			assertEquals('K', client.getInputStream().read());
			server.close();
			// A read of -1 is end of stream: once the upstream side closes, the relay must close
			// the client side too.
			assertEquals(-1, client.getInputStream().read());
			client.close();
			coin.join(5000);
			assertFalse(coin.isAlive());
		} finally {
			System.setOut(stdout);
			upstream.close();
		}
		String out = printed.toString();
		// Each printed line carries the direction, the byte in hex and the character, for example
		// 'h' as 68, 'i' as 69 and 'K' as 4b.
		assertTrue(out, out.contains("SND, 68, h") && out.contains("SND, 69, i") && out.contains("RCV, 4b, K"));
	}
}
