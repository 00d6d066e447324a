package org.dorleno.logic.game.astar;

/**
 * A place of the search grid.
 */
public class Location {

	/**
	 * Index into the outer grid array.
	 */
	public int x;
	public int y;

	public Location(int x, int y) {
		this.x = x;
		this.y = y;
	}
}
