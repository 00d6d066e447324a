/*
 * Network type 437 without fields. Reset has nothing to restore, serialize writes zero bytes, and
 * deserialize reads zero bytes from the input.
 */
package org.dorleno.network.types.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

/**
 * A friend; sent with its type id.
 */
public class FriendInformations extends NetworkType {

	public static final int protocolId = 437;

	public FriendInformations() {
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
