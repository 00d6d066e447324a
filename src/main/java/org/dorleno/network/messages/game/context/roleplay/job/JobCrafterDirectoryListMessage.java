/*
 * Sends a list of crafter directory entries under protocol id 6046 as a count followed by each
 * entry's own encoding. serialize writes the list size as a short, then every entry in list order.
 * deserialize reads that count as an unsigned short and decodes that many entries, appending each
 * one to listEntries.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.roleplay.job.JobCrafterDirectoryListEntry;

public class JobCrafterDirectoryListMessage extends NetworkMessage implements INetworkMessage
{
    public List<JobCrafterDirectoryListEntry> listEntries = null;
    public static final int protocolId = 6046;

    public JobCrafterDirectoryListMessage()
    {
        super(protocolId);
        this.listEntries = new ArrayList<JobCrafterDirectoryListEntry>();
    }

    public JobCrafterDirectoryListMessage(List<JobCrafterDirectoryListEntry> listEntries)
    {
    	super(protocolId);
        // The caller's list is kept by reference, so deserialize later adds to that same list.
        this.listEntries = listEntries;
    }

    public void reset()
    {
        this.listEntries = new ArrayList<JobCrafterDirectoryListEntry>();
    }

    public void serialize(DataOutput output) throws IOException
    {
        // The count takes two bytes and deserialize reads it as unsigned, so sizes 0 to 65535
        // round-trip. An empty list writes only two zero bytes.
        output.writeShort(this.listEntries.size());
        int _i1 = 0;
        while (_i1 < this.listEntries.size())
        {
            this.listEntries.get(_i1).serialize(output);
            _i1++;
        }
    }

    public void deserialize(DataInput input) throws IOException
    {
        JobCrafterDirectoryListEntry _item1 = null;
        int _listEntriesLen = input.readUnsignedShort();
        int _i1 = 0;
        while (_i1 < _listEntriesLen)
        {
            _item1 = new JobCrafterDirectoryListEntry();
            _item1.deserialize(input);
            // Entries are appended to whatever listEntries already holds, so call reset or use a
            // fresh message before deserializing if only the decoded entries are wanted.
            this.listEntries.add(_item1);
            _i1++;
        }
    }
}
