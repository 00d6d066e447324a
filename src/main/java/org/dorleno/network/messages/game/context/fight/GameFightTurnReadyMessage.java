/*
 * Carries one readiness flag for the next turn as a single byte written by writeBoolean.
 */
package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The client is ready for the next turn.
 */
public class GameFightTurnReadyMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 716;
	public boolean isReady = false;

	public GameFightTurnReadyMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		isReady = false;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeBoolean(isReady);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// readBoolean treats any nonzero byte as true, so only 0 decodes as not ready.
		isReady = input.readBoolean();
	}
}
