/*
 * Builds a diamond of cells around a centre, every one within Manhattan distance radius and at
 * least minRadius away. Cells off the map are skipped, and so are cells that a given
 * DataMapProvider reports as not walkable.
 */
package org.dorleno.misc.maps.path.finding.geom;

import java.util.ArrayList;
import java.util.List;

import org.dorleno.misc.maps.DataMapProvider;
import org.dorleno.misc.maps.MapPoint;

public class Lozenge extends AbstractZone implements IZone {

	public Lozenge(int minRadius, int radius, DataMapProvider map) {
		super(minRadius, radius, map);
	}
	
	@Override
	public Integer getSurface() {
		// Cell count of a full diamond, (r+1)^2 + r^2, so radius 2 gives 9 + 4 = 13. Map edges and
		// minRadius are not subtracted.
		return (int) (Math.pow(getRadius() + 1, 2) + Math.pow(getRadius(), 2));
	}

	@Override
	public List<Integer> getCells(int cellId) {
		int cellX = 0;
		int offset = 0;
		List<Integer> cells = new ArrayList<>();
		MapPoint mapPoint = MapPoint.fromCellId(cellId);
		int x = mapPoint.getX();
		int y = mapPoint.getY();
		if (getMinRadius() == 0)
			cells.add(Integer.valueOf(cellId));
		if (getRadius() == 0) {
			return cells;
		}
		int step = 1;
		int halfWidth = 0;
		for (cellX = x - getRadius(); cellX <= x + getRadius(); cellX++) {
			for (offset = -halfWidth; offset <= halfWidth; offset++) {
				// Cells closer than minRadius in Manhattan distance are excluded, and so is the
				// centre, added above when minRadius is 0.
				if ((Math.abs(x - cellX) + Math.abs(offset)) >= Math.max(getMinRadius(), 1))
					if (MapPoint.isInMap(cellX, offset + y))
						addCell(cellX, offset + y, cells);
			}
			// halfWidth grows by one per column until it reaches radius, then shrinks. Radius 2
			// therefore gives half-widths 0, 1, 2, 1, 0, that is 1, 3, 5, 3 and 1 cells per
			// column.
			if (halfWidth == getRadius())
				step = -step;
			halfWidth += step;
		}
		return cells;
	}
	void addCell(int x, int y, List<Integer> cells) {
		if (getDataMapProvider() == null
				|| getDataMapProvider().pointMov(x, y))
			cells.add(Integer.valueOf(MapPoint.fromCoords(x, y).getCellId()));
	}
}
