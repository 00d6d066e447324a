/*
 * Wraps one JobCrafterDirectoryListEntry for protocol id 5651 and hands serialization to it, so
 * the message body is exactly the entry's own encoding.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.roleplay.job.JobCrafterDirectoryListEntry;

public class JobCrafterDirectoryAddMessage extends NetworkMessage implements INetworkMessage
{
    public JobCrafterDirectoryListEntry listEntry = null;
    public static final int protocolId = 5651;

    public JobCrafterDirectoryAddMessage()
    {
        super(protocolId);
        this.listEntry = new JobCrafterDirectoryListEntry();
    }

    public JobCrafterDirectoryAddMessage(JobCrafterDirectoryListEntry listEntry)
    {
    	super(protocolId);
        // The entry is stored by reference rather than copied, and a null entry makes serialize
        // throw NullPointerException.
        this.listEntry = listEntry;
    }

    public void reset()
    {
        this.listEntry = new JobCrafterDirectoryListEntry();
    }

    public void serialize(DataOutput output) throws IOException
    {
        this.listEntry.serialize(output);
    }

    public void deserialize(DataInput input) throws IOException
    {
        // A fresh entry is built before reading, so fields from a previously decoded message never
        // carry over into this one.
        this.listEntry = new JobCrafterDirectoryListEntry();
        this.listEntry.deserialize(input);
    }
}
