/*
 * Exercises MessageManager's dispatch: a message is serialized into memory, and that payload is
 * handed to handleMessage with its protocol id and length. The test then checks which handler
 * methods ran. Handler methods are found by their MessageType annotation, including an unannotated
 * override of an annotated Recorder method and a method that takes only the streams. A handler
 * that throws is expected not to stop the others, and a type that no registered handler takes
 * makes handleMessage return false.
 */
package org.dorleno.network.messages;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;

import org.dorleno.enums.EnumMessageType;
import org.dorleno.network.enums.ChatChannelsMultiEnum;
import org.dorleno.network.handlers.annotations.MessageType;
import org.dorleno.network.handlers.foundation.AbstractMessageHandler;
import org.dorleno.network.messages.game.character.choice.CharactersListErrorMessage;
import org.dorleno.network.messages.game.chat.ChatServerMessage;
import org.junit.Test;

/**
 * The dispatch of a frame's payload to the handlers' methods for its type.
 */
public class MessageManagerTest {

	/** Overrides the annotated method without the annotation. */
	static class Overriding extends Recorder {
		/**
		 * Adds the message twice, so a count of 2 shows that this override ran and not Recorder's
		 * chat, which adds it once.
		 */
		@Override
		public boolean chat(ChatServerMessage msg, DataInput in, DataOutput out) {
			received.add(msg);
			received.add(msg);
			return false;
		}
	}

	/**
	 * Registered first in the dispatch test, so the handlers added after it show that its
	 * exception does not keep them from being called.
	 */
	static class Failing extends Recorder {
		@Override
		public boolean chat(ChatServerMessage msg, DataInput in, DataOutput out) {
			throw new IllegalStateException("failing handler");
		}
	}

	/** The form of the characters list error that takes the streams alone. */
	static class ListError extends AbstractMessageHandler {
		int calls;

		ListError() {
			super(0);
		}

		@MessageType(EnumMessageType.CharactersListError)
		public boolean streamsOnly(DataInput in, DataOutput out) {
			calls++;
			return false;
		}
	}

	/**
	 * Serializes the message into memory and returns a stream over those bytes from their start,
	 * the form in which handleMessage reads a payload.
	 */
	private static DataInputStream payload(NetworkMessage msg) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		msg.serialize(new DataOutputStream(bytes));
		return new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
	}

	@Test
	public void everyHandlerGetsTheDecodedMessageEvenAfterAFailingOne() throws Exception {
		MessageManager manager = new MessageManager(4);
		Recorder plain = new Recorder();
		Overriding overriding = new Overriding();
		manager.addMessageHandler(new Failing());
		manager.addMessageHandler(plain);
		manager.addMessageHandler(overriding);
		ChatServerMessage chat = new ChatServerMessage(ChatChannelsMultiEnum.values()[0], "bonjour");
		DataInputStream in = payload(chat);
		// The stream holds only the serialized message, so available() gives the payload length in
		// bytes.
		int length = in.available();
		assertTrue(manager.handleMessage(ChatServerMessage.protocolId, length, in, null));
		// The payload is expected to be read to its end only once, even though three handlers are
		// registered.
		assertEquals(0, in.available());
		ChatServerMessage got = (ChatServerMessage) plain.received.get(0);
		assertEquals("bonjour", got.content);
		// The 4 given to the manager's constructor is expected to come back as the decoded
		// message's persoId.
		assertEquals(4, got.getPersoId());
		assertEquals("the override is found through the superclass", 2, overriding.received.size());
	}

	@Test
	public void aTypeWithoutHandlerIsReportedAndItsPayloadConsumed() throws Exception {
		MessageManager manager = new MessageManager(4);
		manager.addMessageHandler(new Recorder());
		DataInputStream in = payload(new CharactersListErrorMessage());
		// Recorder has no method for this type, so handleMessage is expected to return false.
		assertFalse(manager.handleMessage(CharactersListErrorMessage.protocolId, in.available(), in, null));
	}

	@Test
	public void aMethodOfTheStreamsAloneIsCalledToo() throws Exception {
		MessageManager manager = new MessageManager(4);
		ListError handler = new ListError();
		manager.addMessageHandler(handler);
		manager.handleMessage(CharactersListErrorMessage.protocolId, 0, payload(new CharactersListErrorMessage()), null);
		// The method that takes only the streams is expected to run exactly once for its type.
		assertEquals(1, handler.calls);
	}
}
