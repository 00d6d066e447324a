/*
 * Appends a server id as two bytes after the forced-account layout, under id 6133. Every write and
 * read goes parent first, so the server id is always the last field.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.version.Version;

/**
 * Represents the IdentificationAccountForceWithServerIdMessage packet
 *
 */
public class IdentificationAccountForceWithServerIdMessage extends IdentificationAccountForceMessage
{

	public int serverId = 0;
	
	public static final int protocolId = 6133;
	
	/**
	 * Constructor
	 */
	public IdentificationAccountForceWithServerIdMessage()
	{
		// Uses the protected parent constructor so the message carries id 6133 instead of 6119.
		super(protocolId);
	}

	/**
	 * Constructor
	 */
	public IdentificationAccountForceWithServerIdMessage(Version version, String login, String password, Boolean autoconnect, String accountLogin, int serverId)
	{
		super(protocolId, version, login, password, autoconnect, accountLogin);
		this.serverId = serverId;
		_isInitialized = true;
	}


	@Override
	public void reset()
	{
		super.reset();
		this.serverId = 0;
		_isInitialized = false;
	}

	@Override
	public void serialize(DataOutput out) throws IOException
	{
		super.serialize(out);
		// writeShort keeps the low 16 bits and readShort sign-extends, so an id above 32767 reads
		// back negative: 40000 becomes -25536.
		out.writeShort(this.serverId);
	}

	@Override
	public void deserialize(DataInput in) throws IOException
	{
		super.deserialize(in);
		this.serverId = in.readShort();
	}

}
