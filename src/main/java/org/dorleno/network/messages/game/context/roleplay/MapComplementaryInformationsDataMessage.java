/*
 * Describes the contents of one map: three ints followed by six lists, each list written as a
 * 16-bit count and then its entries. Houses and actors are polymorphic, so each entry is preceded
 * by its type id, and deserialize asks EnumProtocolType to build the matching subclass before it
 * reads the body. The other four lists always use their base class and carry no type id. serialize
 * and deserialize must walk the fields in the same order, and reset replaces the lists with new
 * ones rather than clearing them.
 */
package org.dorleno.network.messages.game.context.roleplay;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.context.fight.FightCommonInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayActorInformations;
import org.dorleno.network.types.game.house.HouseInformations;
import org.dorleno.network.types.game.interactive.InteractiveElement;
import org.dorleno.network.types.game.interactive.MapObstacle;
import org.dorleno.network.types.game.interactive.StatedElement;

/**
 * What stands on the map: the houses, the actors (sent with their type id) and the rest.
 */
public class MapComplementaryInformationsDataMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 226;
	public int subAreaId = 0;
	public int mapId = 0;
	public int mapFlags = 0;
	public List<HouseInformations> houses = new ArrayList<HouseInformations>();
	public List<GameRolePlayActorInformations> actors = new ArrayList<GameRolePlayActorInformations>();
	public List<InteractiveElement> interactiveElements = new ArrayList<InteractiveElement>();
	public List<StatedElement> statedElements = new ArrayList<StatedElement>();
	public List<MapObstacle> obstacles = new ArrayList<MapObstacle>();
	public List<FightCommonInformations> fights = new ArrayList<FightCommonInformations>();

	public MapComplementaryInformationsDataMessage() {
		this(protocolId);
	}

	/**
	 * Lets a subclass reuse this layout under its own protocol id; the list fields keep their
	 * empty ArrayList initialisers.
	 */
	protected MapComplementaryInformationsDataMessage(int protocolId) {
		super(protocolId);
	}

	/**
	 * Stores the given lists by reference, not as copies, so later changes the caller makes to
	 * them appear when the message is serialized; a null list makes serialize throw on size().
	 */
	protected MapComplementaryInformationsDataMessage(int protocolId, int subAreaId, int mapId, int mapFlags, List<HouseInformations> houses, List<GameRolePlayActorInformations> actors, List<InteractiveElement> interactiveElements, List<StatedElement> statedElements, List<MapObstacle> obstacles, List<FightCommonInformations> fights) {
		super(protocolId);
		this.subAreaId = subAreaId;
		this.mapId = mapId;
		this.mapFlags = mapFlags;
		this.houses = houses;
		this.actors = actors;
		this.interactiveElements = interactiveElements;
		this.statedElements = statedElements;
		this.obstacles = obstacles;
		this.fights = fights;
	}

	/**
	 * Assigns new lists instead of calling clear, so a list read out of this message earlier, or
	 * passed to the constructor, keeps its contents.
	 */
	@Override
	public void reset() {
		subAreaId = 0;
		mapId = 0;
		mapFlags = 0;
		houses = new ArrayList<HouseInformations>();
		actors = new ArrayList<GameRolePlayActorInformations>();
		interactiveElements = new ArrayList<InteractiveElement>();
		statedElements = new ArrayList<StatedElement>();
		obstacles = new ArrayList<MapObstacle>();
		fights = new ArrayList<FightCommonInformations>();
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		output.writeInt(subAreaId);
		output.writeInt(mapId);
		output.writeInt(mapFlags);
		// The count goes out as 16 bits and comes back through readUnsignedShort, so only lists of
		// up to 65535 entries round-trip; with 2 houses the bytes are 00 02.
		output.writeShort(houses.size());
		for (HouseInformations value : houses) {
			// The type id is written first so that the reader can build the right concrete class
			// before it deserializes the body.
			output.writeShort(value.getTypeId());
			value.serialize(output);
		}
		output.writeShort(actors.size());
		for (GameRolePlayActorInformations value : actors) {
			output.writeShort(value.getTypeId());
			value.serialize(output);
		}
		output.writeShort(interactiveElements.size());
		// No type id is written here because deserialize always creates a plain
		// InteractiveElement; the same holds for the stated elements, obstacles and fights below.
		for (InteractiveElement value : interactiveElements) {
			value.serialize(output);
		}
		output.writeShort(statedElements.size());
		for (StatedElement value : statedElements) {
			value.serialize(output);
		}
		output.writeShort(obstacles.size());
		for (MapObstacle value : obstacles) {
			value.serialize(output);
		}
		output.writeShort(fights.size());
		for (FightCommonInformations value : fights) {
			value.serialize(output);
		}
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// Read order mirrors serialize exactly; reading the ints or lists in any other order would
		// shift every later field.
		subAreaId = input.readInt();
		mapId = input.readInt();
		mapFlags = input.readInt();
		houses = new ArrayList<HouseInformations>();
		// The count is read once in the loop header and then counted down, so a count of 0 skips
		// the body and leaves the list empty.
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			// The cast throws ClassCastException if the type id names an object that is not a
			// HouseInformations.
			HouseInformations value = (HouseInformations) EnumProtocolType.buildTypeFromInt(input.readUnsignedShort());
			value.deserialize(input);
			houses.add(value);
		}
		actors = new ArrayList<GameRolePlayActorInformations>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			GameRolePlayActorInformations value = (GameRolePlayActorInformations) EnumProtocolType.buildTypeFromInt(input.readUnsignedShort());
			value.deserialize(input);
			actors.add(value);
		}
		interactiveElements = new ArrayList<InteractiveElement>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			InteractiveElement value = new InteractiveElement();
			value.deserialize(input);
			interactiveElements.add(value);
		}
		statedElements = new ArrayList<StatedElement>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			StatedElement value = new StatedElement();
			value.deserialize(input);
			statedElements.add(value);
		}
		obstacles = new ArrayList<MapObstacle>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			MapObstacle value = new MapObstacle();
			value.deserialize(input);
			obstacles.add(value);
		}
		fights = new ArrayList<FightCommonInformations>();
		for (int count = input.readUnsignedShort(); count > 0; count--) {
			FightCommonInformations value = new FightCommonInformations();
			value.deserialize(input);
			fights.add(value);
		}
	}
}
