/*
 * Extends the disposition with an actor id written after the inherited cellId, 8 bytes in all;
 * reset, serialize and deserialize each run the parent's step first so the two ints keep that
 * order.
 */
package org.dorleno.network.types.game.context;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Where the actor of this id stands.
 */
public class IdentifiedEntityDispositionInformations extends EntityDispositionInformations {

	public static final int protocolId = 413;
	public int id = 0;

	public IdentifiedEntityDispositionInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
		super.reset();
		id = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(id);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		id = input.readInt();
	}
}
