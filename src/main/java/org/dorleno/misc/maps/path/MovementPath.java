package org.dorleno.misc.maps.path;

import java.util.ArrayList;
import java.util.List;

import org.dorleno.misc.maps.MapPoint;

/**
 * A walk from a start cell to an end cell. The elements are the cells left one after the other,
 * each with the direction taken from it; the end cell is not one of them.
 */
public class MovementPath {

	/**
	 * Seconds taken to walk from one cell to the next.
	 */
	private static final double STEP_DURATION = 0.25;

	private MapPoint start;
	private MapPoint end;
	private List<PathElement> path = new ArrayList<PathElement>();

	public void setStart(MapPoint start) {
		this.start = start;
	}

	public void setEnd(MapPoint end) {
		this.end = end;
	}

	public MapPoint getEnd() {
		return end;
	}

	public void addPoint(PathElement element) {
		path.add(element);
	}

	public List<PathElement> getPath() {
		return path;
	}

	/**
	 * Keeps only the elements where the direction changes, the first one always.
	 */
	public void compress() {
		List<PathElement> compressed = new ArrayList<PathElement>();
		for (PathElement element : path) {
			// Example: orientations 1,1,1,7,7 keep only the first 1 and the first 7. fill rebuilds
			// the cells in between.
			if (compressed.isEmpty() || compressed.get(compressed.size() - 1).getOrientation() != element.getOrientation())
				compressed.add(element);
		}
		path = compressed;
	}

	/**
	 * Adds every cell walked between two elements, and between the last element and the end, so
	 * that each element is one step.
	 */
	public void fill() {
		List<PathElement> filled = new ArrayList<PathElement>();
		for (int i = 0; i < path.size(); i++) {
			// The last element walks to end, so end must be set before filling a path that has
			// elements.
			MapPoint target = i + 1 < path.size() ? path.get(i + 1).getStep() : end;
			MapPoint current = path.get(i).getStep();
			while (current.getCellId() != target.getCellId()) {
				// Each step moves one unit towards the target on every axis that still differs, so
				// the loop always reaches the target.
				MapPoint next = MapPoint.fromCoords(current.getX() + Integer.signum(target.getX() - current.getX()),
						current.getY() + Integer.signum(target.getY() - current.getY()));
				PathElement element = new PathElement();
				element.setStep(current);
				element.setOrientation(current.orientationTo(next));
				filled.add(element);
				current = next;
			}
		}
		// An empty path stays empty. start is never read here.
		path = filled;
	}

	/**
	 * The time the walk takes, in seconds.
	 */
	public double getSpeed() {
		// Counts elements, so it is one per cell only after fill: 6 steps take 1.5 seconds.
		return path.size() * STEP_DURATION;
	}
}
