/*
 * Checks MapPoint's conversions between the 560 cell ids and map coordinates, the bounds of the
 * map, distances and orientations, using fixed coordinate pairs.
 */
package org.dorleno.misc.maps;

import static org.junit.Assert.*;

import org.dorleno.misc.maps.enums.DirectionsEnum;
import org.junit.Test;

/**
 * Cell ids and coordinates of the 560 cells.
 */
public class MapPointTest {

	@Test
	public void cellIdsAndCoordinatesConvertBothWays() {
		assertEquals(0, MapPoint.fromCellId(0).getX());
		assertEquals(1, MapPoint.fromCellId(14).getX());
		assertEquals(0, MapPoint.fromCellId(14).getY());
		assertEquals(13, MapPoint.fromCellId(13).getY());
		// (18,-9) is cell 382, and one step of x alone, to (19,-9), adds 15.
		assertEquals(382, MapPoint.fromCoords(18, -9).getCellId());
		assertEquals(397, MapPoint.fromCoords(19, -9).getCellId());
		// Every id from 0 to 559 must give coordinates inside the map that convert back to the
		// same id.
		for (int cell = 0; cell < 560; cell++) {
			MapPoint p = MapPoint.fromCellId(cell);
			assertTrue(MapPoint.isInMap(p.getX(), p.getY()));
			assertEquals(cell, MapPoint.fromCoords(p.getX(), p.getY()).getCellId());
		}
	}

	@Test
	public void onlyThe560CellsAreInTheMap() {
		assertFalse(MapPoint.isInMap(-1, 0));
		assertFalse(MapPoint.isInMap(0, 1));
		assertFalse(MapPoint.isInMap(14, 14));
		assertFalse(MapPoint.isInMap(20, -20));
		assertTrue(MapPoint.isInMap(33, -6));
	}

	@Test
	public void distancesAndOrientations() {
		MapPoint me = MapPoint.fromCoords(18, -9);
		assertEquals(1, me.distanceToCell(MapPoint.fromCoords(19, -9)));
		// The 5 here is 3 steps of x plus 2 of y.
		assertEquals(5, me.distanceToCell(MapPoint.fromCoords(15, -7)));
		// (20,-9) lies along x and gives DOWN_RIGHT, (18,-8) along y gives UP_RIGHT, and one step
		// back on both axes gives LEFT.
		assertEquals(DirectionsEnum.DOWN_RIGHT, DirectionsEnum.fromInt(me.orientationTo(MapPoint.fromCoords(20, -9))));
		assertEquals(DirectionsEnum.UP_RIGHT, DirectionsEnum.fromInt(me.orientationTo(MapPoint.fromCoords(18, -8))));
		assertEquals(DirectionsEnum.LEFT, DirectionsEnum.fromInt(me.orientationTo(MapPoint.fromCoords(17, -10))));
		// The next cell to the right on screen is two cells further in the row.
		assertEquals(me.getCellId() + 1, MapPoint.fromCoords(19, -8).getCellId());
	}
}
