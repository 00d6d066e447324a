/*
 * Encodes two int lists, ids then deadsIds, each as an unsigned 16-bit count followed by four-byte
 * values; deserialize reads them back in that same order. For example, ids [5, 9] with an empty
 * deadsIds take 2 + 8 + 2 = 12 bytes.
 */
package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * The order of the turns, and the dead fighters.
 */
public class GameFightTurnListMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 713;
	public List<Integer> ids = new ArrayList<Integer>();
	public List<Integer> deadsIds = new ArrayList<Integer>();

	public GameFightTurnListMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		ids = new ArrayList<Integer>();
		deadsIds = new ArrayList<Integer>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// writeShort keeps only the low 16 bits, so each list must hold at most 65535 ids.
		output.writeShort(ids.size());
		// Each Integer is unboxed here, so a null element throws NullPointerException.
		for (int value : ids) {
			output.writeInt(value);
		}
		output.writeShort(deadsIds.size());
		for (int value : deadsIds) {
			output.writeInt(value);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		ids = new ArrayList<Integer>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			ids.add(input.readInt());
		}
		deadsIds = new ArrayList<Integer>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			deadsIds.add(input.readInt());
		}
	}
}
