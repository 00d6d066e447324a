/*
 * Carries two balance values, total first and then sub-area, each sent as one byte. Both
 * directions reject negative values by throwing an Error rather than an IOException. Serialize
 * checks each value just before writing it, and deserialize checks each one just after reading it.
 */
package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class PrismBalanceResultMessage extends NetworkMessage implements INetworkMessage 
{
	public int totalBalanceValue = 0;
	public int subAreaBalanceValue = 0;
	public static final int protocolId = 5841;

	public PrismBalanceResultMessage()
	{
        super(protocolId);
	}
	
	public PrismBalanceResultMessage(int totalBalance, int subAreaBalance)
	{
        super(protocolId);
		totalBalanceValue = totalBalance;
		subAreaBalanceValue = subAreaBalance;
	}

	@Override
	public void reset()
	{
		totalBalanceValue = 0;
		subAreaBalanceValue = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException
	{
		// If this first check fails, nothing has been written; if the second fails, the total byte
		// is already on the output.
		if(totalBalanceValue < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(totalBalanceValue).append(") on element totalBalanceValue.").toString());
		}
		// writeByte keeps only the low 8 bits of the int, so 5 goes out as the single byte 0x05.
		output.writeByte(totalBalanceValue);
		if(subAreaBalanceValue < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(subAreaBalanceValue).append(") on element subAreaBalanceValue.").toString());
		}
		output.writeByte(subAreaBalanceValue);
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
		// readByte is signed, so any byte from 0x80 up decodes as -128..-1 and trips the check
		// below; accepted values are 0 to 127.
		totalBalanceValue = input.readByte();
		if(totalBalanceValue < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(totalBalanceValue).append(") on element of PrismBalanceResultMessage.totalBalanceValue.").toString());
		}
		subAreaBalanceValue = input.readByte();
		if(subAreaBalanceValue < 0)
		{
			throw new Error(new StringBuilder("Forbidden value (").append(subAreaBalanceValue).append(") on element of PrismBalanceResultMessage.subAreaBalanceValue.").toString());
		}
	}
}
