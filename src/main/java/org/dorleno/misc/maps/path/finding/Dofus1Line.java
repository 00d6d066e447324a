package org.dorleno.misc.maps.path.finding;

import flash.geom.Point;

import java.util.ArrayList;
import java.util.List;

/**
 * The cells a straight line crosses on the map.
 */
public class Dofus1Line {

	/**
	 * The cells from the one after (x1,y1) up to (x2,y2) included, one for each step along the
	 * longer of the two axes. The heights are not used: the maps are flat.
	 */
	public static List<Point> getLine(int x1, int y1, int z1, int x2, int y2, int z2) {
		List<Point> line = new ArrayList<Point>();
		// Example: (0,0) to (4,2) gives (1,1), (2,1), (3,2), (4,2), since Math.round takes halves
		// up. Equal ends give an empty list.
		int steps = Math.max(Math.abs(x2 - x1), Math.abs(y2 - y1));
		for (int step = 1; step <= steps; step++) {
			line.add(new Point(Math.round(x1 + (double) (x2 - x1) * step / steps), Math.round(y1 + (double) (y2 - y1) * step / steps)));
		}
		return line;
	}
}
