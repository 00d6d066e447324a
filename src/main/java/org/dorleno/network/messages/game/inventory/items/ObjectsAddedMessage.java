/*
 * Carries a list of ObjectItem entries as a 16-bit count followed by each item's own encoding, in
 * list order. deserialize appends to the current list, so a reused instance needs reset first.
 */
package org.dorleno.network.messages.game.inventory.items;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.data.items.ObjectItem;

public class ObjectsAddedMessage extends NetworkMessage implements INetworkMessage {
	public List<ObjectItem> object = null;
	
	public static final int protocolId = 6033;
	
	public ObjectsAddedMessage() {
		super(protocolId);
		object = new ArrayList<ObjectItem>();
	}
	
	public ObjectsAddedMessage(final List<ObjectItem> objects) {
		super(protocolId);
		object = objects;
	}
	
	/**
	 * Unpack the bytes and fill in the fields
	 */
	@Override
	public void deserialize(final DataInput input) throws IOException {
		ObjectItem item = null;
		
		// The count is read unsigned, so it is 0 to 65535; a count of zero leaves the list
		// unchanged.
		final int count = input.readUnsignedShort();
		for (int cpt = 0; cpt < count; cpt++) {
			item = new ObjectItem();
			item.deserialize(input);
			this.object.add(item);
		}
	}
	
    @Override
    public void reset() {
    	object = new ArrayList<ObjectItem>();
    }
	
	/**
	 * Pack the fields and return the bytes
	 */
	@Override
	public void serialize(final DataOutput output) throws IOException {
		// writeShort keeps only the low 16 bits of the size, so the list must hold at most 65535
		// items to read back whole.
		output.writeShort(object.size());
		for (int i = 0; i < object.size(); i++) {
			object.get(i).serialize(output);
		}
	}
}
