/*
 * Carries one paddock cell index as a request, written as a 16-bit value and checked to lie in 0
 * to 559 both when it is encoded and when it is decoded.
 */
package org.dorleno.network.messages.game.context.mount;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PaddockRemoveItemRequestMessage extends NetworkMessage implements
		INetworkMessage
{

	public int cellId = 0;
	public static final int protocolId = 5958;

	public PaddockRemoveItemRequestMessage() {
		super(protocolId);
	}

	public PaddockRemoveItemRequestMessage(int cellId) {
		super(protocolId);
		this.cellId = cellId;
	}

	public void reset() {
		cellId = 0;
	}

	public void serialize(DataOutput out) throws IOException {
		// A value such as 560 or -1 throws here, before any byte is written.
		if (cellId < 0 || cellId > 559)
			throw new Error(
					"Forbidden value (" + cellId + ") on element cellId.");
		out.writeShort(cellId);
	}

	public void deserialize(DataInput in) throws IOException {
		cellId = in.readShort();
		// The field is assigned before this test, so after an Error it holds the rejected value.
		if (cellId < 0 || cellId > 559)
			throw new Error("Forbidden value (" + cellId
					+ ") on element of PaddockRemoveItemRequestMessage.cellId.");
	}
}
