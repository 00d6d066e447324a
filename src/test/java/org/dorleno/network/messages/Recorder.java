/*
 * Test handler that appends every message it is given to received and returns false from each
 * method. The dispatch, connection and relay tests register it and then read what reached it, and
 * MessageManagerTest subclasses it.
 */
package org.dorleno.network.messages;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.dorleno.enums.EnumMessageType;
import org.dorleno.network.handlers.annotations.MessageType;
import org.dorleno.network.handlers.foundation.AbstractMessageHandler;
import org.dorleno.network.messages.game.chat.ChatServerMessage;
import org.dorleno.network.messages.server.basic.SystemMessageDisplayMessage;

/**
 * A handler of the tests: it keeps the messages it is given.
 */
public class Recorder extends AbstractMessageHandler {

	/**
	 * A copy-on-write list, because tests poll it from their own thread while a connection's
	 * reader thread may be adding to it.
	 */
	public final List<NetworkMessage> received = new CopyOnWriteArrayList<NetworkMessage>();

	public Recorder() {
		super(0);
	}

	@MessageType(EnumMessageType.ChatServer)
	public boolean chat(ChatServerMessage msg, DataInput in, DataOutput out) {
		received.add(msg);
		return false;
	}

	@MessageType(EnumMessageType.SystemMessageDisplay)
	public boolean system(SystemMessageDisplayMessage msg, DataInput in, DataOutput out) {
		received.add(msg);
		return false;
	}

	/** Gets the message of every other type it is registered for. */
	@MessageType(EnumMessageType.BasicNoOperation)
	public boolean any(NetworkMessage msg, DataInput in, DataOutput out) {
		received.add(msg);
		return false;
	}
}
