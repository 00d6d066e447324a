/*
 * Chat line with protocolId 881, holding an int channel and a text. serialize writes the channel
 * as a four-byte int and then the text with writeUTF, and deserialize reads them back in that same
 * order, so both ends must keep this field order.
 */
package org.dorleno.network.messages.game.chat;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.enums.ChatChannelsMultiEnum;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * A line of chat on a channel (a ChatChannelsMultiEnum value).
 */
public class ChatServerMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 881;
	public int channel = 0;
	public String content = "";

	public ChatServerMessage() {
		super(protocolId);
	}

	public ChatServerMessage(ChatChannelsMultiEnum channel, String content) {
		super(protocolId);
		// Stores the enum's int value rather than the enum itself, so channel is just a number
		// after this; a null channel argument throws NullPointerException here.
		this.channel = channel.getValue();
		this.content = content;
	}

	@Override
	public void reset() {
		channel = 0;
		content = "";
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(channel);
		// writeUTF puts a two-byte length before modified UTF-8 bytes, so content longer than
		// 65535 encoded bytes throws UTFDataFormatException, and null content throws
		// NullPointerException.
		output.writeUTF(content);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		channel = input.readInt();
		content = input.readUTF();
	}
}
