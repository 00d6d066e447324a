/*
 * Message carrying one command string under protocol id 76. The string is written with writeUTF as
 * a two-byte length followed by modified UTF-8 bytes. Subclasses reuse this payload under their
 * own ids.
 */
package org.dorleno.network.messages.authorized;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class AdminCommandMessage extends NetworkMessage  implements INetworkMessage {
	
	public String content = null;
	
	public final static int protocolId = 76;
	
	public AdminCommandMessage() {
	  this(protocolId);
	}
	
	public AdminCommandMessage(int msgId) {
	  super(msgId);
	}
	
	public AdminCommandMessage(String content) {
	  this(protocolId, content);
	}
	
	protected AdminCommandMessage(int msgId, String content) {
	  super(msgId);
	  this.content = content;
	}

	/**
	 * reset leaves an empty string rather than null, so a reset message can serialize. A message
	 * built with the no-argument constructor keeps null, and writeUTF throws NullPointerException
	 * on null.
	 */
	public void reset() {
		this.content = "";
	}
	
	public void serialize(DataOutput out) throws IOException{
		out.writeUTF(content);
	}
	
	public void deserialize(DataInput in) throws IOException {
	   content = in.readUTF();
	}
}
