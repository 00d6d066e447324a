/*
 * Sends a preset number, a symbol number and an equipment flag as three bytes in that order.
 * Checks on both read and write limit the two numbers to signed bytes from 0 to 127 and throw
 * java.lang.Error on a negative value.
 */
package org.dorleno.network.messages.game.inventory.preset;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class InventoryPresetSaveMessage extends NetworkMessage implements INetworkMessage {
	public int presetId = 0;
	public int symbolId = 0;
	/**
	 * This field is boxed, so it can hold null; serialize unboxes it and would then throw
	 * NullPointerException.
	 */
	public Boolean saveEquipment = false;
	
	public static final int protocolId = 6165;
	
	public InventoryPresetSaveMessage() {
		super(protocolId);
	}
	
	public InventoryPresetSaveMessage(final int presetId, final int symbolId, final Boolean saveEquipment) {
		super(protocolId);
		this.presetId = presetId;
		this.symbolId = symbolId;
		this.saveEquipment = saveEquipment;
	}
	
	/**
	 * Unpack the bytes and fill in the fields
	 */
	@Override
	public void deserialize(final DataInput input) throws IOException {
		this.presetId = input.readByte();
		if (this.presetId < 0) {
			throw new Error("Forbidden value (" + this.presetId + ") on element of InventoryPresetSaveMessage.presetId.");
		}
		this.symbolId = input.readByte();
		if (this.symbolId < 0) {
			throw new Error("Forbidden value (" + this.symbolId + ") on element of InventoryPresetSaveMessage.symbolId.");
		}
		// readBoolean yields true for any nonzero byte.
		this.saveEquipment = input.readBoolean();
	}
	
    @Override
    public void reset() {
    	presetId = 0;
    	symbolId = 0;
    	saveEquipment = false;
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
		if (symbolId < 0) {
			throw new Error("Forbidden value (" + this.symbolId + ") on element symbolId.");
		}
		// Only the low 8 bits are written, so a symbolId of 128 would read back as -128 and be
		// rejected.
		output.writeByte(symbolId);
		output.writeBoolean(saveEquipment);
	}
}
