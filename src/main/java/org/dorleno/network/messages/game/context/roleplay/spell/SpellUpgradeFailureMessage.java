/*
 * Signals a failed spell upgrade with no payload: reset, serialize and deserialize all do nothing,
 * so the message holds only the protocol id 1202 passed to NetworkMessage's constructor.
 */
package org.dorleno.network.messages.game.context.roleplay.spell;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class SpellUpgradeFailureMessage extends NetworkMessage implements INetworkMessage
{
	public static final int protocolId = 1202;

	public SpellUpgradeFailureMessage()
	{
		super(protocolId);
	}


	public void reset()
	{
	}

	public void serialize(java.io.DataOutput output) throws IOException
	{
	}

	public void deserialize(java.io.DataInput input) throws IOException
	{

	}
}
