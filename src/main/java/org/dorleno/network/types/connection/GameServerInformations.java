/*
 * Holds one server entry as four ints that serialize writes and deserialize reads back in the same
 * order: id, status, completion, charactersCount, 16 bytes in all with DataOutput's big-endian
 * ints.
 */
package org.dorleno.network.types.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * One game server of the login server's list.
 */
public class GameServerInformations extends NetworkType {

	public static final int protocolId = 400;
	public int id = 0;
	public int status = 0;
	public int completion = 0;
	public int charactersCount = 0;

	public GameServerInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
		id = 0;
		status = 0;
		completion = 0;
		charactersCount = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// The order here must match deserialize field for field, since the stream carries no names
		// or tags.
		output.writeInt(id);
		output.writeInt(status);
		output.writeInt(completion);
		output.writeInt(charactersCount);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		id = input.readInt();
		status = input.readInt();
		completion = input.readInt();
		charactersCount = input.readInt();
	}
}
