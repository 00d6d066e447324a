/*
 * Swaps two defenders in a fight. The message carries the fight id as a double, then two fighter
 * ids as 32-bit ints, sixteen bytes in all. Fighter ids must be non-negative in both directions,
 * and a negative one throws an Error.
 */
package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PrismFightDefendersSwapMessage extends NetworkMessage implements INetworkMessage 
{
	public double fightId = 0;
	public int fighterId1 = 0;
	public int fighterId2 = 0;
	public static final int protocolId = 5902;

	public PrismFightDefendersSwapMessage()
	{
        super(protocolId);
	}
	
	public PrismFightDefendersSwapMessage(double aFightId, int aFighterId1, int aFighterId2)
	{
        super(protocolId);
		fightId = aFightId;
		fighterId1 = aFighterId1;
		fighterId2 = aFighterId2;
	}

	@Override
	public void reset() 
	{
		fightId = 0;
		fighterId1 = 0;
		fighterId2 = 0;
	}

    @Override
	public void serialize(DataOutput output) throws IOException 
	{
		output.writeDouble(fightId);
		// Checks run one field at a time, so a negative fighterId2 throws after the fight id and
		// fighterId1 are already written.
		if(fighterId1 < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(fighterId1).append(") on element fighterId1.").toString());
		}
		output.writeInt(fighterId1);
		if(fighterId2 < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(fighterId2).append(") on element fighterId2.").toString());
		}
		output.writeInt(fighterId2);
	}

    @Override
	public void deserialize(DataInput input) throws IOException 
	{
		fightId = input.readDouble();
		// fightId is read without any check; only the two fighter ids are validated, each right
		// after it is read.
		fighterId1 = input.readInt();
		if(fighterId1 < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(fighterId1).append(") on element of PrismFightDefendersSwapMessage.fighterId1.").toString());
		}
		fighterId2 = input.readInt();
		if(fighterId2 < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(fighterId2).append(") on element of PrismFightDefendersSwapMessage.fighterId2.").toString());
		}
	}
}
