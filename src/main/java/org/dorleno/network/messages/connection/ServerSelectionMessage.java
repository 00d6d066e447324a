/*
 * Sends a single server id, as two bytes, under id 40.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.NetworkMessage;

/**
 * Represents the ServerSelectionMessage packet
 *
 */
public class ServerSelectionMessage extends NetworkMessage
{

	public int serverId = 0;
	
	public static final int protocolId = 40;
	
	/**
	 * Constructor
	 */
	public ServerSelectionMessage()
	{
		super(protocolId);
	}

	/**
	 * Constructor
	 */
	public ServerSelectionMessage(int serverId)
	{
		this();
		// Unlike the other constructors here, it leaves _isInitialized as the base class set it.
		this.serverId = serverId;
	}


	@Override
	public void deserialize(DataInput in) throws IOException
	{
		// readShort sign-extends into the int field: bytes written for 40000 come back as -25536.
		this.serverId = in.readShort();

	}

	@Override
	public void reset()
	{
		this.serverId = 0;
	}

	@Override
	public void serialize(DataOutput out) throws IOException
	{
		out.writeShort(this.serverId);
	}

}
