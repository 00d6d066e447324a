/*
 * Message handler for one character outside fights. On CurrentMap it loads the map file, hands the
 * map to MoveCharacter and the window, clears the actor tables and requests the map's details.
 * Later actor messages fill or prune the player and monster tables, and inventory and spell
 * messages rebuild the inventory table and the spell choice. Network data is turned into wrappers
 * on the calling thread, while every table change is queued on the Swing event thread in arrival
 * order.
 */
package org.dorleno.logic.game.roleplay.frames;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import javax.swing.SwingUtilities;

import org.apache.log4j.Logger;
import org.dorleno.configuration.Configuration;
import org.dorleno.enums.EnumMessageType;
import org.dorleno.gui.GUI;
import org.dorleno.gui.GuiFacade;
import org.dorleno.gui.map.MoveCharacter;
import org.dorleno.internalDatacenter.items.ItemWrapper;
import org.dorleno.internalDatacenter.spells.SpellWrapper;
import org.dorleno.logic.game.common.managers.InventoryManager;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.misc.maps.PakFile;
import org.dorleno.misc.maps.cell.DofusMap;
import org.dorleno.network.handlers.annotations.MessageType;
import org.dorleno.network.handlers.foundation.AbstractMessageHandler;
import org.dorleno.network.messages.game.context.GameContextRemoveElementMessage;
import org.dorleno.network.messages.game.context.roleplay.CurrentMapMessage;
import org.dorleno.network.messages.game.context.roleplay.GameRolePlayShowActorMessage;
import org.dorleno.network.messages.game.context.roleplay.MapComplementaryInformationsDataMessage;
import org.dorleno.network.messages.game.context.roleplay.MapInformationsRequestMessage;
import org.dorleno.network.messages.game.inventory.items.InventoryContentMessage;
import org.dorleno.network.messages.game.inventory.items.ObjectAddedMessage;
import org.dorleno.network.messages.game.inventory.spells.SpellListMessage;
import org.dorleno.network.server.ServerConnection;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayActorInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayCharacterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayGroupMonsterInformations;
import org.dorleno.network.types.game.data.items.ObjectItem;
import org.dorleno.network.types.game.data.items.SpellItem;

/**
 * Out of fights: loads the map the character is on, and fills the window's tables with the players
 * and monster groups on it, the inventory and the spell list.
 */
public class RoleplayContextFrame extends AbstractMessageHandler {

	private final Logger logger = Logger.getLogger(getClass());
	/**
	 * The folder the map archive is extracted into, once.
	 */
	private File maps;

	public RoleplayContextFrame(int persoId) {
		super(persoId);
	}

	private GUI gui() {
		return GuiFacade.getInstance(getPersoId()).getGui();
	}

	/**
	 * The map archive lies in content/maps beside the install's data folder; its maps are read
	 * from the folder of their id modulo 10, as LosDetector does.
	 */
	private DofusMap loadMap(int mapId) throws IOException {
		// The archive is extracted once, on the first map this frame loads; later maps are read
		// from the same temporary folder.
		if (maps == null) {
			// URI.create throws IllegalArgumentException for a malformed setting, and new File
			// accepts only an absolute file: URI.
			File data = new File(URI.create(Configuration.getConfiguration(getPersoId()).getDofusInstall()));
			File archive = new File(data.getParentFile(), "content/maps/maps.d2p");
			maps = Files.createTempDirectory("maps").toFile();
			PakFile pakFile = new PakFile(archive.toString());
			pakFile.extractAll(maps);
			pakFile.close();
		}
		// For map 1234 this opens 4/1234.map in that folder. try-with-resources closes the file
		// even when init throws, and a missing file ends the handler with FileNotFoundException.
		try (RandomAccessFile in = new RandomAccessFile(new File(maps, (mapId % 10) + "/" + mapId + ".map"), "r")) {
			return new DofusMap().init(in);
		}
	}

	@MessageType(EnumMessageType.CurrentMap)
	public boolean CurrentMap(CurrentMapMessage msg, DataInput in, DataOutput out) throws IOException {
		DofusMap map = loadMap(msg.mapId);
		MoveCharacter.getInstance(getPersoId()).mapChanged(map);
		final GUI gui = gui();
		gui.setMap(map);
		gui.statusChanged("En promenade");
		SwingUtilities.invokeLater(() -> {
			// The clear is queued before the details request below is sent, so actors queued from
			// the answer are added after it and are not wiped.
			gui.getPvpModel().clear();
			gui.getMonsterModel().clear();
		});
		logger.info("Carte " + msg.mapId);
		// Sends the details request for the new map only after the local state above has been
		// reset.
		ServerConnection.getCurrentServerConnection(getPersoId()).injectMessage(new MapInformationsRequestMessage(msg.mapId), false);
		return false;
	}

	@MessageType(EnumMessageType.MapComplementaryInformationsData)
	public boolean MapComplementaryInformationsData(MapComplementaryInformationsDataMessage msg, DataInput in, DataOutput out) {
		// Each actor goes through addActor, so only players and monster groups reach the tables.
		for (GameRolePlayActorInformations actor : msg.actors)
			addActor(actor);
		return false;
	}

	@MessageType(EnumMessageType.GameRolePlayShowActor)
	public boolean GameRolePlayShowActor(GameRolePlayShowActorMessage msg, DataInput in, DataOutput out) {
		addActor(msg.informations);
		return false;
	}

	/**
	 * Players go to the player table, monster groups to the monster table; other actors are not
	 * shown.
	 */
	private void addActor(final GameRolePlayActorInformations actor) {
		final GUI gui = gui();
		SwingUtilities.invokeLater(() -> {
			if (actor instanceof GameRolePlayCharacterInformations)
				gui.getPvpModel().add((GameRolePlayCharacterInformations) actor);
			else if (actor instanceof GameRolePlayGroupMonsterInformations)
				gui.getMonsterModel().add((GameRolePlayGroupMonsterInformations) actor);
		});
	}

	@MessageType(EnumMessageType.GameContextRemoveElement)
	public boolean GameContextRemoveElement(final GameContextRemoveElementMessage msg, DataInput in, DataOutput out) {
		final GUI gui = gui();
		SwingUtilities.invokeLater(() -> {
			// The id is removed from both tables, since the element may be a player or a monster
			// group; each model is then told once that its data changed.
			gui.getPvpModel().getAll().removeIf(actor -> actor.contextualId == msg.id);
			gui.getMonsterModel().getAll().removeIf(actor -> actor.contextualId == msg.id);
			gui.getPvpModel().fireTableDataChanged();
			gui.getMonsterModel().fireTableDataChanged();
		});
		return false;
	}

	@MessageType(EnumMessageType.InventoryContent)
	public boolean InventoryContent(InventoryContentMessage msg, DataInput in, DataOutput out) {
		// Kamas are stored at once on the network thread; only the table update is queued.
		InventoryManager.getInstance(getPersoId()).getInventory().setKamas(msg.kamas);
		final List<ItemWrapper> items = new ArrayList<ItemWrapper>();
		for (ObjectItem object : msg.objects)
			items.add(ItemWrapper.create(object.position, object.objectUID, object.objectGID, object.quantity, null));
		final GUI gui = gui();
		SwingUtilities.invokeLater(() -> {
			// clear and init run in one queued task, so the table never shows old and new items
			// together.
			gui.getInventoryModel().clear();
			gui.getInventoryModel().init(items);
		});
		return false;
	}

	@MessageType(EnumMessageType.ObjectAdded)
	public boolean ObjectAdded(ObjectAddedMessage msg, DataInput in, DataOutput out) {
		final ItemWrapper item = ItemWrapper.create(msg.object.position, msg.object.objectUID, msg.object.objectGID, msg.object.quantity, null);
		final GUI gui = gui();
		// The wrapper is built on the network thread and appended on the event thread.
		SwingUtilities.invokeLater(() -> gui.getInventoryModel().add(item));
		return false;
	}

	@MessageType(EnumMessageType.SpellList)
	public boolean SpellList(SpellListMessage msg, DataInput in, DataOutput out) {
		PlayedCharacterManager character = PlayedCharacterManager.getInstance(getPersoId());
		List<SpellWrapper> spells = new ArrayList<SpellWrapper>();
		for (SpellItem spell : msg.spells)
			spells.add(SpellWrapper.create(getPersoId(), spell.position, spell.spellId, spell.spellLevel, true, character.getId()));
		// The list is stored on the character before the window gets it, and both hold the same
		// list object.
		character.spellsInventory = spells;
		// No invokeLater here, unlike the other handlers, because setSpells queues its own update.
		gui().setSpells(spells);
		return false;
	}
}
