/*
 * Wire message that carries nothing beyond the inherited action fields. Its overrides only
 * delegate to the parent, and the protocol id passed to super is all that sets it apart from other
 * action messages on the wire.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightTackledMessage extends AbstractGameActionMessage implements INetworkMessage {

	public static final int protocolId = 1004;

	public GameActionFightTackledMessage() {
		super(protocolId);
	}

	public GameActionFightTackledMessage(int actionId, int sourceId) {
		super(protocolId, actionId, sourceId);
	}

	public void reset() {
		super.reset();
	}

	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
	}
}
