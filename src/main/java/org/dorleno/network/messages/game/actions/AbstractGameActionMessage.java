/*
 * Carries two ints, actionId then sourceId, which are written and read in that order as four-byte
 * big-endian values. Reset sets both back to 0.
 */
package org.dorleno.network.messages.game.actions;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * An action of a fight: its action id (an EnumActions value) and its author, before the fields of
 * each action.
 */
public class AbstractGameActionMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 1000;
	public int actionId = 0;
	public int sourceId = 0;

	public AbstractGameActionMessage() {
		this(protocolId);
	}

	/**
	 * The protected constructors let a subclass send the same two fields under its own protocol
	 * id; the public constructor uses 1000.
	 */
	protected AbstractGameActionMessage(int protocolId) {
		super(protocolId);
	}

	protected AbstractGameActionMessage(int protocolId, int actionId, int sourceId) {
		super(protocolId);
		this.actionId = actionId;
		this.sourceId = sourceId;
	}

	@Override
	public void reset() {
		actionId = 0;
		sourceId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(actionId);
		output.writeInt(sourceId);
	}

	/**
	 * Deserialize overwrites both fields, so one instance can be reused for successive reads
	 * without calling reset first.
	 */
	@Override
	public void deserialize(DataInput input) throws IOException {
		actionId = input.readInt();
		sourceId = input.readInt();
	}
}
