/*
 * Carries one target id as a 32-bit int, rejected with an Error when negative in either direction.
 */
package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PrismFightSwapRequestMessage extends NetworkMessage implements INetworkMessage 
{
	public int targetId = 0;
	public static final int protocolId = 5901;
	
	public PrismFightSwapRequestMessage()
	{
        super(protocolId);
	}
	
	public PrismFightSwapRequestMessage(int aTargetId)
	{
        super(protocolId);
		targetId = aTargetId;
	}

	@Override
	public void reset() 
	{
		targetId = 0;
	}

    @Override
	public void serialize(DataOutput output) throws IOException 
	{
		// Zero, the default and reset value, passes this check and is sent as four zero bytes.
		if(targetId < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(targetId).append(") on element targetId.").toString());
		}
		output.writeInt(targetId);
	}

    @Override
	public void deserialize(DataInput input) throws IOException
	{
		// readInt is signed, so an incoming id with the top bit set arrives negative and is
		// rejected.
		targetId = input.readInt();
		if(targetId < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(targetId).append(") on element of PrismFightSwapRequestMessage.targetId.").toString());
		}
	}
}
