/*
 * Declares protocol id 443 and nothing else to transmit. Serialize emits no bytes, deserialize
 * leaves the input where it was, and reset changes nothing.
 */
package org.dorleno.network.types.game.interactive;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;

public class InteractiveElement extends NetworkType {

	public static final int protocolId = 443;

	public InteractiveElement() {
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
