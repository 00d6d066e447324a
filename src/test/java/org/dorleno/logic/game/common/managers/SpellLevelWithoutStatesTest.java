package org.dorleno.logic.game.common.managers;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;

import org.dorleno.TestSupport;
import org.dorleno.network.types.game.character.characteristic.CharacterCharacteristicsInformations;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bratenor.dofus.datacenter.spells.Spell;

/**
 * A spell level whose data file holds no list of required states.
 */
public class SpellLevelWithoutStatesTest {

	@BeforeClass
	public static void install() throws Exception {
		File levels = new File(TestSupport.install(), "app/data/common/SpellLevels.d2o");
		// The file names the list otherwise, so the levels are read without it.
		String bytes = new String(Files.readAllBytes(levels.toPath()), StandardCharsets.ISO_8859_1);
		// The new name has the same length, so the offsets in the file stay right. ISO-8859-1 maps
		// each byte to one char and back, so no other byte changes.
		Files.write(levels.toPath(), bytes.replace("statesRequired", "statesRequirex").getBytes(StandardCharsets.ISO_8859_1));
	}

	@Test
	public void itCanBeCast() {
		PlayedCharacterManager me = PlayedCharacterManager.getInstance(1);
		me.characteristics = new CharacterCharacteristicsInformations();
		me.characteristics.actionPointsCurrent = 6;
		me.fightStates = new ArrayList<Integer>();
		// The level now has a null list of required states, and canCastThisSpell must treat that
		// as no requirement.
		assertNull(Spell.getSpellById(1).getSpellLevel(1).statesRequired);
		assertTrue(me.canCastThisSpell(1, 1));
	}
}
