/*
 * Wire message that adds only a 4-byte target id to the inherited action fields. reset clears it
 * to zero, and the two stream methods write and read it right after the parent fields.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightReflectSpellMessage extends AbstractGameActionMessage implements INetworkMessage {

	public int targetId = 0;
	public static final int protocolId = 5531;

	public GameActionFightReflectSpellMessage() {
		super(protocolId);
	}

	public GameActionFightReflectSpellMessage(int actionId, int sourceId, int targetId) {
		super(protocolId, actionId, sourceId);
		this.targetId = targetId;
	}

	public void reset() {
		super.reset();
		this.targetId = 0;
	}

	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(this.targetId);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		// This read must come after super.deserialize so it lines up with the bytes serialize
		// wrote after the parent fields.
		this.targetId = input.readInt();
	}
}
