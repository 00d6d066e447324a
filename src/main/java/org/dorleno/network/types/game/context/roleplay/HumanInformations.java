/*
 * Has no fields: reset, serialize and deserialize all do nothing, so a stream holding one carries
 * only the type id its container writes and no body.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * Details of a humanoid actor; sent with its type id.
 */
public class HumanInformations extends NetworkType {

	public static final int protocolId = 425;

	public HumanInformations() {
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
