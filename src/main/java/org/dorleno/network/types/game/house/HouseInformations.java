/*
 * Protocol id 441 with no field. Because serialize and deserialize have empty bodies, writing or
 * reading an instance moves the stream by zero bytes.
 */
package org.dorleno.network.types.game.house;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * A house; sent with its type id.
 */
public class HouseInformations extends NetworkType {

	public static final int protocolId = 441;

	public HouseInformations() {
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
