/*
 * Wire message giving a target id and a non-negative turn count after the inherited action fields,
 * with the count sent as a single byte. Both directions reject negative counts by throwing
 * java.lang.Error, which a caller catching only IOException will not intercept.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;

public class GameActionFightPassNextTurnsMessage extends AbstractGameActionMessage implements INetworkMessage {

	public int targetId = 0;
	public int turnCount = 0;
	public static final int protocolId = 5529;

	public GameActionFightPassNextTurnsMessage() {
		super(protocolId);
	}

	public GameActionFightPassNextTurnsMessage(int actionId, int sourceId, int targetId, int turnCount) {
		super(protocolId, actionId, sourceId);
		this.targetId = targetId;
		this.turnCount = turnCount;
	}

	public void reset() {
		super.reset();
		this.targetId = 0;
		this.turnCount = 0;
	}

	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(this.targetId);
		if (this.turnCount < 0) {
			throw new Error("Forbidden value (" + this.turnCount + ") on element turnCount.");
		}
		// writeByte keeps the low 8 bits and readByte sign-extends, so only counts 0..127 read
		// back unchanged; e.g. 200 goes out as 0xC8, reads back as -56 and is rejected by
		// deserialize.
		output.writeByte(this.turnCount);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		this.targetId = input.readInt();
		this.turnCount = input.readByte();
		// The check runs after the read, so the stream has already moved past this byte when the
		// Error is thrown.
		if (this.turnCount < 0) {
			throw new Error("Forbidden value (" + this.turnCount
					+ ") on element of GameActionFightPassNextTurnsMessage.turnCount.");
		}
	}
}
