/*
 * Builds a cross-shaped zone: the centre cell plus four straight arms along the x and y axes, from
 * radius down to minRadius. When onlyPerpendicular is set, getCells reads the zone's direction and
 * disables the two arms along that axis, leaving the perpendicular pair. disabledDirection keeps
 * that value for later calls. Cells off the map are left out, and so are cells that a given
 * DataMapProvider reports as not walkable.
 */
package org.dorleno.misc.maps.path.finding.geom;

import java.util.ArrayList;
import java.util.List;

import org.dorleno.misc.maps.DataMapProvider;
import org.dorleno.misc.maps.MapPoint;
import org.dorleno.misc.maps.enums.DirectionsEnum;

public class Cross extends AbstractZone implements IZone {

	/**
	 * Arms listed here are skipped. The array is empty by default, so all four arms are produced.
	 */
	public DirectionsEnum[] disabledDirection = new DirectionsEnum[0];
	public Boolean onlyPerpendicular = false;
	
	public Cross(int minRadius, int radius, DataMapProvider map) {
		super(minRadius, radius, map);
	}

	@Override
	public Integer getSurface() {
		return null;
	}

	@Override
	public List<Integer> getCells(int cellId) {
		final List<Integer> cells = new ArrayList<>();

		if (getMinRadius() == 0)
			cells.add(Integer.valueOf(cellId));
		if (onlyPerpendicular) {
			final DirectionsEnum direction = DirectionsEnum
					.fromInt(getDirection());
			// Any other direction leaves disabledDirection as it was.
			switch (direction) {
			case DOWN_RIGHT:
			case UP_LEFT:
				disabledDirection = new DirectionsEnum[] {
						DirectionsEnum.DOWN_RIGHT, DirectionsEnum.UP_LEFT };
				break;
			case DOWN_LEFT:
			case UP_RIGHT:
				disabledDirection = new DirectionsEnum[] {
						DirectionsEnum.UP_RIGHT, DirectionsEnum.DOWN_LEFT };
				break;
			default:
				break;
			}
		}
		final MapPoint mapPoint = MapPoint.fromCellId(cellId);
		final int x = mapPoint.getX();
		final int y = mapPoint.getY();
		// Radii run from largest to smallest. For radius 2 around (0,0) with no arm disabled, the
		// order is (2,0), (-2,0), (0,2), (0,-2), then the radius-1 cells.
		for (int lRadius = getRadius(); lRadius > 0; lRadius--) {
			if (lRadius >= getMinRadius()) {
				if (MapPoint.isInMap(x + lRadius, y)
						&& !isInArray(DirectionsEnum.DOWN_RIGHT))
					addCell(x + lRadius, y, cells);
				if (MapPoint.isInMap(x - lRadius, y)
						&& !isInArray(DirectionsEnum.UP_LEFT))
					addCell(x - lRadius, y, cells);
				if (MapPoint.isInMap(x, y + lRadius)
						&& !isInArray(DirectionsEnum.UP_RIGHT))
					addCell(x, y + lRadius, cells);
				if (MapPoint.isInMap(x, y - lRadius)
						&& !isInArray(DirectionsEnum.DOWN_LEFT))
					addCell(x, y - lRadius, cells);
			}
		}
		return cells;
	}

	boolean isInArray(DirectionsEnum direction) {
		for (DirectionsEnum d : disabledDirection)
			if (d == direction)
				return true;
		return false;
	}

	void addCell(int x, int y, List<Integer> cells) {
		if (getDataMapProvider() == null
				|| getDataMapProvider().pointMov(x, y))
			cells.add(Integer.valueOf(MapPoint.fromCoords(x, y).getCellId()));
	}

}
