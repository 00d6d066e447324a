/*
 * Sends one preset number as a single byte; reading and writing both reject negatives by throwing
 * java.lang.Error, which catch (Exception) does not intercept.
 */
package org.dorleno.network.messages.game.inventory.preset;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class InventoryPresetDeleteMessage extends NetworkMessage implements INetworkMessage {
	public int presetId = 0;
	
	public static final int protocolId = 6169;
	
	public InventoryPresetDeleteMessage() {
		super(protocolId);
	}
	
	public InventoryPresetDeleteMessage(final int presetId) {
		super(protocolId);
		this.presetId = presetId;
	}
	
	/**
	 * Unpack the bytes and fill in the fields
	 */
	@Override
	public void deserialize(final DataInput input) throws IOException {
		// readByte is signed, so only 0 to 127 pass this check.
		this.presetId = input.readByte();
		if (this.presetId < 0) {
			throw new Error("Forbidden value (" + this.presetId + ") on element of InventoryPresetDeleteMessage.presetId.");
		}
	}
	
    @Override
    public void reset() {
    	presetId = 0;
    }
	
	/**
	 * Pack the fields and return the bytes
	 */
	@Override
	public void serialize(final DataOutput output) throws IOException {
		
		if (presetId < 0) {
			throw new Error("Forbidden value (" + this.presetId + ") on element presetId.");
		}
		// Only the low 8 bits go out, so 200 is written as 0xC8 and reads back as -56, which
		// deserialize rejects.
		output.writeByte(presetId);
	}
}
