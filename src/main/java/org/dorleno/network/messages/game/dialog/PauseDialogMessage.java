/*
 * Empty message with protocol id 6012 whose body is zero bytes; serialize and deserialize do
 * nothing, so the id alone is the signal.
 */
package org.dorleno.network.messages.game.dialog;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PauseDialogMessage
    extends NetworkMessage
    implements INetworkMessage
{

	public static final int protocolId = 6012;
	

	public PauseDialogMessage()
	{
		super(protocolId);
	}


	/**
	 * No fields, so there is no state to clear.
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
