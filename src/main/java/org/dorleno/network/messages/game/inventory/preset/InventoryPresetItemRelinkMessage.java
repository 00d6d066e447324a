/*
 * Sends a preset number, a position and an object id as six bytes in that order: a signed byte, an
 * unsigned byte and a four-byte int. Negative preset or object ids throw java.lang.Error in both
 * directions, and position returns to 63 on reset.
 */
package org.dorleno.network.messages.game.inventory.preset;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class InventoryPresetItemRelinkMessage extends NetworkMessage implements INetworkMessage {
	public int presetId = 0;
	public int position = 63;
	public int objUid = 0;
	
	public static final int protocolId = 6164;
	
	public InventoryPresetItemRelinkMessage() {
		super(protocolId);
	}
	
	public InventoryPresetItemRelinkMessage(final int presetId, final int position, final int objUid) {
		super(protocolId);
		this.presetId = presetId;
		this.position = position;
		this.objUid = objUid;
	}
	
	/**
	 * Unpack the bytes and fill in the fields
	 */
	@Override
	public void deserialize(final DataInput input) throws IOException {
		// The byte is read signed, so presetId passes only for 0 to 127.
		this.presetId = input.readByte();
		if (this.presetId < 0) {
			throw new Error("Forbidden value (" + this.presetId + ") on element of InventoryPresetItemRelinkMessage.presetId.");
		}
		// readUnsignedByte returns only values from 0 to 255.
		this.position = input.readUnsignedByte();
		if (this.position < 0 || this.position > 255) {
			throw new Error("Forbidden value (" + this.position + ") on element of InventoryPresetItemRelinkMessage.position.");
		}
		this.objUid = input.readInt();
		if (this.objUid < 0) {
			throw new Error("Forbidden value (" + this.objUid + ") on element of InventoryPresetItemRelinkMessage.objUid.");
		}
	}
	
    @Override
    public void reset() {
    	presetId = 0;
    	position = 63;
    	objUid = 0;
    }
	
	/**
	 * Pack the fields and return the bytes
	 */
	@Override
	public void serialize(final DataOutput output) throws IOException {
		if (presetId < 0) {
			throw new Error("Forbidden value (" + this.presetId + ") on element presetId.");
		}
		output.writeByte(presetId);
		
		// Only the low 8 bits of position are written, so values above 255 lose their upper bits.
		output.writeByte(position);
		// This check runs after two bytes have already been written, so a negative objUid leaves a
		// partial message in output.
		if (objUid < 0) {
			throw new Error("Forbidden value (" + this.objUid + ") on element objUid.");
		}
		output.writeInt(objUid);
	}
}
