/*
 * Encodes an onlySuccess flag followed by a four-byte objectUID. Both directions require objectUID
 * not to be negative, and they throw java.lang.Error rather than IOException when it is.
 */
package org.dorleno.network.messages.game.inventory.exchanges;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class ExchangeRemovedPaymentForCraftMessage extends NetworkMessage implements INetworkMessage 
{
	public Boolean onlySuccess = false;
	public int objectUID = 0;
	public static final int protocolId = 6031;

	public ExchangeRemovedPaymentForCraftMessage()
	{
		super(protocolId);
	}
	
	public ExchangeRemovedPaymentForCraftMessage(Boolean onlySuccess, int objectUID)
	{
		super(protocolId);
		this.onlySuccess = onlySuccess;
		this.objectUID = objectUID;
	}

	@Override
	public void reset() 
	{
		onlySuccess = false;
		objectUID = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException 
	{	
		output.writeBoolean(onlySuccess);
		// The boolean is already written when a negative UID is rejected, so the output holds a
		// partial message once the Error is thrown.
		if (objectUID < 0)
		{
			throw new Error("Forbidden value (" + objectUID + ") on element objectUID.");
		} 
		else
		{
			output.writeInt(objectUID);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException 
	{
		onlySuccess = input.readBoolean();
		objectUID = input.readInt();
		// The check runs after the read, so a UID of -1 still consumes its four bytes and leaves
		// objectUID at -1 when the Error propagates.
		if (objectUID < 0)
		{
			throw new Error("Forbidden value (" + objectUID + ") on element of ExchangeRemovedPaymentForCraftMessage.objectUID.");
		}
	}
	
}
