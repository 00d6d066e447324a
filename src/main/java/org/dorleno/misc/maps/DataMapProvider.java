package org.dorleno.misc.maps;

import java.util.List;

import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.misc.maps.cell.DofusMap;
import org.dorleno.network.types.game.context.fight.GameFightFighterInformations;

/**
 * What a map and the fighters on it allow, cell by cell, as seen by one played character: that
 * character's own fighter never stands in its way.
 */
public class DataMapProvider {

	private final int persoId;
	private final DofusMap map;
	private final List<GameFightFighterInformations> fighters;

	public DataMapProvider(int persoId, DofusMap map, List<GameFightFighterInformations> fighters) {
		this.persoId = persoId;
		this.map = map;
		this.fighters = fighters;
	}

	/**
	 * True when a living fighter other than the played character stands on the cell.
	 */
	public boolean hasEntity(int x, int y) {
		// The fighters hold their cell as an id, so the coordinates are turned into one before
		// comparing.
		int cellId = MapPoint.fromCoords(x, y).getCellId();
		int myId = PlayedCharacterManager.getInstance(persoId).getId();
		for (GameFightFighterInformations fighter : fighters) {
			// Dead fighters and the played character's own fighter never count, even when they
			// stand on the cell asked.
			if (fighter.alive && fighter.contextualId != myId && fighter.disposition.cellId == cellId)
				return true;
		}
		return false;
	}

	/**
	 * True when the cell lets the line of sight through; an entity on it also stops the line
	 * unless allowThroughEntity.
	 */
	public boolean pointLos(int x, int y, boolean allowThroughEntity) {
		// hasEntity is only consulted when the cell itself lets the line through and
		// allowThroughEntity is false.
		return map.getCell(MapPoint.fromCoords(x, y).getCellId()).isLos() && (allowThroughEntity || !hasEntity(x, y));
	}

	/**
	 * True when the cell is on the map and walkable.
	 */
	public boolean pointMov(int x, int y) {
		// isInMap is tested first so that getCell is only ever asked for a cell on the map.
		return MapPoint.isInMap(x, y) && map.getCell(MapPoint.fromCoords(x, y).getCellId()).isMov();
	}
}
