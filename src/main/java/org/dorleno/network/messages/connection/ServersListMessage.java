/*
 * Carries a list of GameServerInformations under id 30. On the wire it is a two-byte count
 * followed by each entry in list order, and each entry writes its own fields. A read appends the
 * entries to the current list.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.connection.GameServerInformations;

/**
 * Represents the ServersListMessage packet
 *
 */
public class ServersListMessage extends NetworkMessage
{

	/**
	 * List containing GameServerInformations
	 */
	private List<GameServerInformations> servers = new ArrayList<GameServerInformations>();
	
	public static final int protocolId = 30;
	
	/**
	 * Constructor
	 */
	public ServersListMessage()
	{
		super(protocolId);
	}

	public List<GameServerInformations> getServers(){

		// Returns the live list, so changes made by the caller show in the message.
		return servers;
	}
	/**
	 * Constructor
	 */
	public ServersListMessage(List<GameServerInformations> servers)
	{
		this();
		this.servers = servers;
		_isInitialized = true;
	}


	@Override
	public void deserialize(DataInput in) throws IOException
	{
		GameServerInformations info = null;
		// Read unsigned, so the count ranges from 0 to 65535. A count of 0 adds nothing.
		int serverCount = in.readUnsignedShort();

		for(int i = 0; i < serverCount; i++)
		{
			info = new GameServerInformations();
			info.deserialize(in);
			// Appends without clearing, so a second read without reset keeps the earlier entries.
			// After the list constructor, it adds to the caller's list.
			servers.add(info);
		}

	}

	@Override
	public void reset()
	{
		// A fresh list, so a list handed to the constructor is no longer referenced.
		servers = new ArrayList<GameServerInformations>();
		_isInitialized = false;
	}

	@Override
	public void serialize(DataOutput out) throws IOException
	{
		// Only the low 16 bits of the size are written, and the reader takes them unsigned, so
		// counts match up to 65535 entries.
		out.writeShort(servers.size());
		for(int i = 0; i < servers.size(); i++)
		{
			servers.get(i).serialize(out);
		}
	}

}
