package org.dorleno.logic.game.astar;

/**
 * A place reached by the search, with the cost of the best way found to it.
 */
public class Node {

	private final Location location;
	/**
	 * Null for the start node.
	 */
	Node parent;
	/**
	 * Cost from the start, before the estimate.
	 */
	int cost;
	/**
	 * A lower bound on the cost still needed to reach the goal.
	 */
	int estimate;

	Node(Location location, Node parent, int cost, int estimate) {
		this.location = location;
		this.parent = parent;
		this.cost = cost;
		this.estimate = estimate;
	}

	public Location getLocation() {
		return location;
	}
}
