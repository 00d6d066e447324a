/*
 * Holds a connection type and a key string for message id 3. The wire layout is one byte for the
 * type, then the key.
 */
package org.dorleno.network.messages.connection;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.NetworkMessage;

/**
 * Represents the HelloConnectMessage packet
 *
 */
public class HelloConnectMessage extends NetworkMessage
{

	public int connectionType = 1;
	
	public String key = "";
	
	public static final int protocolId = 3;
	
	/**
	 * Constructor
	 */
	public HelloConnectMessage()
	{
		super(protocolId);
	}

	/**
	 * Constructor
	 */
	public HelloConnectMessage(String key)
	{
		this();
		this.connectionType = 1;
		this.key = key;
		// Marks the message as filled from arguments; reset clears the mark again.
		_isInitialized = true;
	}

	/**
	 * Constructor
	 */
	public HelloConnectMessage(int connectionType, String key)
	{
		this();
		this.connectionType = connectionType;
		this.key = key;
		_isInitialized = true;
	}


	@Override
	public void serialize(DataOutput out) throws IOException
	{
		// writeByte keeps only the low 8 bits, and readByte sign-extends, so a type above 127
		// comes back negative: 200 is read as -56.
		out.writeByte(this.connectionType);
		// writeUTF prefixes the text with a two-byte length and encodes it as modified UTF-8.
		out.writeUTF(this.key);
	}

	@Override
	public void deserialize(DataInput in) throws IOException
	{
		this.connectionType = in.readByte();
		this.key = in.readUTF();
	}

	@Override
	public void reset() {
		this.connectionType = 1;
		this.key = "";
		_isInitialized = false;
	}
}
