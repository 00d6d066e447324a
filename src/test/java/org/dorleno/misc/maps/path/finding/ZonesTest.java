/*
 * Checks which cells the Lozenge, Cross and Custom zones give around a centre cell, and how
 * SelectionManager stores named selections and fills their cells. With a null provider every cell
 * in range is kept. The map 10 provider drops the wall at (15,-9).
 */
package org.dorleno.misc.maps.path.finding;

import static org.junit.Assert.*;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.dorleno.TestSupport;
import org.dorleno.misc.maps.MapPoint;
import org.dorleno.misc.maps.enums.DirectionsEnum;
import org.dorleno.misc.maps.path.finding.geom.Cross;
import org.dorleno.misc.maps.path.finding.geom.Custom;
import org.dorleno.misc.maps.path.finding.geom.Lozenge;
import org.dorleno.misc.maps.selection.Selection;
import org.dorleno.misc.maps.selection.SelectionManager;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The cells of the zones around a cell, and the selections that hold them.
 */
public class ZonesTest {

	private static File root;
	/**
	 * (18,-9), cell 382, the centre of most zones here.
	 */
	private static final int ME = MapPoint.fromCoords(18, -9).getCellId();

	@BeforeClass
	public static void install() throws Exception {
		root = TestSupport.install();
	}

	/**
	 * Takes x, y pairs and returns their cell ids.
	 */
	private static Set<Integer> cells(int... coords) {
		Set<Integer> set = new HashSet<Integer>();
		for (int i = 0; i < coords.length; i += 2)
			set.add(MapPoint.fromCoords(coords[i], coords[i + 1]).getCellId());
		return set;
	}

	@Test
	public void lozengeKeepsTheRadiiAndTheWalkableCells() throws Exception {
		// Radii 0 to 2 give 1 + 4 + 8 = 13 cells; radii 2 to 2 keep only the ring of 8, without
		// the centre.
		assertEquals(13, new Lozenge(0, 2, null).getCells(ME).size());
		List<Integer> ring = new Lozenge(2, 2, null).getCells(ME);
		assertEquals(8, ring.size());
		assertFalse(ring.contains(ME));
		Lozenge aroundAWall = new Lozenge(0, 1, LosDetectorTest.provider(TestSupport.map(root, 10)));
		// Around (16,-9) at radius 1, the wall at (15,-9) is missing.
		assertEquals(cells(16, -9, 17, -9, 16, -8, 16, -10), new HashSet<Integer>(aroundAWall.getCells(MapPoint.fromCoords(16, -9).getCellId())));
	}

	@Test
	public void crossGivesItsArmsInLine() {
		// The centre plus four arms of two cells along x and y: 9 cells.
		assertEquals(cells(18, -9, 19, -9, 20, -9, 17, -9, 16, -9, 18, -8, 18, -7, 18, -10, 18, -11),
				new HashSet<Integer>(new Cross(0, 2, null).getCells(ME)));
		// A minimum of 2 keeps only the tip of each arm.
		assertEquals(cells(20, -9, 16, -9, 18, -7, 18, -11), new HashSet<Integer>(new Cross(2, 2, null).getCells(ME)));
		Cross perpendicular = new Cross(1, 2, null);
		perpendicular.onlyPerpendicular = true;
		// Direction 1 is DOWN_RIGHT, which runs along x, so only the arms along y remain, at
		// distances 1 and 2.
		perpendicular.setDirection(1);
		assertEquals(DirectionsEnum.DOWN_RIGHT, DirectionsEnum.fromInt(perpendicular.getDirection()));
		assertEquals(cells(18, -8, 18, -7, 18, -10, 18, -11), new HashSet<Integer>(perpendicular.getCells(ME)));
	}

	@Test
	public void customGivesItsOwnCells() {
		assertEquals(Arrays.asList(4, 5), new Custom(Arrays.asList(4, 5), null).getCells(ME));
	}

	@Test
	public void selectionManagerKeepsOneSelectionPerNameAndComputesItsCells() {
		SelectionManager manager = SelectionManager.getInstance(3);
		Selection first = new Selection();
		first.zone = new Lozenge(0, 1, null);
		manager.addSelection(first, SelectionManager.SELECTION_RANGE, ME);
		// Given a cell, addSelection computes the cells at once: the centre and its four
		// neighbours.
		assertEquals(cells(18, -9, 19, -9, 17, -9, 18, -8, 18, -10), new HashSet<Integer>(first.getCells()));
		assertTrue(manager.isInside(MapPoint.fromCoords(19, -9).getCellId(), SelectionManager.SELECTION_RANGE));
		Selection second = new Selection();
		second.zone = new Cross(0, 1, null);
		// Same name and no cell: it replaces the first selection and leaves its cells unset.
		manager.addSelection(second, SelectionManager.SELECTION_RANGE);
		assertSame(second, manager.getSelection(SelectionManager.SELECTION_RANGE));
		assertNull("stored only", second.getCells());
		manager.update(SelectionManager.SELECTION_RANGE);
		// The cells after update, 0 and 14, are not the cross around ME, so the cell given earlier
		// is not reused.
		assertEquals(new HashSet<Integer>(Arrays.asList(0, 14)), new HashSet<Integer>(second.getCells()));
		Selection noZone = new Selection();
		noZone.setCells(Arrays.asList(9));
		// A selection without a zone keeps the cells set on it.
		manager.addSelection(noZone, SelectionManager.SELECTION_LOS, ME);
		assertEquals(Arrays.asList(9), noZone.getCells());
		assertFalse(manager.isInside(9, "unknown"));
		assertSame(manager, SelectionManager.getInstance(3));
	}
}
