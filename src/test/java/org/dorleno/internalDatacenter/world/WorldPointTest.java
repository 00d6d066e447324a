/*
 * Checks that WorldPoint packs a world id and two signed coordinates into one map id and unpacks
 * them again, with x negative in one case and y in the other, and that x = 513 throws.
 */
package org.dorleno.internalDatacenter.world;

import static org.junit.Assert.*;

import org.junit.Test;

/**
 * A map id packs the world id and signed coordinates.
 */
public class WorldPointTest {

	@Test
	public void negativeCoordinatesUseTheSignBit() {
		assertEquals(394757, WorldPoint.fromCoords(1, -3, 5).getMapId());
		WorldPoint p = WorldPoint.fromMapId(394757);
		assertEquals(1, p.getWorldId());
		assertEquals(-3, p.getX());
		assertEquals(5, p.getY());
		WorldPoint q = WorldPoint.fromMapId(WorldPoint.fromCoords(0, 4, -12).getMapId());
		assertEquals(4, q.getX());
		assertEquals(-12, q.getY());
	}

	@Test(expected = RuntimeException.class)
	public void coordinatesAboveTheMaximumAreRefused() {
		WorldPoint.fromCoords(0, 513, 0);
	}
}
