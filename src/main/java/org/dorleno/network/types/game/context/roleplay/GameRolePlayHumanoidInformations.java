/*
 * Humanoid actor description: the named-actor fields followed by a polymorphic HumanInformations
 * block. Because the block's concrete class can vary, serialize writes its type id as a short
 * before the payload. deserialize reads that id, asks EnumProtocolType to build a matching
 * instance, casts it to HumanInformations and lets it read its own payload.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.types.game.context.EntityDispositionInformations;
import org.dorleno.network.types.game.look.EntityLook;

public class GameRolePlayHumanoidInformations extends GameRolePlayNamedActorInformations {
	
	public static final int protocolId = 159;
	public HumanInformations humanoidInfo = null;
	
	public GameRolePlayHumanoidInformations(){
		this(protocolId);
	}
	
	protected GameRolePlayHumanoidInformations(int ID){
		super(ID);
		humanoidInfo = new HumanInformations();
	}
	
	protected GameRolePlayHumanoidInformations(int ID, int contextualId, EntityLook entityLook, EntityDispositionInformations disposition, String name, HumanInformations humanInfo){
		super(ID, contextualId, entityLook, disposition, name);
		this.humanoidInfo = humanInfo;
	}
	
	@Override
	public void reset(){
		super.reset();
		humanoidInfo = new HumanInformations();
	}
	
	@Override
	public void serialize(DataOutput stream) throws IOException{
		super.serialize(stream);
		stream.writeShort(humanoidInfo.getTypeId());
		humanoidInfo.serialize(stream);
	}
	
	public void deserialize(DataInput stream) throws IOException{
		super.deserialize(stream);
		int type = stream.readUnsignedShort();
		// The cast throws ClassCastException if the id yields an object that is not a
		// HumanInformations.
		humanoidInfo = (HumanInformations) EnumProtocolType.buildTypeFromInt(type);
		humanoidInfo.deserialize(stream);
	}

}
