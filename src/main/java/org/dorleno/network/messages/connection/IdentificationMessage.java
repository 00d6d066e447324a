package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.version.Version;

/**
 * Represents the IdentificationMessage packet
 *
 */
public class IdentificationMessage extends NetworkMessage
{

	public Version version;
	public String login = "";
	public String password = "";
	public Boolean autoconnect = false;
	
	public static final int protocolId = 4;
	
	/**
	 * Constructor
	 */
	public IdentificationMessage()
	{
		// Delegates so the default Version is created in one place.
		this(protocolId);
	}

	/**
	 * Constructor
	 */
	protected IdentificationMessage(int protocolId)
	{
		super(protocolId);
		// Subclasses using the protected constructor also start with a non-null version.
		this.version = new Version();
	}
	/**
	 * Constructor
	 */
	public IdentificationMessage(Version version, String login, String passwd, Boolean autoconnect)
	{
		this(protocolId, version, login, passwd, autoconnect);
	}

	/**
	 * Constructor, for subclasses that send their own protocol id
	 */
	protected IdentificationMessage(int protocolId, Version version, String login, String passwd, Boolean autoconnect)
	{
		// Runs this(protocolId) first, so the defaults, including a new Version, are in place
		// before the arguments replace them.
		this(protocolId);
		this.version = version;
		this.login = login;
		this.password = passwd;
		this.autoconnect = autoconnect;
		_isInitialized = true;
	}


	/**
	 * Reset values of this object
	 */
	@Override
	public void reset()
	{
		this.version = new Version();
		this.login = "";
		this.password = "";
		this.autoconnect = false;
		_isInitialized = false;
	}

	/**
	 * Serialize this object
	 */
	@Override
	public void serialize(DataOutput out) throws IOException
	{
		// Wire order is version, login, password, autoconnect. deserialize and every subclass
		// append after it in this same order.
		this.version.serialize(out);
		out.writeUTF(this.login);
		out.writeUTF(this.password);
		out.writeBoolean(this.autoconnect);
	}

	/**
	 * Deserialize this object
	 */
	@Override
	public void deserialize(DataInput in) throws IOException
	{
		// A new Version on each read, so a Version shared with the caller is left untouched.
		this.version = new Version();
		this.version.deserialize(in);
		this.login = in.readUTF();
		this.password = in.readUTF();
		this.autoconnect = in.readBoolean();
	}

}
