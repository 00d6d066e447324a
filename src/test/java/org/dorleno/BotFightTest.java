/*
 * Runs one bot session against GameServers started once for the class. The tests must run in name
 * order because each builds on the last: walk, fight, map change, then object drop. Start waits
 * until the map shows one monster group and two player rows. MyCell takes the first player row as
 * the character's own, and status reads the window's second label.
 */
package org.dorleno;

import static org.dorleno.BotSupport.*;
import static org.junit.Assert.*;

import javax.swing.JLabel;
import javax.swing.JMenuItem;
import javax.swing.SwingUtilities;

import org.dorleno.gui.GUI;
import org.dorleno.gui.model.swing.inventory.InventoryPopupMenu;
import org.dorleno.gui.model.swing.monsters.MonsterPopupMenu;
import org.dorleno.gui.perso.PersoGui;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.misc.maps.MapPoint;
import org.dorleno.stubs.GameServers;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/**
 * The bot on the map of the stand-in: it walks where the map is clicked, attacks the monster group
 * from its table and wins the fight by itself, crosses to the next map, and drops objects.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class BotFightTest {

	private static GameServers servers;
	private static GUI gui;

	@BeforeClass
	public static void start() throws Exception {
		servers = new GameServers(0, 0);
		servers.start();
		gui = BotSupport.start(servers, GameServers.PASSWORD);
		waitFor("the map", () -> gui.getMonsterModel().getRowCount() == 1 && gui.getPvpModel().getRowCount() == 2);
	}

	@AfterClass
	public static void stop() throws Exception {
		servers.stop();
	}

	private static int myCell() {
		return gui.getPvpModel().getAll().get(0).disposition.cellId;
	}

	private static String status() {
		return all(((PersoGui) gui).getContentPane(), JLabel.class).get(1).getText();
	}

	@Test
	public void a_aClickOnTheMapWalksThere() throws Exception {
		int target = MapPoint.fromCoords(14, -2).getCellId();
		clickCell(gui, target);
		waitFor("the walk", () -> myCell() == target);
	}

	@Test
	public void b_attackingTheGroupStartsAFightThatTheCharacterWins() throws Exception {
		// Builds the monster popup for row 0 and takes its first item as the attack entry. Answer
		// is armed before the click, because a dialog with an OK button follows it.
		final JMenuItem attack = (JMenuItem) new MonsterPopupMenu((PersoGui) gui, 0).getComponent(0);
		answer("OK");
		SwingUtilities.invokeAndWait(attack::doClick);
		waitFor("the fight to start", () -> status().startsWith("Combat") || status().contains("tour") || status().contains("sort"));
		waitFor("the end of the fight", () -> gui.getMonsterModel().getRowCount() == 0 && "En promenade".equals(status()));
		// The character starts with 120 kamas, and the won fight must add exactly 50.
		assertEquals(120 + 50, PlayedCharacterManager.getInstance(0).characteristics.kamas);
		assertTrue("the monsters' turns hurt", PlayedCharacterManager.getInstance(0).characteristics.lifePoints < 50);
	}

	@Test
	public void c_aBorderCellLeadsToTheNextMap() throws Exception {
		// The walk to the border replaces a shorter one still going on, and is confirmed in its turn.
		MapPoint me = MapPoint.fromCellId(myCell());
		clickCell(gui, MapPoint.fromCoords(me.getX() + 1, me.getY()).getCellId());
		// Cell 27 is on the border. Walking there must lead to map 11, where the character lands
		// on cell 14 and only one player row remains.
		clickCell(gui, 27);
		waitFor("map 11", () -> gui.getCurrentMap().mapId == 11 && gui.getPvpModel().getRowCount() == 1);
		assertEquals(14, myCell());
	}

	@Test
	public void d_destroyingObjectsRemovesTheirRows() throws Exception {
		// Rows 0 and 1 are both selected, so one destroy must empty the two-row inventory.
		final JMenuItem destroy = (JMenuItem) new InventoryPopupMenu((PersoGui) gui, new int[] { 0, 1 }).getComponent(0);
		answer("OK");
		SwingUtilities.invokeAndWait(destroy::doClick);
		assertEquals(0, gui.getInventoryModel().getRowCount());
	}
}
