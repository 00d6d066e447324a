/*
 * Starts the program through Start.main with a settings file from BotSupport.config, after
 * queueing commands on the servers. It then checks the first dialog, the map tables, the managers,
 * the inventory and the saved key. After that, servers.command pushes game events one at a time,
 * and each waitFor matches the chat text the client writes for that event. The servers are stopped
 * after each test.
 */
package org.dorleno;

import static org.dorleno.BotSupport.*;
import static org.junit.Assert.*;

import java.awt.Container;
import java.io.File;
import java.io.IOException;

import javax.swing.JComboBox;

import org.dorleno.gui.GUI;
import org.dorleno.gui.GuiFacade;
import org.dorleno.logic.common.PlayerManager;
import org.dorleno.logic.game.common.managers.InventoryManager;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.network.server.ServerConnection;
import org.dorleno.stubs.GameServers;
import org.dorleno.types.data.ServerCommand;
import org.junit.After;
import org.junit.Test;

/**
 * The bot from its start to the map, against the stand-in servers, then the events of the game.
 */
public class BotLoginTest {

	private GameServers servers;

	@After
	public void stop() throws Exception {
		servers.stop();
	}

	@Test
	public void logsInSelectsTheCharacterAndShowsTheMap() throws Exception {
		servers = new GameServers(0, 0);
		servers.start();
		// Sent before Start.main so they apply from the first connection. The later checks on the
		// restart dialog and the who help text depend on them.
		servers.command("queue 3 10");
		servers.command("commands help who");
		servers.command("system 13 5");
		File ini = config(servers, GameServers.PASSWORD);
		Start.main(new String[] { ini.getPath() });
		final GUI gui = GuiFacade.getInstance(0).getGui();

		// Dialog() closes the message box once it has been read, so the login can continue past
		// it.
		assertEquals("Le serveur redémarre dans 5 minutes.", dialog());
		waitFor("the actors of the map", () -> gui.getPvpModel().getRowCount() == 2 && gui.getMonsterModel().getRowCount() == 1);
		assertEquals(37, PlayerManager.getInstance().getServer().id);
		assertEquals("Commande who", ServerCommand.getHelp("who"));
		assertEquals(10, gui.getCurrentMap().mapId);
		assertEquals("Promeneur", gui.getPvpModel().getValueAt(1, 0));
		assertEquals("<html>440</html>", gui.getMonsterModel().getValueAt(0, 2));
		waitFor("the inventory and the spells", () -> gui.getInventoryModel().getRowCount() == 2 && gui.getSpellToCast() != null);
		assertEquals("Épée rouillée", gui.getInventoryModel().getValueAt(1, 1));
		assertEquals(1, gui.getSpellToCast().getSpellId());
		assertEquals(3, find((Container) gui, JComboBox.class).getItemCount());
		PlayedCharacterManager me = PlayedCharacterManager.getInstance(0);
		assertEquals("Gardien", me.infos.name);
		assertEquals(120, me.characteristics.kamas);
		assertEquals(120, InventoryManager.getInstance(0).getInventory().getKamas());
		// The file is polled because the uid line appears some time after login. An IOException
		// while reading counts as not written yet.
		waitFor("the client key saved", () -> {
			try {
				return read(ini).contains("uid = ");
			} catch (IOException e) {
				return false;
			}
		});
		assertNotNull(ServerConnection.getCurrentServerConnection(0));

		servers.command("energy 9000");
		waitFor("the death notice", () -> chat(gui).contains("ton fantôme arpente le vaste monde"));
		servers.command("levelup 3");
		waitFor("the spell gained", () -> chat(gui).contains("Nouveau sort : Appel du gardien"));
		servers.command("levelup 4");
		waitFor("the next spell", () -> chat(gui).contains("Prochain sort : Rempart au niveau 6"));
		// Two level-ups in a row must leave the character at level 4, the number given in the last
		// command.
		assertEquals(4, me.infos.level);
		servers.command("boost 0");
		waitFor("the failure text", () -> chat(gui).contains("Échec de l'amélioration de la caractéristique."));
		// After boost 0 has produced the failure text, boost 2 must produce the success text with
		// the amount 2.
		servers.command("boost 2");
		waitFor("the boost", () -> chat(gui).contains("Caractéristique augmentée de 2"));
	}
}
