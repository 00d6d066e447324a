/*
 * Opens a real ServerConnection with id 5 to a ServerSocket on loopback and drives it from the
 * accepted peer socket. Frames the peer writes must reach the Recorder in order. A message
 * injected into the connection must reach the peer with its header, length and payload. After
 * disconnect the socket closes, the id is no longer registered and the reader thread stops.
 */
package org.dorleno.network.server;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.messages.Recorder;
import org.dorleno.network.messages.game.basic.BasicNoOperationMessage;
import org.dorleno.network.messages.game.chat.ChatServerMessage;
import org.dorleno.network.messages.server.basic.SystemMessageDisplayMessage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * A connection to a peer on loopback: frames both ways, and its end.
 */
public class ServerConnectionTest {

	private ServerSocket server;
	private Socket peer;
	private Recorder handler;
	private ServerConnection connection;

	@Before
	public void connect() throws Exception {
		// Port 0 lets the system pick a free port, which the connection then reads through
		// getLocalPort.
		server = new ServerSocket(0);
		handler = new Recorder();
		// Connecting before accept works because the server socket's backlog takes the connection;
		// accept then returns the peer end.
		connection = ServerConnection.connect(5, "127.0.0.1", server.getLocalPort(), handler);
		peer = server.accept();
	}

	@After
	public void close() throws Exception {
		peer.close();
		server.close();
	}

	/**
	 * Polls at most 100 times every 50 ms, about 5 seconds, and returns early once enough messages
	 * have arrived; the caller asserts the count itself.
	 */
	private void waitFor(int count) throws InterruptedException {
		for (int i = 0; i < 100 && handler.received.size() < count; i++)
			Thread.sleep(50);
	}

	@Test
	public void framesOfEveryLengthReachTheHandlersInOrder() throws Exception {
		List<String> sizes = new ArrayList<String>();
		DataOutputStream out = new DataOutputStream(peer.getOutputStream());
		new BasicNoOperationMessage().pack(0, out);
		// Parameters of 10, 300 and 70000 characters put the payloads under 256 bytes, over 255
		// and over 65535, so the length field needs one, two and then three bytes.
		for (int length : new int[] { 10, 300, 70000 }) {
			SystemMessageDisplayMessage msg = new SystemMessageDisplayMessage();
			msg.msgId = length;
			// Each of the two parameters holds length / 2 characters, so their lengths add up to
			// msgId again: 70000 gives two strings of 35000.
			msg.parameters.add(String.join("", Collections.nCopies(length / 2, "x")));
			msg.parameters.add(String.join("", Collections.nCopies(length / 2, "y")));
			msg.pack(0, out);
			sizes.add("" + length);
		}
		waitFor(4);
		assertEquals(4, handler.received.size());
		assertTrue(handler.received.get(0) instanceof BasicNoOperationMessage);
		for (int i = 0; i < 3; i++) {
			SystemMessageDisplayMessage got = (SystemMessageDisplayMessage) handler.received.get(i + 1);
			assertEquals(sizes.get(i), "" + got.msgId);
			// Ties each received message to the frame it came from and shows that its parameters
			// were read in full.
			assertEquals(got.msgId, got.parameters.get(0).length() + got.parameters.get(1).length());
		}
	}

	@Test
	public void anInjectedMessageReachesThePeerFramed() throws Exception {
		// The connection is expected to be registered under the id it was opened with.
		assertSame(connection, ServerConnection.getCurrentServerConnection(5));
		ChatServerMessage chat = new ChatServerMessage();
		chat.content = "hé";
		connection.injectMessage(chat, false);
		DataInputStream in = new DataInputStream(peer.getInputStream());
		// The header short holds the protocol id in its high bits and, under BIT_MASK, the number
		// of bytes the length takes; it is 1 here, so one unsigned byte follows.
		int header = in.readUnsignedShort();
		assertEquals(ChatServerMessage.protocolId, header >> NetworkMessage.BIT_RIGHT_SHIFT_LEN_PACKET_ID);
		assertEquals(1, header & NetworkMessage.BIT_MASK);
		int length = in.readUnsignedByte();
		assertEquals(0, in.readInt());
		assertEquals("hé", in.readUTF());
		// The payload is an int read as 0, then the UTF string: a 2-byte length and 3 bytes,
		// because é takes two bytes in Java's modified UTF-8, so 4 + 2 + 3 = 9.
		assertEquals(4 + 2 + 3, length);
	}

	@Test
	public void disconnectClosesAndTheReaderEnds() throws Exception {
		connection.disconnect();
		// read returns -1 only at end of stream, so this shows the connection closed its socket.
		assertEquals(-1, peer.getInputStream().read());
		assertNull(ServerConnection.getCurrentServerConnection(5));
		for (int i = 0; i < 100 && readerAlive(); i++)
			Thread.sleep(50);
		assertFalse(readerAlive());
	}

	/**
	 * Finds the connection's reader by its thread name, whose prefix carries the connection id 5
	 * and a trailing space.
	 */
	private static boolean readerAlive() {
		for (Thread t : Thread.getAllStackTraces().keySet())
			if (t.getName().startsWith("Reader of 5 "))
				return true;
		return false;
	}
}
