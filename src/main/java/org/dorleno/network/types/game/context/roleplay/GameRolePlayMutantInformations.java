/*
 * Mutant actor description: the humanoid fields followed by a single power level byte. The full
 * constructor stores its level argument as powerLevel.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.context.EntityDispositionInformations;
import org.dorleno.network.types.game.look.EntityLook;

public class GameRolePlayMutantInformations extends GameRolePlayHumanoidInformations {

	public static final int protocolId = 3;
	public int powerLevel = 0;
	
	public GameRolePlayMutantInformations(){
		super(protocolId);
	}
	
	public GameRolePlayMutantInformations(int contextualId, EntityLook entityLook, 
			EntityDispositionInformations disposition, String name, HumanInformations humanInformations, int level){
		super(protocolId, contextualId, entityLook, disposition, name, humanInformations);
		this.powerLevel = level;
	}
	
	public void reset(){
		super.reset();
		powerLevel = 0;
	}
	
	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		// Only the low 8 bits are written and readByte returns a signed value, so only levels from
		// -128 to 127 come back unchanged.
		output.writeByte(powerLevel);
	}


	public void deserialize(DataInput input) throws IOException{
		super.deserialize(input);
		powerLevel = input.readByte();
	}

}
