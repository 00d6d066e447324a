/*
 * Holds a list of int keys and a mapId under protocolId 950. serialize writes a 16-bit key count,
 * each key as a four-byte int, and then mapId, and deserialize reads the same parts back in that
 * order. For example, one key with mapId 7 takes 2 + 4 + 4 = 10 bytes.
 */
package org.dorleno.network.messages.game.context;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * Asks to walk along the path of these keys on the map.
 */
public class GameMapMovementRequestMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 950;
	public List<Integer> keyMovements = new ArrayList<Integer>();
	public int mapId = 0;

	public GameMapMovementRequestMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		keyMovements = new ArrayList<Integer>();
		mapId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// The count goes out in 16 bits and is read back unsigned, so at most 65535 keys
		// round-trip unchanged; a null element throws NullPointerException when unboxed below.
		output.writeShort(keyMovements.size());
		for (int value : keyMovements) {
			output.writeInt(value);
		}
		// mapId follows the key list, so the reader has to consume all the keys before reading
		// these four bytes.
		output.writeInt(mapId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// A fresh list replaces the old one rather than clearing it, so earlier references to the
		// list keep their contents; a count of 0 yields an empty list.
		keyMovements = new ArrayList<Integer>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			keyMovements.add(input.readInt());
		}
		mapId = input.readInt();
	}
}
