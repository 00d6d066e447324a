/*
 * Writes a tax collector record as a fixed sequence of big-endian ints with two nested types, and
 * reads it back in the same order. Serialize and deserialize must keep identical order: three
 * ints, the nested additional infos, four ints, then the look. Deserialize and reset replace both
 * nested objects with new instances rather than reusing the old ones. The protected constructors
 * let a subclass pass its own protocol id and keep this layout.
 */
package org.dorleno.network.types.game.guild.tax;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.NetworkType;
import org.dorleno.network.types.game.look.EntityLook;

public class TaxCollectorInformations extends NetworkType {

	public static final int protocolId = 440;
	public int uniqueId = 0;
	public int firstNameId = 0;
	public int lastNameId = 0;
	public AdditionalTaxCollectorInformations additionalInfos = new AdditionalTaxCollectorInformations();
	public int worldX = 0;
	public int worldY = 0;
	public int subAreaId = 0;
	public int state = 0;
	public EntityLook look = new EntityLook();

	public TaxCollectorInformations() {
		this(protocolId);
	}

	protected TaxCollectorInformations(int ID) {
		super(ID);
	}

	/**
	 * Stores the given nested objects as they are. A null additionalInfos or look here makes
	 * serialize throw NullPointerException when it reaches that field.
	 */
	protected TaxCollectorInformations(int ID, int uniqueId, int firstNameId, int lastNameId, AdditionalTaxCollectorInformations additionalInfos, int worldX, int worldY, int subAreaId, int state, EntityLook look) {
		super(ID);
		this.uniqueId = uniqueId;
		this.firstNameId = firstNameId;
		this.lastNameId = lastNameId;
		this.additionalInfos = additionalInfos;
		this.worldX = worldX;
		this.worldY = worldY;
		this.subAreaId = subAreaId;
		this.state = state;
		this.look = look;
	}

	@Override
	public void reset() {
		uniqueId = 0;
		firstNameId = 0;
		lastNameId = 0;
		additionalInfos = new AdditionalTaxCollectorInformations();
		worldX = 0;
		worldY = 0;
		subAreaId = 0;
		state = 0;
		look = new EntityLook();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(uniqueId);
		output.writeInt(firstNameId);
		output.writeInt(lastNameId);
		additionalInfos.serialize(output);
		output.writeInt(worldX);
		output.writeInt(worldY);
		output.writeInt(subAreaId);
		output.writeInt(state);
		// The look goes last. A look with two skins adds 2 + 2×4 = 10 bytes, so with the empty
		// additional infos the whole record is 7×4 + 10 = 38 bytes.
		look.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		uniqueId = input.readInt();
		firstNameId = input.readInt();
		lastNameId = input.readInt();
		additionalInfos = new AdditionalTaxCollectorInformations();
		additionalInfos.deserialize(input);
		worldX = input.readInt();
		worldY = input.readInt();
		subAreaId = input.readInt();
		state = input.readInt();
		look = new EntityLook();
		look.deserialize(input);
	}
}
