/*
 * Appends a ban duration, as a four-byte int, after the fields of the failed-identification
 * message, under id 6174. Negative durations are rejected with an Error in both directions, while
 * the parent fields are handled first.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;

/**
 * Represents the IdentificationFailedBannedMessage packet
 *
 */
public class IdentificationFailedBannedMessage extends IdentificationFailedMessage implements INetworkMessage
{

	public int duration = 0;
	
	public static final int protocolId = 6174;
	
	/**
	 * Constructor
	 */
	public IdentificationFailedBannedMessage()
	{
		// A reason of 0 is passed up as the default.
		super(protocolId, 0);
	}

	/**
	 * Constructor
	 */
	public IdentificationFailedBannedMessage(int reason, int duration)
	{
		super(protocolId, reason);
		this.duration = duration;
	}


	/**
	 * Reset values of this object
	 */
	@Override
	public void reset()
	{
		super.reset();
		this.duration = 0;
	}

	/**
	 * Serialize this object
	 */
	@Override
	public void serialize(DataOutput out) throws IOException
	{
		super.serialize(out);
		// Checked only after super.serialize has written the parent fields, so a negative duration
		// throws with part of the message already in the output.
		if ( this.duration < 0 )
			throw new Error("Forbidden value (" + this.duration + ") on element duration.");
		out.writeInt(this.duration);
	}

	/**
	 * Deserialize this object
	 */
	@Override
	public void deserialize(DataInput in) throws IOException
	{
		super.deserialize(in);
		this.duration = in.readInt();
		// The four bytes are consumed before the check. Error is not an IOException, so callers
		// that catch only IOException will not handle it.
		if ( this.duration < 0 )
			throw new Error("Forbidden value (" + this.duration + ") on element of IdentificationFailedBannedMessage.duration.");
	}

}
