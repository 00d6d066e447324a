/*
 * Pairs a characterId with an isReady flag under protocolId 740. serialize writes the id as a
 * four-byte int and then the flag as a single byte, and deserialize reads them back in that order,
 * five bytes in all; reset sets them back to 0 and false.
 */
package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class GameFightHumanReadyStateMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 740;
	public int characterId = 0;
	public boolean isReady = false;

	public GameFightHumanReadyStateMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		characterId = 0;
		isReady = false;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(characterId);
		output.writeBoolean(isReady);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		characterId = input.readInt();
		// readBoolean returns true for any nonzero byte, so only a zero byte gives false.
		isReady = input.readBoolean();
	}
}
