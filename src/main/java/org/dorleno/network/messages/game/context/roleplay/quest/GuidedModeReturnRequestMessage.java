/*
 * A quest request that consists of its protocol id alone. With no fields, serialize and
 * deserialize touch no bytes and reset has nothing to restore.
 */
package org.dorleno.network.messages.game.context.roleplay.quest;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class GuidedModeReturnRequestMessage extends NetworkMessage implements INetworkMessage 
{
	/**
	 * The constructor passes this id to the superclass.
	 */
	public static final int protocolId = 6088;
	
	public GuidedModeReturnRequestMessage()
	{
		super(protocolId);
	}

	@Override
	public void reset() 
	{}

	@Override
	public void serialize(DataOutput output) throws IOException 
	{}

	@Override
	public void deserialize(DataInput input) throws IOException {}
}
