/*
 * Checks line of sight and the map provider on map 10, and runs LosDetector.main end to end.
 * provider gives instance 7's character the id 1, so fighter 1 is the character itself. On map 10,
 * (15,-9) is a wall that stops both walking and sight. (19,-6) is a hole that stops walking but
 * not sight.
 */
package org.dorleno.misc.maps.path.finding;

import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;

import org.dorleno.TestSupport;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.misc.maps.DataMapProvider;
import org.dorleno.misc.maps.MapPoint;
import org.dorleno.misc.maps.cell.DofusMap;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.dorleno.network.types.game.context.fight.GameFightFighterInformations;
import org.dorleno.stubs.GameDataWriter;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Line of sight on map 10 of the stand-in, whose walls and holes GameDataWriter places.
 */
public class LosDetectorTest {

	private static File root;

	@BeforeClass
	public static void install() throws Exception {
		root = TestSupport.install();
	}

	private static int cell(int x, int y) {
		return MapPoint.fromCoords(x, y).getCellId();
	}

	static GameFightFighterInformations fighter(int id, int cellId, boolean alive) {
		GameFightFighterInformations f = new GameFightFighterInformations();
		f.contextualId = id;
		f.disposition.cellId = cellId;
		f.alive = alive;
		return f;
	}

	/**
	 * Package-level, so ZonesTest builds its providers the same way.
	 */
	static DataMapProvider provider(DofusMap map, GameFightFighterInformations... fighters) {
		PlayedCharacterManager.getInstance(7).infos = new CharacterBaseInformations();
		PlayedCharacterManager.getInstance(7).infos.id = 1;
		// The fighters are copied into an ArrayList, since Arrays.asList gives a list of fixed
		// size.
		return new DataMapProvider(7, map, new ArrayList<GameFightFighterInformations>(Arrays.asList(fighters)));
	}

	@Test
	public void cellsBehindAnEntityOrAWallAreLeftOut() throws Exception {
		DofusMap map = TestSupport.map(root, 10);
		// The character stands on (18,-9), with a living monster on the next cell, (19,-9).
		DataMapProvider provider = provider(map, fighter(1, cell(18, -9), true), fighter(2, cell(19, -9), true));
		List<Integer> asked = Arrays.asList(cell(18, -9), cell(19, -9), cell(20, -9), cell(16, -9), cell(14, -9), cell(20, -3));
		List<Integer> seen = LosDetector.getCell(provider, asked, MapPoint.fromCoords(18, -9));
		// The monster's own cell stays visible; only the cells behind it are lost.
		assertTrue(seen.contains(cell(19, -9)));
		assertFalse("behind the monster", seen.contains(cell(20, -9)));
		assertTrue(seen.contains(cell(16, -9)));
		assertFalse("behind the wall", seen.contains(cell(14, -9)));
		assertTrue("a hole lets the line through", seen.contains(cell(20, -3)));
		// The origin cell is left out of the result even when it is asked for.
		assertFalse(seen.contains(cell(18, -9)));
	}

	@Test
	public void theMapProviderTellsWalkableCellsSightAndEntities() throws Exception {
		DofusMap map = TestSupport.map(root, 10);
		DataMapProvider provider = provider(map, fighter(1, cell(18, -9), true), fighter(2, cell(19, -9), true),
				fighter(3, cell(17, -9), false));
		assertTrue(provider.pointMov(18, -9));
		assertFalse(provider.pointMov(15, -9));
		assertFalse(provider.pointMov(19, -6));
		assertFalse(provider.pointMov(40, 0));
		assertFalse(provider.pointLos(15, -9, true));
		assertTrue(provider.pointLos(19, -6, true));
		// With true, the fighter on the cell is ignored; with false, the monster at (19,-9) blocks
		// the sight.
		assertTrue(provider.pointLos(19, -9, true));
		assertFalse(provider.pointLos(19, -9, false));
		assertFalse("my own fighter", provider.hasEntity(18, -9));
		assertTrue(provider.hasEntity(19, -9));
		assertFalse("a dead fighter", provider.hasEntity(17, -9));
	}

	@Test
	public void mainDrawsMap10AndTellsWhatIsTargetable() throws Exception {
		// It reads the archive below the working folder and extracts it once into ./maps.
		GameDataWriter.write(new File("C:/Program Files/Dofus2"));
		// Removing the marker makes main extract the archive again, so the check below proves that
		// this run wrote it.
		new File("done").delete();
		// Captures what main prints, as err; the lambda wraps main's checked exceptions because it
		// cannot throw them.
		String err = TestSupport.printed(true, () -> {
			try {
				LosDetector.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		assertTrue(err, err.contains("6 cases sans ligne de vue"));
		// 382 is the id of (18,-9), and 397 that of the monster's cell (19,-9).
		assertTrue(err, err.contains("Me = 382"));
		assertTrue(err, err.contains("Cellule du monstre 397 ciblable : true"));
		assertTrue(err, err.contains("Cellule de moi 382 ciblable : false"));
		// Cell (20,-9) must not be listed as lacking sight here.
		assertFalse(err, err.contains("NoLos = " + cell(20, -9) + "\n"));
		assertTrue(new File("done").exists() && new File("maps/0/10.map").exists());

		JFrame frame = null;
		// Keeps the last JFrame still showing.
		for (Window w : Window.getWindows())
			if (w instanceof JFrame && w.isShowing())
				frame = (JFrame) w;
		JButton los = button(frame.getContentPane());
		assertFalse(LosDetector.losVisible);
		// invokeAndWait runs the click on the event thread and returns after it, so the flag can
		// be read at once; each click flips it.
		SwingUtilities.invokeAndWait(los::doClick);
		assertTrue(LosDetector.losVisible);
		SwingUtilities.invokeAndWait(los::doClick);
		assertFalse(LosDetector.losVisible);
		frame.dispose();
	}

	/**
	 * Returns the first JButton found depth-first in component order, or null.
	 */
	private static JButton button(Container c) {
		for (Component child : c.getComponents()) {
			if (child instanceof JButton)
				return (JButton) child;
			if (child instanceof Container && button((Container) child) != null)
				return button((Container) child);
		}
		return null;
	}
}
