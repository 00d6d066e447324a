/*
 * Encodes an ObjectItem list followed by an int: serialize writes a 16-bit count, each item
 * through its own serialize, then the int, and deserialize reads them back in that exact order.
 * deserialize and reset both install a fresh list, so a reused instance never keeps items from an
 * earlier payload.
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

/**
 * The objects and kamas the character carries.
 */
public class InventoryContentMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 3016;
	/**
	 * Starts empty rather than null, so serialize works on a freshly built instance.
	 */
	public List<ObjectItem> objects = new ArrayList<ObjectItem>();
	public int kamas = 0;

	public InventoryContentMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		objects = new ArrayList<ObjectItem>();
		kamas = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// writeShort keeps only the low 16 bits, so the list must hold at most 65535 items; for
		// example, 65536 items would be written as a count of 0.
		output.writeShort(objects.size());
		for (ObjectItem value : objects) {
			value.serialize(output);
		}
		output.writeInt(kamas);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		objects = new ArrayList<ObjectItem>();
		// The count is read as unsigned, covering 0 to 65535; a count of 0 skips the loop and
		// leaves an empty list.
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			ObjectItem value = new ObjectItem();
			value.deserialize(input);
			objects.add(value);
		}
		// Read last because serialize writes it after the whole item list.
		kamas = input.readInt();
	}
}
