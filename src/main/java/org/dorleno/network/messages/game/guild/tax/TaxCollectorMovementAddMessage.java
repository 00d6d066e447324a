package org.dorleno.network.messages.game.guild.tax;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * Protocol id 5917 with no fields: serialize writes zero bytes, deserialize reads none, reset
 * clears nothing.
 */
public class TaxCollectorMovementAddMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5917;

	public TaxCollectorMovementAddMessage() {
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
