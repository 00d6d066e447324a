/*
 * Message with protocol id 5808 that carries an entity id, a numeric value and a type. serialize
 * writes two 4-byte big-endian ints and then one byte, nine bytes in all, and deserialize reads
 * them back in that order and rejects a negative type.
 */
package org.dorleno.network.messages.game.context.display;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class DisplayNumericalValueMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5808;

	public DisplayNumericalValueMessage(){
		super(protocolId);
	}

	public DisplayNumericalValueMessage(int entityId, int value, int type) {
		super(protocolId);
		this.entityId = entityId;
		this.value = value;
		this.type = type;
	}

	public int entityId = 0;

	public int value = 0;

	public int type = 0;

	@Override
	public void reset(){
		entityId = 0;
		value = 0;
		type = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(entityId);
		output.writeInt(value);
		// writeByte keeps only the low eight bits of type, so values above 127 come back negative
		// and are rejected on read; for example, 200 is read as -56.
		output.writeByte(type);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		this.entityId = input.readInt();
		this.value = input.readInt();
		this.type = input.readByte();
		if (type < 0) {
			throw new Error("Forbidden value (" + type + ") on element of DisplayNumericalValueMessage.type.");
		}
	}

}
