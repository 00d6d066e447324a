/*
 * Carries a list of friend records under protocol id 4002: a 2-byte count, then per entry a 2-byte
 * type id and that entry's fields, read back in the same layout.
 */
package org.dorleno.network.messages.game.friend;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.friend.FriendInformations;

public class FriendsListMessage
    extends NetworkMessage
    implements INetworkMessage
{

	public List<FriendInformations> friendsList = null;
	public static final int protocolId = 4002;
	

	public FriendsListMessage()
	{
		this(protocolId);
	}

	/**
	 * Protected id constructors let a subclass reuse this list layout under its own protocol id.
	 */
	protected FriendsListMessage(int p_protocolId)
	{
		super(p_protocolId);
		friendsList = new ArrayList<FriendInformations>();
	}

	protected FriendsListMessage(int p_protocolId, List<FriendInformations> friends)
	{
		super(p_protocolId);
		friendsList = friends;
	}

	public void reset()
	{
		friendsList = new ArrayList<FriendInformations>();
	}
	
	public void serialize(DataOutput output) throws IOException
	{
		// Count is written as 16 bits and read unsigned, so up to 65535 entries round-trip.
		output.writeShort(friendsList.size());
		for (int i=0; i<friendsList.size();i++)
		{
			// each entry is prefixed by its type id
			output.writeShort(friendsList.get(i).getTypeId());
			friendsList.get(i).serialize(output);
		}
	}
	
	public void deserialize(DataInput input) throws IOException
	{
        FriendInformations friend = null;
        int count = input.readUnsignedShort();
        for (int cpt = 0;cpt < count;cpt++)
        {
        	int type = input.readUnsignedShort();
			friend = (FriendInformations)EnumProtocolType.buildTypeFromInt(type);
            friend.deserialize(input);
            // Entries are appended, not replacing the list, so call reset before reusing a message
            // or old entries remain.
            friendsList.add(friend);
        }
	}
}
