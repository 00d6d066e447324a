/*
 * Carries one friend record under protocol id 5599, framed as a 2-byte type id then the record's
 * own fields.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.friend.FriendInformations;

public class FriendAddedMessage
    extends NetworkMessage
    implements INetworkMessage
{

	public FriendInformations friendAdded = null;
	public static final int protocolId = 5599;
	

	public FriendAddedMessage()
	{
		super(protocolId);
		// Non-null default so serialize can call getTypeId on a fresh message.
		friendAdded = new FriendInformations();
	}

	public FriendAddedMessage(FriendInformations p_friendAdded)
	{
		super(protocolId);
		friendAdded = p_friendAdded;
	}

	public void reset()
	{
		friendAdded = new FriendInformations();
	}
	
	public void serialize(DataOutput output) throws IOException
	{
		// type id first, so the reader can build the matching subclass
		output.writeShort(friendAdded.getTypeId());
		friendAdded.serialize(output);
	}
	
	public void deserialize(DataInput input) throws IOException
	{
		// Read as unsigned, so ids 0 to 65535 map back from writeShort's 16 bits; the cast throws
		// ClassCastException if the built object is not a FriendInformations.
		int type = input.readUnsignedShort();
		friendAdded = (FriendInformations)EnumProtocolType.buildTypeFromInt(type);
		friendAdded.deserialize(input);
	}
}
