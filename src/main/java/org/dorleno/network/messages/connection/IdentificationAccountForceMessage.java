/*
 * Adds a forced account login string after every field the identification message writes. The
 * protected constructors take a protocol id so a subclass can reuse this layout under its own id,
 * while the public ones pass 6119. Serialize and deserialize both call the parent first, so fields
 * always travel parent first, then this string.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.version.Version;

/**
 * Represents the IdentificationAccountForceMessage packet
 *
 */
public class IdentificationAccountForceMessage extends IdentificationMessage
{

	public String forcedAccountLogin = "";
	
	public static final int protocolId = 6119;
	
	/**
	 * Constructor
	 */
	public IdentificationAccountForceMessage()
	{
		// Routes through the protected constructor so the parent's defaults, including a new
		// Version, are set.
		this(protocolId);
	}

	/**
	 * Constructor
	 */
	protected IdentificationAccountForceMessage(int protocolId)
	{
		super(protocolId);
	}

	/**
	 * Constructor
	 */
	public IdentificationAccountForceMessage(Version version, String login, String password, Boolean autoconnect, String accountLogin)
	{
		this(protocolId, version, login, password, autoconnect, accountLogin);
	}

	/**
	 * Constructor, for subclasses that send their own protocol id
	 */
	protected IdentificationAccountForceMessage(int protocolId, Version version, String login, String password, Boolean autoconnect, String accountLogin)
	{
		// The parent sets all identification fields and the initialized flag before the login is
		// stored.
		super(protocolId, version, login, password, autoconnect);
		this.forcedAccountLogin = accountLogin;
		_isInitialized = true;
	}


	@Override
	public void reset()
	{
		super.reset();
		this.forcedAccountLogin = "";
		// super.reset() already clears this flag, so this line repeats it.
		_isInitialized = false;
	}

	@Override
	public void serialize(DataOutput out) throws IOException
	{
		super.serialize(out);
		out.writeUTF(this.forcedAccountLogin);
	}

	@Override
	public void deserialize(DataInput in) throws IOException
	{
		super.deserialize(in);
		// Must follow super.deserialize, because the string sits after the parent's fields on the
		// wire.
		this.forcedAccountLogin = in.readUTF();
	}

}
