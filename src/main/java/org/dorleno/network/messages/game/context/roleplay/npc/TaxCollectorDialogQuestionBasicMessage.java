/*
 * Holds a guild name under protocol id 5619 and encodes it as one string written by writeUTF: a
 * two-byte length followed by modified UTF-8 bytes.
 */
package org.dorleno.network.messages.game.context.roleplay.npc;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class TaxCollectorDialogQuestionBasicMessage extends NetworkMessage implements INetworkMessage
{
	public String guildName = null;
	public static final int protocolId = 5619;

	public TaxCollectorDialogQuestionBasicMessage()
	{
		this(protocolId);
	}

	/**
	 * Protected constructors let subclasses supply their own protocol id while reusing this field
	 * and its encoding.
	 */
	protected TaxCollectorDialogQuestionBasicMessage(int protocolId)
	{
		super(protocolId);
	}

	protected TaxCollectorDialogQuestionBasicMessage(int protocolId, String guildName)
	{
		super(protocolId);
		this.guildName = guildName;
	}

	@Override
	public void reset()
	{
		this.guildName = "";
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		// writeUTF throws UTFDataFormatException when the encoded name exceeds 65535 bytes.
		output.writeUTF(this.guildName);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		this.guildName = input.readUTF();
	}
}
