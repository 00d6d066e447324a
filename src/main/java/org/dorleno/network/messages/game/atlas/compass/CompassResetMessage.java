/*
 * Compass reset message with protocol id 5584 and no fields. Its reset, serialize and deserialize
 * do nothing, so the class itself reads and writes no body bytes.
 */
package org.dorleno.network.messages.game.atlas.compass;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class CompassResetMessage extends NetworkMessage implements INetworkMessage {
	public static final int          protocolId = 5584;

	public CompassResetMessage() {
		this(protocolId);
	}
	/**
	 * Protected so that a subclass can reuse this empty body under its own protocol id.
	 */
	protected CompassResetMessage(int id) {
		super(id);
	}

	@Override
	public void reset() {

	}

	@Override
	public void serialize(DataOutput output) throws IOException {

	}

	@Override
	public void deserialize(DataInput input) throws IOException {

	}
}
