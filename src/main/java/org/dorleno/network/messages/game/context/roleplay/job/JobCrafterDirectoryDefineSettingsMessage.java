/*
 * Wraps one JobCrafterDirectorySettings for protocol id 5649. serialize and deserialize delegate
 * to it, so the message body is exactly the settings' own encoding.
 */
package org.dorleno.network.messages.game.context.roleplay.job;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.roleplay.job.JobCrafterDirectorySettings;

public class JobCrafterDirectoryDefineSettingsMessage extends NetworkMessage implements INetworkMessage
{
    public JobCrafterDirectorySettings settings = null;
    public static final int protocolId = 5649;

    public JobCrafterDirectoryDefineSettingsMessage()
    {
        super(protocolId);
        this.settings = new JobCrafterDirectorySettings();
    }

    public JobCrafterDirectoryDefineSettingsMessage(JobCrafterDirectorySettings settings)
    {
    	super(protocolId);
        // Keeps the caller's object by reference, so later changes to it show up in what serialize
        // writes.
        this.settings = settings;
    }

    public void reset()
    {
        this.settings = new JobCrafterDirectorySettings();
    }

    public void serialize(DataOutput output) throws IOException
    {
        this.settings.serialize(output);
    }

    public void deserialize(DataInput input) throws IOException
    {
        // Replacing the settings before reading means a reused message decodes into a new object
        // instead of overwriting one the caller may still hold.
        this.settings = new JobCrafterDirectorySettings();
        this.settings.deserialize(input);
    }
}
