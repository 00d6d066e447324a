package org.dorleno.logic.game.astar;

import java.util.Arrays;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.PriorityQueue;

/**
 * A* search on a grid whose values index a cost table: costs[grid[x][y]] is the cost of entering
 * that place, -1 when it cannot be entered; a place whose value is itself -1 cannot be entered
 * either. The goal can always be entered, so a path can lead to a place that someone stands on.
 */
public class AStar {

	private final int[][] grid;
	private final int[] costs;
	private final Location start;
	private final Location goal;
	private final boolean diagonals;

	/**
	 * Steps along both axes at once are allowed.
	 */
	public AStar(int[][] grid, int[] costs, Location start, Location goal) {
		this(grid, costs, start, goal, true);
	}

	/**
	 * Steps go along one axis at a time unless diagonals.
	 */
	public AStar(int[][] grid, int[] costs, Location start, Location goal, boolean diagonals) {
		this.grid = grid;
		this.costs = costs;
		this.start = start;
		this.goal = goal;
		this.diagonals = diagonals;
	}

	/**
	 * The nodes from the start to the goal, both included, or null when the goal cannot be
	 * reached. The argument is not used.
	 */
	public List<Node> AStarSearch(Object unused) {
		// Ordered by cost so far plus estimate. A place may be queued more than once; the stale
		// copies are skipped below.
		PriorityQueue<Node> open = new PriorityQueue<Node>(Comparator.comparingInt((Node n) -> n.cost + n.estimate));
		int[][] best = new int[grid.length][];
		for (int x = 0; x < grid.length; x++) {
			best[x] = new int[grid[x].length];
			Arrays.fill(best[x], Integer.MAX_VALUE);
		}
		// The start is entered whatever its cost.
		open.add(new Node(start, null, 0, estimate(start)));
		best[start.x][start.y] = 0;
		while (!open.isEmpty()) {
			Node node = open.poll();
			Location here = node.getLocation();
			// Tested when taken from the queue, not when queued, so the first goal taken has the
			// lowest cost.
			if (here.x == goal.x && here.y == goal.y)
				return pathTo(node);
			// A cheaper way to this place was already found after this node was queued.
			if (node.cost > best[here.x][here.y])
				continue;
			for (int dx = -1; dx <= 1; dx++) {
				for (int dy = -1; dy <= 1; dy++) {
					if ((dx == 0 && dy == 0) || (!diagonals && dx != 0 && dy != 0))
						continue;
					int x = here.x + dx;
					int y = here.y + dy;
					// Columns may differ in length, so y is checked against this column.
					if (x < 0 || x >= grid.length || y < 0 || y >= grid[x].length)
						continue;
					// A grid value of 0 or more must be a valid index into costs.
					int step = grid[x][y] < 0 ? -1 : costs[grid[x][y]];
					if (step < 0 && (x != goal.x || y != goal.y))
						continue;
					// Every step costs at least 1, so the estimate below never overstates the
					// remaining cost. The goal costs 1 even when it cannot otherwise be entered.
					int cost = node.cost + Math.max(step, 1);
					if (cost < best[x][y]) {
						best[x][y] = cost;
						Location next = new Location(x, y);
						open.add(new Node(next, node, cost, estimate(next)));
					}
				}
			}
		}
		return null;
	}

	private int estimate(Location location) {
		int dx = Math.abs(goal.x - location.x);
		int dy = Math.abs(goal.y - location.y);
		// For dx 3 and dy 5 this gives 5 with diagonals and 8 without.
		return diagonals ? Math.max(dx, dy) : dx + dy;
	}

	private static List<Node> pathTo(Node node) {
		LinkedList<Node> path = new LinkedList<Node>();
		// Walks back through the parents; the start has none.
		for (Node n = node; n != null; n = n.parent)
			path.addFirst(n);
		return path;
	}
}
