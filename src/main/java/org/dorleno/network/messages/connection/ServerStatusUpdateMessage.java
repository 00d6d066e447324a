/*
 * Wraps one GameServerInformations under id 50, and that object writes and reads its own bytes.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.connection.GameServerInformations;

/**
 * Represents the ServerStatusUpdateMessage packet
 *
 */
public class ServerStatusUpdateMessage extends NetworkMessage
{

	/**
	 * GameServerInformations
	 */
	public GameServerInformations server = new GameServerInformations();
	
	public static final int protocolId = 50;
	
	/**
	 * Constructor
	 */
	public ServerStatusUpdateMessage()
	{
		super(protocolId);
	}

	/**
	 * Constructor
	 */
	public ServerStatusUpdateMessage(GameServerInformations server)
	{
		this();
		// Stores the caller's object itself, not a copy.
		this.server = server;
		_isInitialized = true;
	}


	@Override
	public void deserialize(DataInput in) throws IOException
	{
		// Builds a new object on each read, so an object passed to the constructor is left
		// untouched.
		this.server = new GameServerInformations();
		server.deserialize(in);
	}

	@Override
	public void reset()
	{
		server = new GameServerInformations();
		_isInitialized = false;
	}

	@Override
	public void serialize(DataOutput out) throws IOException
	{
		server.serialize(out);
	}

}
