/*
 * Signals an NPC action failure under protocol id 5900 and carries no payload, so the id alone
 * identifies it.
 */
package org.dorleno.network.messages.game.context.roleplay.npc;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class NpcGenericActionFailureMessage extends NetworkMessage implements INetworkMessage
{
	public static final int protocolId = 5900;

	public NpcGenericActionFailureMessage()
	{
		super(protocolId);
	}

	@Override
	public void reset()
	{
	}

	/**
	 * Writes nothing, and deserialize reads nothing, so the body is zero bytes long.
	 */
	@Override
	public void serialize(DataOutput output) throws IOException
	{
	}

	@Override
	public void deserialize(DataInput input) throws IOException
	{
	}
}
