/*
 * Wraps one Preset, whose own serialize and deserialize define the whole wire layout; this message
 * adds no bytes of its own.
 */
package org.dorleno.network.messages.game.inventory.preset;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.inventory.preset.Preset;

public class InventoryPresetUpdateMessage extends NetworkMessage implements INetworkMessage {
	public Preset preset = null;
	
	public static final int protocolId = 6171;
	
	public InventoryPresetUpdateMessage() {
		super(protocolId);
		preset = new Preset();
	}
	
	public InventoryPresetUpdateMessage(final Preset preset) {
		super(protocolId);
		this.preset = preset;
	}
	
	/**
	 * Unpack the bytes and fill in the fields
	 */
	@Override
	public void deserialize(final DataInput input) throws IOException {
		// The preset is replaced with a fresh one before reading, so repeated reads need no reset.
		preset = new Preset();
		preset.deserialize(input);
	}
	
    @Override
    public void reset() {
    	preset = new Preset();
    }
	
	/**
	 * Pack the fields and return the bytes
	 */
	@Override
	public void serialize(final DataOutput output) throws IOException {
		// preset must be non-null here, because the constructor that takes a Preset stores
		// whatever it is given.
		preset.serialize(output);
	}
}
