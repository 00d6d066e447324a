/*
 * Encodes a challenge id as a four-byte int followed by a one-byte success flag, five bytes in
 * all, read back in the same order.
 */
package org.dorleno.network.messages.game.context.fight.challenge;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ChallengeResultMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 6019;
	public int challengeId = 0;
	public boolean success = false;

	public ChallengeResultMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		challengeId = 0;
		success = false;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(challengeId);
		output.writeBoolean(success);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		challengeId = input.readInt();
		// Any nonzero byte decodes as success; only 0 means failure.
		success = input.readBoolean();
	}
}
