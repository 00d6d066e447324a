/*
 * Serializes contextualId, then hands the stream to the look and the disposition in turn;
 * deserialize mirrors that and builds fresh nested objects before filling them.
 */
package org.dorleno.network.types.game.context;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;
import org.dorleno.network.types.game.look.EntityLook;

/**
 * An actor of the map or of the fight: its id, look and disposition, written in that order before
 * the fields of its subclasses.
 */
public class GameContextActorInformations extends NetworkType {

	public static final int protocolId = 414;
	public int contextualId = 0;
	public EntityLook look = new EntityLook();
	public EntityDispositionInformations disposition = new EntityDispositionInformations();

	public GameContextActorInformations() {
		this(protocolId);
	}

	protected GameContextActorInformations(int ID) {
		super(ID);
	}

	/**
	 * Stores the given look and disposition references as they are, so both must be non-null
	 * before serialize, which calls through them.
	 */
	protected GameContextActorInformations(int ID, int contextualId, EntityLook look, EntityDispositionInformations disposition) {
		super(ID);
		this.contextualId = contextualId;
		this.look = look;
		this.disposition = disposition;
	}

	@Override
	public void reset() {
		contextualId = 0;
		look = new EntityLook();
		disposition = new EntityDispositionInformations();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(contextualId);
		look.serialize(output);
		disposition.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		contextualId = input.readInt();
		look = new EntityLook();
		look.deserialize(input);
		// Always a plain EntityDispositionInformations, which reads only cellId, so the
		// disposition written on the other side must take exactly one int for any subclass fields
		// after it to line up.
		disposition = new EntityDispositionInformations();
		disposition.deserialize(input);
	}
}
