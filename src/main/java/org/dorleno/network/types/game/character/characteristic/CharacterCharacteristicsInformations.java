/*
 * Serializes the character's five scalar ints, then an extended alignment block, a summon boost
 * characteristic and a counted list of spell modifications, and deserialize reads the same
 * sequence back into fresh objects. The nested types write themselves through their own serialize,
 * so the size is 20 + 16 + 16 + 2 bytes plus 24 per modification: with two modifications, 102
 * bytes.
 */
package org.dorleno.network.types.game.character.characteristic;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.network.types.NetworkType;
import org.dorleno.network.types.game.character.alignment.ActorExtendedAlignmentInformations;

/**
 * The played character's characteristics.
 */
public class CharacterCharacteristicsInformations extends NetworkType {

	public static final int protocolId = 408;
	public int kamas = 0;
	public int energyPoints = 0;
	public int lifePoints = 0;
	public int actionPointsCurrent = 0;
	public int movementPointsCurrent = 0;
	public ActorExtendedAlignmentInformations alignmentInfos = new ActorExtendedAlignmentInformations();
	public CharacterBaseCharacteristic summonableCreaturesBoost = new CharacterBaseCharacteristic();
	public List<CharacterSpellModification> spellModifications = new ArrayList<CharacterSpellModification>();

	public CharacterCharacteristicsInformations() {
		super(protocolId);
	}

	@Override
	public void reset() {
		kamas = 0;
		energyPoints = 0;
		lifePoints = 0;
		actionPointsCurrent = 0;
		movementPointsCurrent = 0;
		// Reset replaces the nested objects rather than clearing them, so any reference taken to
		// the old ones keeps its old values.
		alignmentInfos = new ActorExtendedAlignmentInformations();
		summonableCreaturesBoost = new CharacterBaseCharacteristic();
		spellModifications = new ArrayList<CharacterSpellModification>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(kamas);
		output.writeInt(energyPoints);
		output.writeInt(lifePoints);
		output.writeInt(actionPointsCurrent);
		output.writeInt(movementPointsCurrent);
		alignmentInfos.serialize(output);
		summonableCreaturesBoost.serialize(output);
		// The list size goes out as 16 bits and comes back through readUnsignedShort, so the count
		// the reader sees lies in 0 to 65535.
		output.writeShort(spellModifications.size());
		for (CharacterSpellModification value : spellModifications) {
			value.serialize(output);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		kamas = input.readInt();
		energyPoints = input.readInt();
		lifePoints = input.readInt();
		actionPointsCurrent = input.readInt();
		movementPointsCurrent = input.readInt();
		alignmentInfos = new ActorExtendedAlignmentInformations();
		alignmentInfos.deserialize(input);
		summonableCreaturesBoost = new CharacterBaseCharacteristic();
		summonableCreaturesBoost.deserialize(input);
		spellModifications = new ArrayList<CharacterSpellModification>();
		// An empty list sends a count of 0, and this loop then adds nothing, leaving an empty
		// list.
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			CharacterSpellModification value = new CharacterSpellModification();
			value.deserialize(input);
			spellModifications.add(value);
		}
	}
}
