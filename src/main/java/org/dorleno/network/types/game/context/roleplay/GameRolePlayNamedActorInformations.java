/*
 * Named actor description: the roleplay actor fields followed by a name string. The name is
 * written with writeUTF and read with readUTF, which frame it as modified UTF-8 behind a two-byte
 * length prefix.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.context.EntityDispositionInformations;
import org.dorleno.network.types.game.look.EntityLook;

public class GameRolePlayNamedActorInformations extends GameRolePlayActorInformations {
	
	public String name = null;
	public static final int protocolId = 154;
	
	public GameRolePlayNamedActorInformations(){
		this(protocolId);
	}
	
	protected GameRolePlayNamedActorInformations(int ID){
		super(ID);
	}
	
	protected GameRolePlayNamedActorInformations(int ID, int contextualId, EntityLook look, EntityDispositionInformations disposition, String name){
		super(ID, contextualId, look, disposition);
		this.name = name;
	}
	
	@Override
	public void reset(){
		super.reset();
		// reset sets the name to an empty string rather than null, which gives writeUTF a value to
		// write.
		this.name = "";
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeUTF(name);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		this.name = input.readUTF();
	}

}
