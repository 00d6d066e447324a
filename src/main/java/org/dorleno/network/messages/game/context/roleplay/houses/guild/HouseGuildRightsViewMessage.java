/*
 * Has no fields, so protocol id 5700 alone identifies the message. reset, serialize and
 * deserialize are all empty, and the body is zero bytes long.
 */
package org.dorleno.network.messages.game.context.roleplay.houses.guild;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class HouseGuildRightsViewMessage extends NetworkMessage implements INetworkMessage
{

    public static final int protocolId = 5700;

    public HouseGuildRightsViewMessage()
    {
        super(protocolId);
    }

    public void reset() {
    }

    public void serialize(DataOutput output) throws IOException
    {
    }

    public void deserialize(DataInput input) throws IOException
    {
    }
}
