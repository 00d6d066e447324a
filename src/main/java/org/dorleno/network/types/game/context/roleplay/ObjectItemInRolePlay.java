/*
 * Sends cellId then objectGID as two ints, 8 bytes, and reads them in the same order. The
 * protected constructors let a subclass report its own type id, either with both fields at 0 or
 * with given values.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * An object lying on a cell.
 */
public class ObjectItemInRolePlay extends NetworkType {

	public static final int protocolId = 427;
	public int cellId = 0;
	public int objectGID = 0;

	public ObjectItemInRolePlay() {
		this(protocolId);
	}

	protected ObjectItemInRolePlay(int ID) {
		super(ID);
	}

	protected ObjectItemInRolePlay(int ID, int cellId, int objectGID) {
		super(ID);
		this.cellId = cellId;
		this.objectGID = objectGID;
	}

	@Override
	public void reset() {
		cellId = 0;
		objectGID = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(cellId);
		output.writeInt(objectGID);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		cellId = input.readInt();
		objectGID = input.readInt();
	}
}
