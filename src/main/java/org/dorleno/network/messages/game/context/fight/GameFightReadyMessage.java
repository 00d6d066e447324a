/*
 * Carries one fight-start readiness flag, which writeBoolean encodes as a single byte, so the body
 * is always one byte long.
 */
package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The client is ready for the fight to start.
 */
public class GameFightReadyMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 708;
	public boolean isReady = false;

	public GameFightReadyMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		// Restores the declared default so a reused instance reads as not ready until the next
		// deserialize.
		isReady = false;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeBoolean(isReady);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		isReady = input.readBoolean();
	}
}
