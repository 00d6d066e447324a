/*
 * Request with an empty body: only protocol id 6042 identifies it, and serialize, deserialize and
 * reset do nothing.
 */
package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PrismAttackRequestMessage extends NetworkMessage implements INetworkMessage 
{
	public static final int protocolId = 6042;

	public PrismAttackRequestMessage()
	{
	  this(protocolId);
	}
	
	/**
	 * Lets a subclass pass its own protocol id through to NetworkMessage; the public constructor
	 * chains here with 6042.
	 */
	protected PrismAttackRequestMessage(int protocolId)
	{
	  super(protocolId);
	}
	
	@Override
	public void reset(){}

	@Override
	public void serialize(DataOutput output) throws IOException{}

	@Override
	public void deserialize(DataInput input) throws IOException{}
}
