/*
 * Sends one error code as a single byte; the code is 1 after construction or reset.
 */
package org.dorleno.network.messages.game.inventory.preset;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class InventoryPresetItemRelinkErrorMessage extends NetworkMessage implements INetworkMessage {
	public int code = 1;
	
	public static final int protocolId = 6166;
	
	public InventoryPresetItemRelinkErrorMessage() {
		super(protocolId);
	}
	
	public InventoryPresetItemRelinkErrorMessage( final int errorCode) {
		super(protocolId);
		this.code = errorCode;
	}
	
	/**
	 * Unpack the bytes and fill in the fields
	 */
	@Override
	public void deserialize(final DataInput input) throws IOException {
		// The byte is read signed, so codes 0 to 127 pass and negatives throw java.lang.Error.
		this.code = input.readByte();
		if (this.code < 0) {
			throw new Error("Forbidden value (" + this.code + ") on element of InventoryPresetItemRelinkErrorMessage.code.");
		}
	}
	
    @Override
    public void reset() {
    	code = 1;
    }
	
	/**
	 * Pack the fields and return the bytes
	 */
	@Override
	public void serialize(final DataOutput output) throws IOException {
		// The low 8 bits are written without a check, so only 0 to 127 survive a round trip; 130
		// would read back as -126 and be rejected.
		output.writeByte(this.code);
	}
}
