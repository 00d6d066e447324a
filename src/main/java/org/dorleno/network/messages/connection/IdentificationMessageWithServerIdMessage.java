/*
 * Appends a two-byte server id after the identification fields, under id 6104. Reads and writes go
 * parent first, then the id.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.version.Version;

/**
 * Represents the IdentificationMessageWithServerIdMessage packet
 *
 */
public class IdentificationMessageWithServerIdMessage extends IdentificationMessage
{

	public int serverId = 0;
	
	public static final int protocolId = 6104;
	
	/**
	 * Constructor
	 */
	public IdentificationMessageWithServerIdMessage()
	{
		// Uses the protected parent constructor so the message carries id 6104, and the parent
		// creates the default Version.
		super(protocolId);
	}
	/**
	 * Constructor
	 */
	public IdentificationMessageWithServerIdMessage(Version version, String login, String passwd, Boolean autoconnect, int serverId)
	{
		super(protocolId, version, login, passwd, autoconnect);
		// The parent constructor has already set _isInitialized to true, so this constructor does
		// not set it again.
		this.serverId = serverId;
	}


	/**
	 * Reset values of this object
	 */
	@Override
	public void reset()
	{
		super.reset();
		this.serverId = 0;
		_isInitialized = false;
	}

	/**
	 * Serialize this object
	 */
	@Override
	public void serialize(DataOutput out) throws IOException
	{
		super.serialize(out);
		// writeShort keeps the low 16 bits, and readShort sign-extends, so 40000 comes back as
		// -25536.
		out.writeShort(this.serverId);
	}

	/**
	 * Deserialize this object
	 */
	@Override
	public void deserialize(DataInput in) throws IOException
	{
		super.deserialize(in);
		this.serverId = in.readShort();
	}

}
