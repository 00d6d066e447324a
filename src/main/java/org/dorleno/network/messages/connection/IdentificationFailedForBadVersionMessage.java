/*
 * Appends a required Version after the failed-identification fields, under id 21. The version is
 * serialized by the Version object itself, right after the parent's fields.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.types.version.Version;

/**
 * Represents the IdentificationFailedForBadVersionMessage packet
 *
 */
public class IdentificationFailedForBadVersionMessage extends IdentificationFailedMessage implements INetworkMessage
{

	public Version requiredVersion = null;
	
	public static final int protocolId = 21;
	
	/**
	 * Constructor
	 */
	public IdentificationFailedForBadVersionMessage()
	{
		super(protocolId, 0);
		// Starts with an empty Version, so serialize has an object to write even before any
		// deserialize.
		this.requiredVersion = new Version();
	}

	/**
	 * Constructor
	 */
	public IdentificationFailedForBadVersionMessage(int reason, Version version)
	{
		super(protocolId, reason);
		// Keeps the caller's Version object itself, so later changes to that object show in this
		// message.
		this.requiredVersion = version;
	}


	/**
	 * Reset values of this object
	 */
	@Override
	public void reset()
	{
		super.reset();
		this.requiredVersion = new Version();
	}

	/**
	 * Serialize this object
	 */
	@Override
	public void serialize(DataOutput out) throws IOException
	{
		super.serialize(out);
		requiredVersion.serialize(out);
	}

	/**
	 * Deserialize this object
	 */
	@Override
	public void deserialize(DataInput in) throws IOException
	{
		super.deserialize(in);
		// Builds a new Version on each read, so an object handed to the constructor is not
		// overwritten.
		requiredVersion = new Version();
		requiredVersion.deserialize(in);

	}

}
