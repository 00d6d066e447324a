/*
 * Draws map 10, read from the archive of the install tree, onto an image the size of the drawer's
 * panel. The tests then check the colours at cell centres, the names drawn for monster groups and
 * players, and how a point of the drawing maps back to its cell. A new drawer with empty table
 * models is built before each test.
 */
package org.dorleno.gui.map;

import static org.junit.Assert.*;

import java.awt.Color;
import java.awt.Point;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Arrays;

import javax.swing.JPanel;

import org.dorleno.TestSupport;
import org.dorleno.gui.model.swing.monsters.MonsterTableModel;
import org.dorleno.gui.model.swing.pvp.PvpTableModel;
import org.dorleno.misc.maps.MapPoint;
import org.dorleno.misc.maps.selection.Selection;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayCharacterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayGroupMonsterInformations;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The drawing of map 10, with the stand-in's walls and holes; a panel of 510 pixels gives cells of
 * 34 by 14.
 */
public class MapDrawerTest {

	private static File root;
	private MonsterTableModel monsters;
	private PvpTableModel players;
	private MapDrawer drawer;
	private BufferedImage image;

	@BeforeClass
	public static void install() throws Exception {
		root = TestSupport.install();
	}

	@Before
	public void drawer() throws Exception {
		monsters = new MonsterTableModel();
		players = new PvpTableModel();
		drawer = new MapDrawer(monsters, players);
		JPanel panel = new JPanel();
		panel.setSize(510, 400);
		drawer.setRenderingSurface(panel);
		drawer.setMap(TestSupport.map(root, 10));
		image = new BufferedImage(510, 400, BufferedImage.TYPE_INT_RGB);
	}

	/**
	 * Gives the centre of a cell: 14 cells to a row, each 34 pixels wide, rows 7 pixels apart,
	 * with odd rows shifted half a cell to the right. For cell 15, row 1 and column 1: x = 34 + 17
	 * + 17 = 68 and y = 7 + 7 = 14.
	 */
	private static Point center(int cell) {
		int row = cell / 14;
		return new Point(34 * (cell % 14) + (row % 2 == 1 ? 17 : 0) + 17, 7 * row + 7);
	}

	private Color colorOf(int x, int y) {
		Point p = center(MapPoint.fromCoords(x, y).getCellId());
		return new Color(image.getRGB(p.x, p.y));
	}

	/**
	 * Counts the pixels of exactly this RGB value, which tells whether a text colour was painted
	 * anywhere.
	 */
	private int pixels(Color color) {
		int count = 0;
		for (int x = 0; x < image.getWidth(); x++)
			for (int y = 0; y < image.getHeight(); y++)
				if (image.getRGB(x, y) == color.getRGB())
					count++;
		return count;
	}

	@Test
	public void cellsArePaintedByTheirFlagsAndTheRangeOverThem() {
		Selection range = new Selection();
		range.setCells(Arrays.asList(MapPoint.fromCoords(18, -9).getCellId()));
		drawer.setRange(range);
		drawer.draw(image.createGraphics());
		// Three cells keep the colours their flags give them, while the one cell in the range is
		// painted blue over its own colour.
		assertEquals(Color.green.darker(), colorOf(17, -9));
		assertEquals(Color.red.darker().darker(), colorOf(15, -9));
		assertEquals(Color.red.darker(), colorOf(19, -6));
		assertEquals(Color.BLUE, colorOf(18, -9));
	}

	@Test
	public void monsterGroupAndPlayerNamesAreWritten() {
		drawer.draw(image.createGraphics());
		// Neither text colour shows before a group or a player is added, so the counts after
		// adding prove that the names were drawn.
		assertEquals(0, pixels(Color.lightGray));
		assertEquals(0, pixels(Color.white));
		GameRolePlayGroupMonsterInformations group = new GameRolePlayGroupMonsterInformations();
		group.mainCreatureGenericId = 453;
		group.disposition.cellId = 100;
		monsters.add(group);
		GameRolePlayCharacterInformations angel = new GameRolePlayCharacterInformations();
		angel.name = "Bob";
		angel.alignmentInfos.alignmentSide = 1;
		angel.disposition.cellId = 300;
		players.add(angel);
		drawer.draw(image.createGraphics());
		assertTrue(pixels(Color.lightGray) > 10);
		assertTrue(pixels(Color.white) > 10);
	}

	@Test
	public void aPointOfTheDrawingGivesItsCell() {
		// Cells in the first and last places and on an odd row are checked; each computed centre
		// must map back to its own cell.
		for (int cell : new int[] { 0, 15, 382, 559 }) {
			assertEquals(cell, drawer.getCellId(center(cell)));
		}
	}
}
