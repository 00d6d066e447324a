package org.dorleno.misc.maps;

/**
 * A cell of the map, by its id or by its coordinates. The 560 cells lie in 40 rows of 14, odd rows
 * shifted by half a cell. x grows towards the bottom right and y towards the top right: cell 0 is
 * (0,0), cell 14 (the first of the second row) is (1,0), cell 13 is (13,13).
 */
public class MapPoint {

	private static final int MAP_WIDTH = 14;
	private static final int MAP_ROWS = 40;

	private final int cellId;
	private final int x;
	private final int y;

	private MapPoint(int cellId, int x, int y) {
		this.cellId = cellId;
		this.x = x;
		this.y = y;
	}

	public static MapPoint fromCellId(int cellId) {
		int row = cellId / MAP_WIDTH;
		int column = cellId % MAP_WIDTH;
		// Example: cell 30 is row 2, column 2, so x = 2 + 3/2 = 3 and y = 2 - 2/2 = 1.
		return new MapPoint(cellId, column + (row + 1) / 2, column - row / 2);
	}

	public static MapPoint fromCoords(int x, int y) {
		// x - y gives back the row: (3,1) is row 2, so cell 2*14 + 1 + 2/2 = 30. The id means
		// something only where isInMap holds.
		int row = x - y;
		return new MapPoint(row * MAP_WIDTH + y + row / 2, x, y);
	}

	public static boolean isInMap(int x, int y) {
		int row = x - y;
		int column = y + row / 2;
		// The row test comes first because a negative row makes the column meaningless, as /
		// rounds towards zero.
		return row >= 0 && row < MAP_ROWS && column >= 0 && column < MAP_WIDTH;
	}

	public int getCellId() {
		return cellId;
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	/**
	 * Cells one step along x or y are next to each other, so the distance is the sum of both
	 * differences.
	 */
	public int distanceToCell(MapPoint point) {
		// Example: from (0,0) to (3,1) is 3 + 1 = 4.
		return Math.abs(point.x - x) + Math.abs(point.y - y);
	}

	/**
	 * The direction (a DirectionsEnum value) that leads from this cell towards the point.
	 */
	public int orientationTo(MapPoint point) {
		// Only the signs count, so a point three along x and one along y gets the same direction
		// as (1,1), RIGHT.
		int dx = Integer.signum(point.x - x);
		int dy = Integer.signum(point.y - y);
		for (int direction = 0; direction < 8; direction++) {
			if (DIRECTION_X[direction] == dx && DIRECTION_Y[direction] == dy)
				return direction;
		}
		// Reached only when both points share coordinates, since the tables hold the other eight
		// sign pairs.
		return 0;
	}

	/**
	 * The step along x and y of each direction, by its DirectionsEnum value.
	 */
	private static final int[] DIRECTION_X = { 1, 1, 1, 0, -1, -1, -1, 0 };
	private static final int[] DIRECTION_Y = { 1, 0, -1, -1, -1, 0, 1, 1 };
}
