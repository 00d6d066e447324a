/*
 * Prism actor description: the roleplay actor fields followed by alignment data. Like the
 * character form it appends an ActorAlignmentInformations block, but it puts it straight after the
 * base actor fields, with no name or humanoid block between them.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.character.alignment.ActorAlignmentInformations;
import org.dorleno.network.types.game.context.EntityDispositionInformations;
import org.dorleno.network.types.game.look.EntityLook;

public class GameRolePlayPrismInformations extends GameRolePlayActorInformations {

	
	public static final int protocolId = 161;
	public ActorAlignmentInformations alignInfos = null;
	
	public GameRolePlayPrismInformations(){
		super(protocolId);
		alignInfos = new ActorAlignmentInformations();
	}
	
	public GameRolePlayPrismInformations(int contextualId, EntityLook look,
			EntityDispositionInformations disposition,
			ActorAlignmentInformations alignInfo) {
		super(protocolId, contextualId, look, disposition);
		alignInfos = alignInfo;
	}

	@Override
	public void reset() {
		super.reset();
		alignInfos = new ActorAlignmentInformations();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		alignInfos.serialize(output);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		// Reading into a new object keeps a previously held alignment instance, such as one passed
		// to the constructor, from being changed.
		alignInfos = new ActorAlignmentInformations();
		alignInfos.deserialize(input);
	}

	
}
