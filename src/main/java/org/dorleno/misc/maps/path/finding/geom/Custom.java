/*
 * A zone fixed at construction: getCells ignores its argument and returns the stored list object
 * itself, so a caller's edits to that list show in later calls.
 */
package org.dorleno.misc.maps.path.finding.geom;

import java.util.List;

import org.dorleno.misc.maps.DataMapProvider;

public class Custom extends AbstractZone implements IZone {
	private final List<Integer> _aCells;

	public Custom(List<Integer> cells, DataMapProvider map) {
		super(0, 0, map);
		_aCells = cells;
	}

	@Override
	public Integer getSurface() {
		return null;
	}

	@Override
	public List<Integer> getCells(int cellId) {
		return _aCells;
	}
}
