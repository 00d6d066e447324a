/*
 * Carries an int duration and a list of FightResultListEntry values under protocolId 720.
 * serialize writes duration, then a 16-bit count, then each entry's own serialized bytes, and
 * deserialize reads them back in that order into new entries. The entry layout lives in the entry
 * type, so both ends must share it.
 */
package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.fight.FightResultListEntry;

/**
 * The end of the fight and its results.
 */
public class GameFightEndMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 720;
	public int duration = 0;
	public List<FightResultListEntry> results = new ArrayList<FightResultListEntry>();

	public GameFightEndMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		duration = 0;
		results = new ArrayList<FightResultListEntry>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// duration comes first, so a reader takes these four bytes before the count and entries.
		output.writeInt(duration);
		// The count is written in 16 bits and read back unsigned, so at most 65535 results
		// round-trip with the same count; a null entry throws NullPointerException in the loop.
		output.writeShort(results.size());
		for (FightResultListEntry value : results) {
			value.serialize(output);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		duration = input.readInt();
		// Replaces the list with a new one rather than clearing it, so lists a caller got earlier
		// keep their entries; a count of 0 leaves this one empty.
		results = new ArrayList<FightResultListEntry>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			FightResultListEntry value = new FightResultListEntry();
			value.deserialize(input);
			results.add(value);
		}
	}
}
