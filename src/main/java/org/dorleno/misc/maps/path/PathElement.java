package org.dorleno.misc.maps.path;

import org.dorleno.misc.maps.MapPoint;

/**
 * One step of a path: a cell and the direction taken from it.
 */
public class PathElement {

	private MapPoint step;
	/**
	 * A DirectionsEnum value. It is 0, which is RIGHT, until set.
	 */
	private int orientation;

	public MapPoint getStep() {
		return step;
	}

	public void setStep(MapPoint step) {
		this.step = step;
	}

	public int getOrientation() {
		return orientation;
	}

	public void setOrientation(int orientation) {
		this.orientation = orientation;
	}
}
