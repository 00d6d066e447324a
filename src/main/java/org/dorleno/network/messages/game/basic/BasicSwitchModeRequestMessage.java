/*
 * Switch-mode request (protocol id 6101) carrying a single mode value that travels as one byte.
 */
package org.dorleno.network.messages.game.basic;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class BasicSwitchModeRequestMessage extends NetworkMessage implements INetworkMessage {
	// protocol
	public static final int protocolId = 6101;
	// variables
	public int              mode       = 0;

	public BasicSwitchModeRequestMessage() {
		super(protocolId);
	}
	public BasicSwitchModeRequestMessage(int newMode) {
		super(protocolId);
		mode = newMode;
	}

	@Override
	public void reset() {
		mode = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// Only the low 8 bits of mode are written, so a mode of 256 goes out as 0.
		output.writeByte(mode);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// readByte sign-extends, so a written 200 (0xC8) comes back as -56; values read always lie
		// in -128..127.
		mode = input.readByte();
	}
}
