/*
 * Has no fields: reset, serialize and deserialize are empty, so the type moves no bytes of its
 * own.
 */
package org.dorleno.network.types.game.data.items;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

public class ObjectItemMinimalInformation extends NetworkType {

	public static final int protocolId = 434;

	public ObjectItemMinimalInformation() {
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
