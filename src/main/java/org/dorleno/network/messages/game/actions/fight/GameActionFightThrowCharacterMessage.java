/*
 * Wire message naming a target and a destination cell, sent after the inherited action fields as a
 * 4-byte id and a 2-byte cell id. Both directions bound the cell id to -1 through 559 inclusive
 * and throw java.lang.Error outside that range.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightThrowCharacterMessage extends AbstractGameActionMessage implements INetworkMessage {

	public int targetId = 0;
	public int cellId = 0;
	public static final int protocolId = 5829;

	public GameActionFightThrowCharacterMessage() {
		super(protocolId);
	}

	public GameActionFightThrowCharacterMessage(int actionId, int sourceId, int targetId, int cellId) {
		super(protocolId, actionId, sourceId);
		this.targetId = targetId;
		this.cellId = cellId;
	}

	public void reset() {
		super.reset();
		this.targetId = 0;
		this.cellId = 0;
	}

	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(this.targetId);
		// e.g. 559 and -1 pass, while 560 or -2 throw; the check comes before writeShort, so an
		// out-of-range cell never reaches the output, though the earlier fields already have.
		if ((this.cellId < -1) || (this.cellId > 559)) {
			throw new Error("Forbidden value (" + this.cellId + ") on element cellId.");
		}
		output.writeShort(this.cellId);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		this.targetId = input.readInt();
		this.cellId = input.readShort();
		// readShort sign-extends, so any 2 bytes above 0x7FFF arrive negative and fail the lower
		// bound, unless they are 0xFFFF, which decodes to exactly -1.
		if ((this.cellId < -1) || (this.cellId > 559)) {
			throw new Error("Forbidden value (" + this.cellId
					+ ") on element of GameActionFightThrowCharacterMessage.cellId.");
		}
	}
}
