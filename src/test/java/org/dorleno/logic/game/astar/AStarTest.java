/*
 * Runs AStar on small hand-drawn grids and compares the node lists it returns, start included, as
 * strings of x and y digits.
 */
package org.dorleno.logic.game.astar;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;

/**
 * Paths on a grid of costs, around the places that cannot be entered.
 */
public class AStarTest {

	/**
	 * '.' becomes 0, costing 1, and '#' becomes 4, whose -1 marks a cell the search goes around.
	 */
	private static final int[] COSTS = { 1, 5, 10, 15, -1, 1, 1 };

	private static int[][] grid(String... rows) {
		int[][] grid = new int[rows[0].length()][rows.length];
		for (int y = 0; y < rows.length; y++)
			for (int x = 0; x < rows[y].length(); x++)
				grid[x][y] = rows[y].charAt(x) == '#' ? 4 : 0;
		return grid;
	}

	private static String path(List<Node> nodes) {
		StringBuilder sb = new StringBuilder();
		for (Node n : nodes)
			sb.append(n.getLocation().x).append(n.getLocation().y).append(' ');
		return sb.toString().trim();
	}

	@Test
	public void goesAroundAWallAlongTheAxes() {
		int[][] grid = grid("...", "##.", "...");
		List<Node> path = new AStar(grid, COSTS, new Location(0, 0), new Location(0, 2), false).AStarSearch(null);
		// Row 1 is walled except at x = 2, so without diagonals the path runs along row 0, down
		// column 2 and back along row 2.
		assertEquals("00 10 20 21 22 12 02", path(path));
	}

	@Test
	public void diagonalsShortenThePath() {
		int[][] grid = grid("...", "...", "...");
		assertEquals(3, new AStar(grid, COSTS, new Location(0, 0), new Location(2, 2)).AStarSearch(null).size());
		// From (0,0) to (2,2): three nodes along the diagonal, five with axis steps only.
		assertEquals(5, new AStar(grid, COSTS, new Location(0, 0), new Location(2, 2), false).AStarSearch(null).size());
	}

	@Test
	public void aBlockedGoalIsReachedButAnEnclosedOneIsNot() {
		int[][] grid = grid("..#", "...");
		List<Node> path = new AStar(grid, COSTS, new Location(0, 0), new Location(2, 0), false).AStarSearch(null);
		// The goal is a wall, yet it is still entered as the last step.
		assertEquals("00 10 20", path(path));
		int[][] walled = grid(".#.", "##.");
		// The start (0,0) has walls on all three neighbours, diagonal included, so null is
		// returned.
		assertNull(new AStar(walled, COSTS, new Location(0, 0), new Location(2, 1)).AStarSearch(null));
		assertEquals(Arrays.asList(0, 0), Arrays.asList(path.get(0).getLocation().x, path.get(0).getLocation().y));
	}
}
