/*
 * Carries one int playerId, which serialize writes as four big-endian bytes and deserialize reads
 * back the same way; reset sets it to zero so an instance can be filled again.
 */
package org.dorleno.network.messages.game.context.roleplay.party;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PartyFollowMemberRequestMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5577;
	public int playerId = 0;

	public PartyFollowMemberRequestMessage() {
		// Chains to the protected constructor with this class's identifier, which leaves playerId
		// at its default of zero.
		this(protocolId);
	}

	protected PartyFollowMemberRequestMessage(int protocolId) {
		super(protocolId);
	}

	protected PartyFollowMemberRequestMessage(int protocolId, int playerId) {
		super(protocolId);
		this.playerId = playerId;
	}

	@Override
	public void reset() {
		playerId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(playerId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		playerId = input.readInt();
	}
}
