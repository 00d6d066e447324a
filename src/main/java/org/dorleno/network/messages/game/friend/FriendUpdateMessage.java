/*
 * Carries one updated friend record under protocol id 5924, framed as a 2-byte type id followed by
 * the record's own serialize output, and read back by building an object from that id first.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.friend.FriendInformations;

public class FriendUpdateMessage
    extends NetworkMessage
    implements INetworkMessage
{

	public FriendInformations friendUpdated = null;
	public static final int protocolId = 5924;
	

	public FriendUpdateMessage()
	{
		super(protocolId);
		// Non-null default lets serialize call getTypeId on a freshly built message.
		friendUpdated = new FriendInformations();
	}

	public FriendUpdateMessage(FriendInformations p_friendUpdated)
	{
		super(protocolId);
		friendUpdated = p_friendUpdated;
	}

	public void reset()
	{
		friendUpdated = new FriendInformations();
	}
	
	public void serialize(DataOutput output) throws IOException
	{
		// type id first, so the reader can build the matching subclass
		output.writeShort(friendUpdated.getTypeId());
		friendUpdated.serialize(output);
	}
	
	public void deserialize(DataInput input) throws IOException
	{
		int type = input.readUnsignedShort();
		// The type id read just before picks which object is built; if it is not a
		// FriendInformations, the cast throws ClassCastException.
		friendUpdated = (FriendInformations)EnumProtocolType.buildTypeFromInt(type);
		friendUpdated.deserialize(input);
	}
}
