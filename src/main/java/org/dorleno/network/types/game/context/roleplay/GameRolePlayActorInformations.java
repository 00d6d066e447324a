/*
 * Roleplay actor description that adds no fields of its own: reset, serialize and deserialize all
 * pass straight to the parent, so its wire form is the parent's. The public constructor tags the
 * instance with protocol id 141, while the protected constructors let subclasses pass their own id
 * up the chain.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.context.EntityDispositionInformations;
import org.dorleno.network.types.game.context.GameContextActorInformations;
import org.dorleno.network.types.game.look.EntityLook;

public class GameRolePlayActorInformations extends GameContextActorInformations {

	public static final int protocolId = 141;
	
	public GameRolePlayActorInformations(){
		this(protocolId);
	}
	
	protected GameRolePlayActorInformations(int ID) {
		super(ID);
	}
	
	protected GameRolePlayActorInformations(int ID, int contextualId, EntityLook entityLook, EntityDispositionInformations disposition){
		super(ID, contextualId, entityLook, disposition);
	}
	
	@Override
	public void reset(){
		super.reset();
	}
	
	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException{
		super.deserialize(input);
	}
}
