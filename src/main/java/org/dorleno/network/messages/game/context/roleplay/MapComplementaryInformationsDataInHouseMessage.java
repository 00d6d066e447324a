/*
 * Extends the map data message with a HouseInformationsInside value, sending the parent's fields
 * first and the house description after them. Each constructor forwards this class's protocol id
 * 6130 to the parent. reset, serialize and deserialize each call the parent version before
 * handling currentHouse, so both sides see the same field order.
 */
package org.dorleno.network.messages.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.List;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.types.game.context.fight.FightCommonInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayActorInformations;
import org.dorleno.network.types.game.house.HouseInformations;
import org.dorleno.network.types.game.house.HouseInformationsInside;
import org.dorleno.network.types.game.interactive.InteractiveElement;
import org.dorleno.network.types.game.interactive.MapObstacle;
import org.dorleno.network.types.game.interactive.StatedElement;

public class MapComplementaryInformationsDataInHouseMessage extends
		MapComplementaryInformationsDataMessage implements INetworkMessage
{

	public HouseInformationsInside currentHouse = null;
	public static final int protocolId = 6130;

	public MapComplementaryInformationsDataInHouseMessage() {
		super(protocolId);
		currentHouse = new HouseInformationsInside();
	}

	public MapComplementaryInformationsDataInHouseMessage(int subAreaId,
			int mapId,
			int mapFlags, List<HouseInformations> houses,
			List<GameRolePlayActorInformations> actors,
			List<InteractiveElement> interactiveElements,
			List<StatedElement> statedElements,
			List<MapObstacle> obstacles,
			List<FightCommonInformations> fights,
			HouseInformationsInside currentHouse) {
		super(protocolId, subAreaId, mapId, mapFlags, houses, actors,
				interactiveElements, statedElements, obstacles, fights);
		this.currentHouse = currentHouse;
	}

	public void reset() {
		super.reset();
		currentHouse = new HouseInformationsInside();
	}

	public void serialize(DataOutput out) throws IOException {
		// The parent's bytes must come first because deserialize reads them first; swapping the
		// order here would make the house read map data.
		super.serialize(out);
		currentHouse.serialize(out);
	}

	public void deserialize(DataInput in) throws IOException {
		super.deserialize(in);
		// A fresh object is made before reading, so a decoded message never shares the house that
		// was passed to the constructor.
		currentHouse = new HouseInformationsInside();
		currentHouse.deserialize(in);
	}
}
