/*
 * Checks PvpMessageManager as a relay. It decodes a chat payload, gives the message to the
 * registered Recorder, and writes to its output stream a frame whose bytes are exactly what
 * writePacket makes of the original payload. It also checks that a dialog manager added to the
 * manager is handed to the handlers already registered.
 */
package org.dorleno.pvp.network;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import org.dorleno.network.messages.IDialogManager;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.messages.Recorder;
import org.dorleno.network.messages.game.chat.ChatServerMessage;
import org.junit.Test;

/**
 * The relay's manager decodes, dispatches, then sends the same message on.
 */
public class PvpMessageManagerTest {

	@Test
	public void decodesDispatchesThenPacksTheSameMessage() throws Exception {
		PvpMessageManager manager = new PvpMessageManager(2);
		Recorder handler = new Recorder();
		manager.addMessageHandler(handler);
		// An empty lambda is enough for IDialogManager here; only its identity is checked.
		IDialogManager dialog = () -> { };
		manager.addDialogManager(dialog);
		// The handler was added first, so the manager passes the dialog manager on to handlers it
		// already holds.
		assertSame(dialog, handler.getDialogManager());

		ChatServerMessage chat = new ChatServerMessage();
		chat.channel = 3;
		chat.content = "salut";
		ByteArrayOutputStream payload = new ByteArrayOutputStream();
		chat.serialize(new DataOutputStream(payload));
		ByteArrayOutputStream sent = new ByteArrayOutputStream();
		// The second stream is where the manager writes the message it relays.
		manager.handleMessage(ChatServerMessage.protocolId, payload.size(),
				new DataInputStream(new ByteArrayInputStream(payload.toByteArray())), new DataOutputStream(sent));
		assertEquals("salut", ((ChatServerMessage) handler.received.get(0)).content);

		ByteArrayOutputStream expected = new ByteArrayOutputStream();
		NetworkMessage.writePacket(new DataOutputStream(expected), ChatServerMessage.protocolId, payload.toByteArray());
		// Byte equality with a frame built from the original payload shows that the relayed
		// message is re-encoded without any change.
		assertArrayEquals(expected.toByteArray(), sent.toByteArray());
	}
}
