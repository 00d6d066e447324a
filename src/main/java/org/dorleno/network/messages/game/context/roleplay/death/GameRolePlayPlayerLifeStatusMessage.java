/*
 * Holds one int state, written and read as a 4-byte int in the same single position, so the body
 * is exactly four bytes. Any int value passes through unchanged, and reset sets it back to 0.
 */
package org.dorleno.network.messages.game.context.roleplay.death;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The character's life state (alive, tombstone, ghost).
 */
public class GameRolePlayPlayerLifeStatusMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5996;
	public int state = 0;

	public GameRolePlayPlayerLifeStatusMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		state = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(state);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		state = input.readInt();
	}
}
