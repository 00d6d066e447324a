/*
 * Merchant actor description that also carries guild information, written after all fields of the
 * merchant parent. The full constructor hands the merchant type to the parent, and this class adds
 * only the guild block. serialize and deserialize both handle that block last, in matching order.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.context.EntityDispositionInformations;
import org.dorleno.network.types.game.look.EntityLook;

public class GameRolePlayMerchantWithGuildInformations extends GameRolePlayMerchantInformations {
	
	
	public static final int protocolId = 146;
	public GuildInformations guildInformations = null;
	
	public GameRolePlayMerchantWithGuildInformations(){
		super(protocolId);
		this.guildInformations = new GuildInformations();
	}
	
	public GameRolePlayMerchantWithGuildInformations(int contextualId,
			EntityLook look, EntityDispositionInformations disposition,
			String name, int merchantType, GuildInformations guildInfo){
		super(protocolId, contextualId, look, disposition, name, merchantType);
		this.guildInformations = guildInfo;
	}
	
	@Override
	public void reset(){
		super.reset();
		this.guildInformations = new GuildInformations();
	}
	
	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		guildInformations.serialize(output);
	}

	public void deserialize(DataInput input) throws IOException{
		super.deserialize(input);
		// A new GuildInformations is read into instead of the held one, so any instance given to
		// the constructor stays unchanged.
		guildInformations = new GuildInformations();
		guildInformations.deserialize(input);
	}
}
