/*
 * Carries one boolean as the whole payload of message id 182, and serialize and deserialize both
 * handle only that field. Both sides must read and write it as the same single byte.
 */
package org.dorleno.network.messages.common.basic;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * Represents the BasicPingMessage packet
 *
 */
public class BasicPingMessage extends NetworkMessage implements INetworkMessage
{

	public Boolean quiet = false;
	
	/**
	 * Passed to the NetworkMessage constructor by both constructors, so every instance carries
	 * this id.
	 */
	public static final int protocolId = 182;
	
	/**
	 * Constructor
	 */
	public BasicPingMessage()
	{
		super(protocolId);
	}

	/**
	 * Constructor
	 */
	public BasicPingMessage(Boolean isQuiet)
	{
		super(protocolId);
		this.quiet = isQuiet;
	}


	/**
	 * Reset values of this object
	 */
	@Override
	public void reset()
	{
		// Returns the flag to its field default, so a reused instance looks like a new one.
		this.quiet = false;
	}

	/**
	 * Serialize this object
	 */
	@Override
	public void serialize(DataOutput out) throws IOException
	{
		// writeBoolean emits one byte: 1 for true, 0 for false.
		out.writeBoolean(this.quiet);
	}

	/**
	 * Deserialize this object
	 */
	@Override
	public void deserialize(DataInput in) throws IOException
	{
		this.quiet = in.readBoolean();
	}

}
