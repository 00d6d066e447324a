/*
 * Fills the player, monster and inventory table models with network objects built by hand and
 * checks the text of their cells, which the models take from the installed data for names, breeds
 * and descriptions.
 */
package org.dorleno.gui.model.swing;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.dorleno.TestSupport;
import org.dorleno.gui.model.swing.inventory.InventoryTableModel;
import org.dorleno.gui.model.swing.monsters.MonsterTableModel;
import org.dorleno.gui.model.swing.pvp.PvpTableModel;
import org.dorleno.internalDatacenter.items.ItemWrapper;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayCharacterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayGroupMonsterInformations;
import org.dorleno.network.types.game.context.roleplay.MonsterInGroupInformations;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rows of the player, monster and inventory tables.
 */
public class TableModelsTest {

	@BeforeClass
	public static void install() throws Exception {
		TestSupport.install();
	}

	@Test
	public void playerRowsShowLevelBreedAlignmentAndCell() {
		PvpTableModel model = new PvpTableModel();
		GameRolePlayCharacterInformations bob = new GameRolePlayCharacterInformations();
		bob.name = "Bob";
		bob.contextualId = 1000;
		// With characterPower 1050 and contextual id 1000, the level column must read 50.
		bob.alignmentInfos.characterPower = 1050;
		bob.alignmentInfos.alignmentSide = 1;
		bob.alignmentInfos.alignmentGrade = 3;
		// Skin 21 gives the breed in column 2; column 3 joins the name of alignment side 1 with
		// grade 3.
		bob.look.skins = Arrays.asList(21);
		bob.disposition.cellId = 42;
		model.add(bob);
		GameRolePlayCharacterInformations plain = new GameRolePlayCharacterInformations();
		model.add(plain);
		assertEquals(Arrays.asList("Bob", "50", "ECLAIREUR", "Ange-3", "Cell 42"),
				Arrays.asList(model.getValueAt(0, 0), model.getValueAt(0, 1), model.getValueAt(0, 2), model.getValueAt(0, 3), model.getValueAt(0, 4)));
		// With no skin the breed reads Inconnu, and side 0 reads Neutre; skin 990 then reads
		// INVALID, so the model reads the object when asked rather than when it was added.
		assertEquals("Inconnu", model.getValueAt(1, 2));
		assertEquals("Neutre", model.getValueAt(1, 3));
		plain.look.skins = Arrays.asList(990);
		assertEquals("INVALID", model.getValueAt(1, 2));
		assertEquals(2, model.getRowCount());
		model.remove(plain);
		assertEquals(1, model.getRowCount());
	}

	@Test
	public void monsterRowsListTheUnderlings() {
		MonsterTableModel model = new MonsterTableModel();
		GameRolePlayGroupMonsterInformations group = new GameRolePlayGroupMonsterInformations();
		group.mainCreatureGenericId = 453;
		group.mainCreaturelevel = 5;
		group.disposition.cellId = 100;
		// The underlings 31 and 32 get levels 2 and 3 (the id less 29), listed after the main
		// creature's level 5.
		for (int id : new int[] { 31, 32 }) {
			MonsterInGroupInformations underling = new MonsterInGroupInformations();
			underling.creatureGenericId = id;
			underling.level = id - 29;
			group.underlings.add(underling);
		}
		model.add(group);
		// Each cell is an HTML block with the main creature first and one line per underling,
		// joined by br tags; the cell column holds only the group's cell.
		assertEquals("<html>Sanglier des landes<br>Larve bleue<br>Larve verte</html>", model.getValueAt(0, 0));
		assertEquals("<html>5<br>2<br>3</html>", model.getValueAt(0, 1));
		assertEquals("<html>100</html>", model.getValueAt(0, 2));
	}

	@Test
	public void inventoryRowsTakeNamesAndDescriptionsFromTheData() {
		InventoryTableModel model = new InventoryTableModel();
		// The arguments are position 63, uid 5, gid 1001, quantity 3 and no effects; the columns
		// show the gid, the name, the quantity, the description and N/A.
		model.add(ItemWrapper.create(63, 5, 1001, 3, null));
		assertEquals(1001, model.getValueAt(0, 0));
		assertEquals("Pain de seigle", model.getValueAt(0, 1));
		assertEquals(3, model.getValueAt(0, 2));
		assertEquals("Rend quelques points de vie.", model.getValueAt(0, 3));
		assertEquals("N/A", model.getValueAt(0, 4));
	}
}
