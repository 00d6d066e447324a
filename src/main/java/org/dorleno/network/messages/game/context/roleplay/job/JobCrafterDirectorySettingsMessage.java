/*
 * Sends the settings of several crafters under protocol id 5652 as a two-byte count followed by
 * each JobCrafterDirectorySettings in order. deserialize reverses this: it reads the count as an
 * unsigned short, then builds and decodes one settings object per slot and adds each one to
 * craftersSettings.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.roleplay.job.JobCrafterDirectorySettings;

public class JobCrafterDirectorySettingsMessage extends NetworkMessage implements INetworkMessage
{
    public List<JobCrafterDirectorySettings> craftersSettings = null;
    public static final int protocolId = 5652;

    public JobCrafterDirectorySettingsMessage()
    {
        super(protocolId);
        this.craftersSettings = new ArrayList<JobCrafterDirectorySettings>();
    }

    public JobCrafterDirectorySettingsMessage(List<JobCrafterDirectorySettings> craftersSettings)
    {
    	super(protocolId);
        // The caller's list is stored as is, not copied, and it must support add if the message is
        // later deserialized.
        this.craftersSettings = craftersSettings;
    }

    public void reset()
    {
        this.craftersSettings = new ArrayList<JobCrafterDirectorySettings>();
    }

    public void serialize(DataOutput output) throws IOException
    {
        // writeShort sends the low 16 bits of the size. Three settings, for example, produce the
        // bytes 0x00 0x03 followed by the three encodings.
        output.writeShort(this.craftersSettings.size());
        int _i1 = 0;
        while (_i1 < this.craftersSettings.size())
        {
            this.craftersSettings.get(_i1).serialize(output);
            _i1++;
        }
    }

    public void deserialize(DataInput input) throws IOException
    {
        JobCrafterDirectorySettings _item1 = null;
        // Reading the count unsigned lets values from 32768 to 65535 come back positive instead of
        // negative, so the loop below runs that many times.
        int _craftersSettingsLen = input.readUnsignedShort();
        int _i1 = 0;
        while (_i1 < _craftersSettingsLen)
        {
            _item1 = new JobCrafterDirectorySettings();
            _item1.deserialize(input);
            // The decoded settings are added after any that the list already holds, because
            // deserialize never clears the list.
            this.craftersSettings.add(_item1);
            _i1++;
        }
    }
}
