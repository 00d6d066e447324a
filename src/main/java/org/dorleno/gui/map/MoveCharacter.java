/*
 * Walks one played character to a chosen cell by pathfinding over the current map and sending the
 * movement to the server. mapChanged must run first, because it stores the map and builds the grid
 * of passable and blocked cells that moveCharacterTo hands to AStar along with costs.
 * moveCharacterTo finds the character's own cell among the listed players, then turns the A* nodes
 * into cell ids, a MovementPath and packed key movements. It injects the request and schedules a
 * confirm on the timer, which moveCanceled can stop from being sent. There is one instance per
 * character id.
 */
package org.dorleno.gui.map;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.log4j.Logger;
import org.dorleno.gui.GuiFacade;
import org.dorleno.logic.game.astar.AStar;
import org.dorleno.logic.game.astar.Location;
import org.dorleno.logic.game.astar.Node;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.misc.maps.MapPoint;
import org.dorleno.misc.maps.cell.CellData;
import org.dorleno.misc.maps.cell.DofusMap;
import org.dorleno.misc.maps.path.MovementPath;
import org.dorleno.misc.maps.path.PathElement;
import org.dorleno.network.messages.game.context.GameMapMovementConfirmMessage;
import org.dorleno.network.messages.game.context.GameMapMovementRequestMessage;
import org.dorleno.network.messages.game.context.roleplay.ChangeMapMessage;
import org.dorleno.network.server.ServerConnection;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayCharacterInformations;

public class MoveCharacter {
	private static final Logger logger = Logger
			.getLogger(MoveCharacter.class);

	/**
	 * Step costs handed to AStar, indexed by the value stored in a grid cell; mapChanged only
	 * writes 0, which costs 1, and 4, whose cost is -1.
	 */
	private static final int costs[] = new int[7];
	static {
		costs[0] = 1;
		costs[1] = 5;
		costs[2] = 10;
		costs[3] = 15;
		costs[4] = -1;
		costs[5] = 1;
		costs[6] = 1;
	}

	/**
	 * One instance per character id, created lazily under the class lock in getInstance.
	 */
	private static final Map<Integer, MoveCharacter> instances = new HashMap<Integer, MoveCharacter>();
	private AStar astar;
	/**
	 * Indexed as grid[x][y - minY]; holds 0 for walkable cells and 4 for blocked ones.
	 */
	private int grid[][];
	/**
	 * Smallest MapPoint y over the map's cells, never above 0; it is subtracted so that negative y
	 * values fit array indexes.
	 */
	private int minY;
	private DofusMap map;
	/**
	 * moving and pendingMove are guarded by this instance; one timer confirms the moves in turn.
	 */
	private boolean moving = false;
	private TimerTask pendingMove;
	/**
	 * Daemon timer, so a pending confirm does not keep the JVM alive.
	 */
	private final Timer timer = new Timer(true);
	private final int persoId;

	protected MoveCharacter(final int persoId) {
		this.persoId = persoId;
	}

	public static synchronized MoveCharacter getInstance(final int persoId) {
		MoveCharacter mc = instances.get(persoId);
		if (mc == null) {
			mc = new MoveCharacter(persoId);
			instances.put(persoId, mc);
		}
		return mc;
	}

	/**
	 * Calls compress on the given path, then packs each element into one int with the orientation
	 * in bits 12 to 14 and the cell id in the low 12 bits. Orientation 3 on cell 200 gives 3 << 12
	 * | 200 = 12488. A final entry for the end cell reuses the last element's orientation, or 0
	 * when the path has no elements.
	 */
	public static final List<Integer> getServerMovement(final MovementPath path) {
		path.compress();
		final List<Integer> movements = new LinkedList<Integer>();
		int orientation = 0;
		int movement = 0;
		for (final PathElement pathElement : path.getPath()) {
			orientation = pathElement.getOrientation();
			movement = ((orientation & 7) << 12)
					| (pathElement.getStep().getCellId() & 0x0FFF);
			movements.add(movement);
		}
		final int lastMovement = (orientation & 7) << 12 | (path.getEnd().getCellId() & 0xFFF);
		movements.add(lastMovement);
		return movements;
	}

	/**
	 * Reverses the packing by keeping only the low 12 bits of each value as a cell id. Each step's
	 * orientation is set once the following cell is known. The first value sets the start and the
	 * last sets the end without being added as a step, so n values give n - 1 steps before fill
	 * runs.
	 */
	public static final MovementPath getClientMovement(
			final List<Integer> movements) {
		final MovementPath movementPath = new MovementPath();
		MapPoint currentPoint;
		PathElement previousStep = null;
		PathElement currentStep;
		int cpt = 0;
		for (final Integer movement : movements) {
			currentPoint = MapPoint.fromCellId(movement & 0x0FFF);
			currentStep = new PathElement();
			currentStep.setStep(currentPoint);
			if (cpt != 0)
				previousStep.setOrientation(previousStep.getStep()
						.orientationTo(currentStep.getStep()));
			else { // premier élément
				movementPath.setStart(currentPoint);
			}
			if (cpt == movements.size() - 1) {
				movementPath.setEnd(currentPoint);
				break;
			}
			movementPath.addPoint(currentStep);
			previousStep = currentStep;
			cpt++;
		}
		movementPath.fill();
		return movementPath;
	}

	public synchronized void moveCharacterTo(final int cellId) {

		// Nothing is sent when the target cell is not walkable.
		if (map.getCell(cellId).isMov()) {
			final GameMapMovementRequestMessage msg = new GameMapMovementRequestMessage();
			msg.mapId = map.getMapId();
			int mapId = -1;
			// Border targets also pick a neighbour map, tested in this order: ids below 14 go top,
			// multiples of 14 go left, ids with remainder 27 modulo 28 go right, and ids above 532
			// go bottom. So cell 0 goes top, 28 goes left and 27 goes right. Any other cell keeps
			// -1 and changes no map.
			if (cellId % 14 == (cellId)) {
				mapId = map.topNeighbourId;
			} else if (cellId % 14 == 0)
				mapId = map.leftNeighbourId;
			else if (cellId % 28 == 27)
				mapId = map.rightNeighbourId;
			else if (cellId > 532)
				mapId = map.bottomNeighbourId;

			MapPoint myself = null;

			//On cherche notre position sur la carte
			for (final GameRolePlayCharacterInformations player : GuiFacade
					.getInstance(persoId).getGui().getPvpModel().getAll()) {
				if (player.name
						.equals(PlayedCharacterManager.getInstance(persoId).infos.name)) {
					myself = MapPoint.fromCellId(player.disposition.cellId);
					break;
				}
			}

			if (myself == null) {
				logger.warn("Impossible de me retrouver sur la carte");
				return;
			}

			final MapPoint mapPoint = MapPoint.fromCellId(cellId);
			// A* works in grid coordinates, so y is shifted down by minY for the start and goal
			// and shifted back up when nodes become cell ids.
			astar = new AStar(grid, costs, new Location(myself.getX(), myself
					.getY() - minY), new Location(mapPoint.getX(),
					translateY(mapPoint)));
			final List<Node> solution = astar.AStarSearch(null);
			if (solution != null && solution.size() > 0) {
				final List<Integer> path = new ArrayList<Integer>(
						solution.size());
				for (final Node node : solution) {
					path.add(MapPoint.fromCoords(node.getLocation().x,
							node.getLocation().y + minY).getCellId());
				}
				final MovementPath clientMovement = getClientMovement(path);
				msg.keyMovements = getServerMovement(clientMovement);
				final double speed = clientMovement.getSpeed();
				// The confirm is sent after the path duration plus 1 ms, unless moveCanceled has
				// cleared moving or a newer move has replaced this one in the meantime. A border
				// target also requests the neighbour map.
				if (pendingMove != null)
					pendingMove.cancel();
				moving = true;
				// The request is injected before the confirm task is built, so the delay counts
				// from after sending.
				ServerConnection.getCurrentServerConnection(persoId).injectMessage(
						msg, false);
				final int lMapId = mapId;
				logger.debug("Déplacement en " + speed * 1000 + " millisec");
				pendingMove = new TimerTask() {
					@Override
					public void run() {
						synchronized (MoveCharacter.this) {
							if (moving && pendingMove == this) {
								ServerConnection.getCurrentServerConnection(
										persoId).injectMessage(
										new GameMapMovementConfirmMessage(), false);
								if (lMapId != -1) {
									ServerConnection.getCurrentServerConnection(
											persoId).injectMessage(
											new ChangeMapMessage(lMapId), false);
								}
								moving = false;
							}
						}
					}
				};
				// The delay is the path's getSpeed value times 1000 plus 1 ms, so 0.75 gives 751
				// ms.
				timer.schedule(pendingMove, 1 + (long) (speed * 1000));
			}
		}
	}

	/**
	 * Grid column index for a map point's y; the Location overload maps a grid index back to a map
	 * y.
	 */
	public int translateY(final MapPoint mapPoint) {
		return (mapPoint.getY() - minY);
	}

	public int translateY(final Location location) {
		return location.y + minY;
	}

	/**
	 * Stores the new map and rebuilds grid to span every cell's x from 0 and y from minY up to the
	 * largest y. The grid starts all 4, so positions that no cell maps to stay blocked, and then
	 * each cell is set to 0 when walkable. With y running from -5 to 20 the grid is 26 wide and y
	 * -5 lands at index 0.
	 */
	public void mapChanged(final DofusMap map) {
		this.map = map;

		minY = 0;
		int maxX = 0;
		int maxY = 0;
		MapPoint mapPoint;
		for (int i = 0; i < map.getCellsData().size(); i++) {
			mapPoint = MapPoint.fromCellId(i);
			if (maxY < mapPoint.getY()) {
				maxY = mapPoint.getY();
			}
			if (minY > mapPoint.getY()) {
				minY = mapPoint.getY();
			}
			if (maxX < mapPoint.getX()) {
				maxX = mapPoint.getX();
			}
		}
		final int width = maxY - minY + 1;
		grid = new int[maxX + 1][width];
		for (int i = 0; i < grid.length; i++) {
			Arrays.fill(grid[i], 4);
		}
		for (int i = 0; i < map.getCellsData().size(); i++) {
			final CellData cellData = map.getCell(i);
			mapPoint = MapPoint.fromCellId(i);
			if (cellData.isMov()) {
				grid[mapPoint.getX()][translateY(mapPoint)] = 0;
			} else {
				// 4 for "impassable" (non-walkable) points
				grid[mapPoint.getX()][translateY(mapPoint)] = 4;
			}
		}
	}

	/**
	 * Clears moving, so a confirm that has not yet run skips sending; the task itself stays
	 * scheduled.
	 */
	public synchronized void moveCanceled() {
		moving = false;
	}

	/**
	 * Returns the shared static array itself, so a caller's writes change the costs of every later
	 * search.
	 */
	public static int[] getCosts() {
		return costs;
	}

	/**
	 * Returns the live grid, which mapChanged replaces each time it runs.
	 */
	public int[][] getGrid() {
		return grid;
	}
}
