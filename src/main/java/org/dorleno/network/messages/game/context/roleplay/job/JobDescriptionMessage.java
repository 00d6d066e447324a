/*
 * Sends the descriptions of several jobs under protocol id 5655. The body is a two-byte count
 * followed by each JobDescription's own encoding in list order. deserialize reads the count
 * unsigned and decodes that many descriptions into jobsDescription, reusing the list the message
 * already has.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.roleplay.job.JobDescription;

public class JobDescriptionMessage extends NetworkMessage implements INetworkMessage
{
    public List<JobDescription> jobsDescription = null;
    public static final int protocolId = 5655;

    public JobDescriptionMessage()
    {
    	super(protocolId);
        this.jobsDescription = new ArrayList<JobDescription>();
    }

    public JobDescriptionMessage(List<JobDescription> jobsDescription)
    {
    	super(protocolId);
        this.jobsDescription = jobsDescription;
    }

    public void reset()
    {
        this.jobsDescription = new ArrayList<JobDescription>();
    }

    public void serialize(DataOutput output) throws IOException
    {
        // The size goes out as a short, so an empty list writes two zero bytes and nothing after
        // them.
        output.writeShort(this.jobsDescription.size());
        int _i1 = 0;
        while (_i1 < this.jobsDescription.size())
        {
            this.jobsDescription.get(_i1).serialize(output);
            _i1++;
        }
    }

    public void deserialize(DataInput input) throws IOException
    {
        JobDescription _item1 = null;
        // The count is read as an unsigned short, giving 0 to 65535 descriptions to decode.
        int _jobsDescriptionLen = input.readUnsignedShort();
        int _i1 = 0;
        while (_i1 < _jobsDescriptionLen)
        {
            _item1 = new JobDescription();
            _item1.deserialize(input);
            // Each description is appended to whatever the list already holds, so use reset or a
            // new message before deserializing to get only the decoded entries.
            this.jobsDescription.add(_item1);
            _i1++;
        }
    }
}
