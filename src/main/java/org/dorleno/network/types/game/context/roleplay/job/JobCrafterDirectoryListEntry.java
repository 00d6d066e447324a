/*
 * Declares no fields, so its reset, serialize and deserialize bodies are empty and an instance
 * occupies no bytes in the stream it is written to.
 */
package org.dorleno.network.types.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

public class JobCrafterDirectoryListEntry extends NetworkType {

	public static final int protocolId = 428;

	public JobCrafterDirectoryListEntry() {
		super(protocolId);
	}

	@Override
	public void reset() {
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
	}
}
