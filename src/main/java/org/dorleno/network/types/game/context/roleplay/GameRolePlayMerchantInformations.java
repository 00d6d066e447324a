/*
 * Adds merchantType after everything the parent class writes, and reads it back only once
 * super.deserialize has consumed the parent's fields; the protected constructors pass the type id
 * and the parent's values up unchanged, so subclasses can report their own id.
 */
package org.dorleno.network.types.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.context.EntityDispositionInformations;
import org.dorleno.network.types.game.look.EntityLook;

public class GameRolePlayMerchantInformations extends GameRolePlayNamedActorInformations {

	public static final int protocolId = 424;
	public int merchantType = 0;

	public GameRolePlayMerchantInformations() {
		this(protocolId);
	}

	protected GameRolePlayMerchantInformations(int ID) {
		super(ID);
	}

	protected GameRolePlayMerchantInformations(int ID, int contextualId, EntityLook look, EntityDispositionInformations disposition, String name, int merchantType) {
		super(ID, contextualId, look, disposition, name);
		// Only merchantType is set here; the other values go to the parent constructor.
		this.merchantType = merchantType;
	}

	@Override
	public void reset() {
		super.reset();
		merchantType = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		output.writeInt(merchantType);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		merchantType = input.readInt();
	}
}
