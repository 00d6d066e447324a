/*
 * Carries a sourceId and a cellId as two four-byte ints under protocolId 5612, written and read in
 * that order. The protected constructors take a protocol id, so a subclass can reuse this two-int
 * layout under its own id.
 */
package org.dorleno.network.messages.game.context;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ShowCellMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5612;
	public int sourceId = 0;
	public int cellId = 0;

	public ShowCellMessage() {
		// Chains to the protected constructor with this class's own id, so both paths set the id
		// the same way.
		this(protocolId);
	}

	protected ShowCellMessage(int protocolId) {
		super(protocolId);
	}

	/**
	 * Sets both fields at construction; the plain constructors leave them at 0, as reset does.
	 */
	protected ShowCellMessage(int protocolId, int sourceId, int cellId) {
		super(protocolId);
		this.sourceId = sourceId;
		this.cellId = cellId;
	}

	@Override
	public void reset() {
		sourceId = 0;
		cellId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(sourceId);
		output.writeInt(cellId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		sourceId = input.readInt();
		cellId = input.readInt();
	}
}
