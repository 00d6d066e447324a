/*
 * Sends position, objectGID, objectUID and quantity as four ints, 16 bytes, and deserialize reads
 * them in that same order; since nothing marks where one field ends, adding or moving a field
 * changes the format on both sides.
 */
package org.dorleno.network.types.game.data.items;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * An object of the inventory.
 */
public class ObjectItem extends NetworkType {

	public static final int protocolId = 433;
	public int position = 0;
	public int objectGID = 0;
	public int objectUID = 0;
	public int quantity = 0;

	public ObjectItem() {
		super(protocolId);
	}

	@Override
	public void reset() {
		position = 0;
		objectGID = 0;
		objectUID = 0;
		quantity = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(position);
		output.writeInt(objectGID);
		output.writeInt(objectUID);
		output.writeInt(quantity);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		position = input.readInt();
		objectGID = input.readInt();
		objectUID = input.readInt();
		quantity = input.readInt();
	}
}
