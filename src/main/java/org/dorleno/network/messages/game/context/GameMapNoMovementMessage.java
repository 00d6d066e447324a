/*
 * Network message with protocol id 954 that carries no fields, since reset, serialize and
 * deserialize all do nothing, so its payload is empty and only its id tells it apart.
 */
package org.dorleno.network.messages.game.context;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class GameMapNoMovementMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 954;

	public GameMapNoMovementMessage() {
		super(protocolId);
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
