/*
 * Empty message, protocol id 5502: serialize writes no bytes and deserialize reads none, so the id
 * alone carries its meaning.
 */
package org.dorleno.network.messages.game.dialog;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class LeaveDialogMessage
    extends NetworkMessage
    implements INetworkMessage
{

	public static final int protocolId = 5502;
	

	public LeaveDialogMessage()
	{
		this(protocolId);
	}

	/**
	 * Protected so a subclass can reuse the empty body under its own protocol id.
	 */
	protected LeaveDialogMessage(int p_protocolId)
	{
		super(p_protocolId);
	}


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
