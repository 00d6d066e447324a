/*
 * Character actor description that extends the humanoid form with alignment data appended after
 * everything the parent chain writes. serialize writes the parent fields and then alignmentInfos,
 * and deserialize reads them in that same order, so the two methods must stay in step.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.character.alignment.ActorAlignmentInformations;
import org.dorleno.network.types.game.context.EntityDispositionInformations;
import org.dorleno.network.types.game.look.EntityLook;

public class GameRolePlayCharacterInformations extends GameRolePlayHumanoidInformations { 

	public static final int protocolId = 36;
	public ActorAlignmentInformations alignmentInfos = null;
	
	public GameRolePlayCharacterInformations(){
		super(protocolId);
		// A default-built instance starts with an empty alignment object, so it has something to
		// write.
		alignmentInfos = new ActorAlignmentInformations();
	}
	
	public GameRolePlayCharacterInformations(int contextualId, EntityLook look,
			EntityDispositionInformations disposition, String name,
			HumanInformations humanInfo,
			ActorAlignmentInformations alignmentInfo) {
		super(protocolId, contextualId, look, disposition, name, humanInfo);
		this.alignmentInfos = alignmentInfo;
	}

	@Override
	public void reset() {
		super.reset();
		alignmentInfos = new ActorAlignmentInformations();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		alignmentInfos.serialize(output);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		// The held alignment object is replaced rather than read into, so an instance passed to
		// the constructor is left unchanged.
		alignmentInfos = new ActorAlignmentInformations();
		this.alignmentInfos.deserialize(input);
	}


}
