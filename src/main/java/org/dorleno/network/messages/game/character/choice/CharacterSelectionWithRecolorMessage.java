/*
 * Extends CharacterSelectionMessage with a list of int colour values; after the parent's fields it
 * writes a 16-bit count followed by one 32-bit int per entry, and reads that same layout back.
 */
package org.dorleno.network.messages.game.character.choice;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;

public class CharacterSelectionWithRecolorMessage extends CharacterSelectionMessage implements INetworkMessage {
	
	public List<Integer> indexedColor = null;
	public static final int protocolId = 6075;


	public CharacterSelectionWithRecolorMessage() {
		super(protocolId);
		indexedColor = new ArrayList<Integer>();
	}

	public CharacterSelectionWithRecolorMessage(int id, List<Integer> indexedColor) {
		super(protocolId, id);
		this.indexedColor = indexedColor;
	}

	@Override
	public void reset() {
		super.reset();
		indexedColor = new ArrayList<Integer>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize( output );

		// writeShort keeps only the low 16 bits of the size, and deserialize reads the count
		// unsigned, so lists of up to 65535 entries round-trip; a count of 2 with values 5 and 9
		// gives 2 + 8 bytes.
		output.writeShort(indexedColor.size());
		for (int i = 0; i < indexedColor.size(); i++) {
			output.writeInt(indexedColor.get(i));
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize( input );
		int color = 0;
		int i_indexedColor = 0;
		int len_indexedColor = input.readUnsignedShort();
		while ( i_indexedColor < len_indexedColor ) {
			color = input.readInt();
			// Values are appended, so the list holds only the decoded colours when it starts
			// empty, as after the no-argument constructor or reset.
			this.indexedColor.add( color );
			i_indexedColor++;
		}	
	}
}
