/*
 * A point with double x and y coordinates, usable wherever Java2D's Point2D.Double is expected.
 */
package flash.geom;

import java.awt.geom.Point2D;

public class Point extends Point2D.Double {
	private static final long serialVersionUID = -2499107685726451417L;
	
	public Point(double x, double y) {
		super(x, y);
	}
}
