/*
 * Empty request message with protocol id 5501; its body is zero bytes, so only the id is sent.
 */
package org.dorleno.network.messages.game.dialog;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class LeaveDialogRequestMessage
    extends NetworkMessage
    implements INetworkMessage
{

	public static final int protocolId = 5501;
	

	public LeaveDialogRequestMessage()
	{
		super(protocolId);
	}


	/**
	 * Nothing to clear, since the message has no fields.
	 */
	public void reset()
	{
	}
	
	public void serialize(DataOutput output) throws IOException
	{

	}
	
	public void deserialize(DataInput input) throws IOException
	{

	}
}
