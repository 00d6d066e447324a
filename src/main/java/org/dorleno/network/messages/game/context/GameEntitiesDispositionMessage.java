/*
 * Sends a list of IdentifiedEntityDispositionInformations entries under protocolId 5696. serialize
 * writes a 16-bit count followed by each entry's own serialized bytes, and deserialize reads the
 * count and builds that many new entries in the same order. The entry format is defined by the
 * entry type, so both sides must share it.
 */
package org.dorleno.network.messages.game.context;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.IdentifiedEntityDispositionInformations;

/**
 * Where each fighter stands.
 */
public class GameEntitiesDispositionMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 5696;
	public List<IdentifiedEntityDispositionInformations> dispositions = new ArrayList<IdentifiedEntityDispositionInformations>();

	public GameEntitiesDispositionMessage() {
		super(protocolId);
	}

	@Override
	public void reset() {
		dispositions = new ArrayList<IdentifiedEntityDispositionInformations>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// The count is written in 16 bits and read back unsigned, so a list must hold at most
		// 65535 entries for the reader to see the same count; a null element throws
		// NullPointerException in the loop below.
		output.writeShort(dispositions.size());
		for (IdentifiedEntityDispositionInformations value : dispositions) {
			value.serialize(output);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// A new list is assigned rather than the old one cleared, so a list a caller got from this
		// field earlier keeps its contents.
		dispositions = new ArrayList<IdentifiedEntityDispositionInformations>();
		// Counts down from the unsigned count, so a count of 0 leaves the list empty; an entry
		// that fails to deserialize stops the loop with its exception.
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			IdentifiedEntityDispositionInformations value = new IdentifiedEntityDispositionInformations();
			value.deserialize(input);
			dispositions.add(value);
		}
	}
}
