/*
 * Guild description: a name written with writeUTF, followed by the emblem block. serialize and
 * deserialize use the same order, and reset gives an empty name and a fresh emblem.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;
import org.dorleno.network.types.game.guild.GuildEmblem;

public class GuildInformations extends NetworkType {
	
	public static final int protocolId = 127;
	public String guildName = null;
	public GuildEmblem guildEmblem = null;
	
	public GuildInformations(){
		super(protocolId);
		guildEmblem = new GuildEmblem();
	}
	
	public GuildInformations(String guildName, GuildEmblem guildEmblem){
		super(protocolId);
		this.guildName = guildName;
		this.guildEmblem = guildEmblem;
	}

	@Override
	public void reset() {
		guildName = "";
		guildEmblem = new GuildEmblem();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeUTF(guildName);
		guildEmblem.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		guildName = input.readUTF();
		// The emblem is read into a new object, which leaves any emblem passed to the constructor
		// unchanged.
		guildEmblem = new GuildEmblem();
		guildEmblem.deserialize(input);
	}

	
}
