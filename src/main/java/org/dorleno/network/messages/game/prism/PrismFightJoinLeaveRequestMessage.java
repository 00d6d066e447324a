/*
 * Carries one boolean flag, written as one byte: 1 for true, 0 for false. The default constructor
 * and reset both set it to false.
 */
package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PrismFightJoinLeaveRequestMessage extends NetworkMessage implements INetworkMessage 
{
	public Boolean join = false;
	public static final int protocolId = 5843;
	
	public PrismFightJoinLeaveRequestMessage()
	{
        super(protocolId);
	}
	
	public PrismFightJoinLeaveRequestMessage(Boolean aJoin)
	{
        super(protocolId);
		join = aJoin;
	}

	@Override
	public void reset()
	{
		join = false;
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		// join is a boxed Boolean and is unboxed when written.
		output.writeBoolean(join);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		join = input.readBoolean();
	}
}
