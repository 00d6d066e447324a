/*
 * Base exchange message holding one remote flag, encoded as a single boolean byte. Subclasses pass
 * their own protocol id through the protected constructors; ExchangeObjectAddedMessage calls
 * super.serialize and super.deserialize first, so the flag comes before its item.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeObjectMessage extends NetworkMessage implements INetworkMessage
{
	public Boolean remote = false;
	public static final int protocolId = 5515;
	
	public ExchangeObjectMessage()
	{
		this(protocolId);
	}
	
	protected ExchangeObjectMessage(int protocolId)
	{
		super(protocolId);
	}
	
	protected ExchangeObjectMessage(int protocolId, Boolean remote)
	{
		super(protocolId);
		this.remote = remote;
	}
	
	@Override
	public void reset() 
	{
		remote = false;
	}

	@Override
	public void serialize(DataOutput output) throws IOException 
	{
		// remote is a Boolean, so a null value throws NullPointerException when it is unboxed
		// here.
		output.writeBoolean(remote);
	}

	@Override
	public void deserialize(DataInput input) throws IOException 
	{
		remote = input.readBoolean();
	}
}
