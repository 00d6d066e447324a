package org.dorleno.gui;

import java.util.List;

import org.dorleno.gui.model.swing.inventory.InventoryTableModel;
import org.dorleno.gui.model.swing.monsters.MonsterTableModel;
import org.dorleno.gui.model.swing.pvp.PvpTableModel;
import org.dorleno.internalDatacenter.spells.SpellWrapper;
import org.dorleno.misc.maps.cell.DofusMap;
import org.dorleno.network.messages.game.chat.ChatServerMessage;
import org.dorleno.network.messages.game.context.GameMapMovementMessage;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;

/**
 * What the handlers show of one character, and what they read back from its window.
 */
public interface GUI {

	/**
	 * Implementations may be called from network threads.
	 */
	void statusChanged(String status);

	void setInfos(CharacterBaseInformations infos);

	/**
	 * spell may be null. levelSpellObtention matters only when spellObtained is false.
	 */
	void levelUp(int newLevel, int spellPointEarned, int caracPointEarned, int healPointEarned, SpellWrapper spell,
			boolean spellObtained, Integer levelSpellObtention);

	void characterBoost(int nbCharacBoost);

	void chatMessageReceived(ChatServerMessage msg);

	/**
	 * Shown without waiting for the user.
	 */
	void error(String text);

	void warning(String text);

	/**
	 * Null until the first map arrives.
	 */
	DofusMap getCurrentMap();

	void setMap(DofusMap map);

	void moveOccured(GameMapMovementMessage msg);

	PvpTableModel getPvpModel();

	MonsterTableModel getMonsterModel();

	InventoryTableModel getInventoryModel();

	/**
	 * The spells to choose from; the first is chosen.
	 */
	void setSpells(List<SpellWrapper> spells);

	/**
	 * Null when the spell list is empty.
	 */
	SpellWrapper getSpellToCast();
}
