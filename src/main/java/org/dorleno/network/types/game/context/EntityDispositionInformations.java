/*
 * Sends one int, cellId, and reads it back; the protected constructor lets a subclass report its
 * own type id while inheriting this field, which the subclass writes before its own.
 */
package org.dorleno.network.types.game.context;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * Where an actor stands.
 */
public class EntityDispositionInformations extends NetworkType {

	public static final int protocolId = 412;
	public int cellId = 0;

	public EntityDispositionInformations() {
		this(protocolId);
	}

	protected EntityDispositionInformations(int ID) {
		super(ID);
	}

	@Override
	public void reset() {
		cellId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(cellId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		cellId = input.readInt();
	}
}
