/*
 * Sends integer notification flags as a 16-bit count followed by one 4-byte int per flag, and
 * reads the count back as unsigned.
 */
package org.dorleno.network.messages.game.context.notification;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class NotificationListMessage extends NetworkMessage implements
		INetworkMessage
{

	public List<Integer> flags = null;
	public static final int protocolId = 6087;

	public NotificationListMessage() {
		super(protocolId);
		flags = new ArrayList<Integer>();
	}

	public NotificationListMessage(List<Integer> flags) {
		super(protocolId);
		// The given list is kept, not copied, so later changes to it change what serialize writes.
		this.flags = flags;
	}

	public void reset() {
		flags = new ArrayList<Integer>();
	}

	public void serialize(DataOutput out) throws IOException {
		out.writeShort(flags.size());
		for (int i = 0; i < flags.size(); i++) {
			out.writeInt(flags.get(i));
		}
	}

	public void deserialize(DataInput in) throws IOException {
		int flag = 0;
		int flagsLen = in.readUnsignedShort();
		for (int i = 0; i < flagsLen; i++) {
			flag = in.readInt();
			// Appends to the existing list without clearing it, so decoding relies on the empty
			// list that the default constructor or reset provides.
			flags.add(Integer.valueOf(flag));
		}
	}
}
