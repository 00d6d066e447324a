/*
 * Drives the login and game-approach handlers with hand-built messages and checks the first reply
 * each one writes. Replies go through out into the in-memory buffer sent, and firstSent decodes
 * the first frame with TestSupport.readMessage. A test that checks a second call must therefore
 * reset the buffer first. The handlers use instance 0 and get null as their second argument.
 */
package org.dorleno.logic.approach.frames;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import org.dorleno.BotSupport;
import org.dorleno.TestSupport;
import org.dorleno.enums.ServerStatusEnum;
import org.dorleno.network.handlers.impl.basic.BasicConnectionMessageHandler;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.messages.connection.SelectedServerDataMessage;
import org.dorleno.network.messages.connection.ServerSelectionMessage;
import org.dorleno.network.messages.connection.ServersListMessage;
import org.dorleno.network.messages.game.approach.AuthenticationTicketMessage;
import org.dorleno.network.messages.game.approach.HelloGameMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectionMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListMessage;
import org.dorleno.network.messages.game.startup.StartupActionsExecuteMessage;
import org.dorleno.network.messages.server.basic.SystemMessageDisplayMessage;
import org.dorleno.network.types.connection.GameServerInformations;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The choices of the login and of the game approach: the server, the character, the answers.
 */
public class ApproachRulesTest {

	/**
	 * Holds every byte written through out until it is reset; JUnit builds a new test object per
	 * test, so each test starts empty.
	 */
	private final ByteArrayOutputStream sent = new ByteArrayOutputStream();
	private final DataOutputStream out = new DataOutputStream(sent);

	@BeforeClass
	public static void install() throws Exception {
		TestSupport.install();
	}

	/** The message of the first frame sent, or null when nothing was. */
	private NetworkMessage firstSent() throws Exception {
		// An empty buffer means the handler sent nothing, which the cases with no valid choice
		// assert as null.
		if (sent.size() == 0)
			return null;
		return TestSupport.readMessage(new DataInputStream(new ByteArrayInputStream(sent.toByteArray())));
	}

	private static GameServerInformations server(int id, int status, int characters) {
		GameServerInformations server = new GameServerInformations();
		server.id = id;
		server.status = status;
		server.charactersCount = characters;
		return server;
	}

	@Test
	public void theFirstOnlineServerWithACharacterIsChosen() throws Exception {
		BasicConnectionMessageHandler handler = new BasicConnectionMessageHandler(0);
		// In list order, 36 is offline, 38 has no character, and 37 is the first online server
		// with characters; 39 also qualifies but comes after it.
		handler.serversList(new ServersListMessage(Arrays.asList(server(36, ServerStatusEnum.OFFLINE, 1), server(38, ServerStatusEnum.ONLINE, 0),
				server(37, ServerStatusEnum.ONLINE, 2), server(39, ServerStatusEnum.ONLINE, 1))), null, out);
		assertEquals(37, ((ServerSelectionMessage) firstSent()).serverId);
		// Cleared so the next check reads only what the second call sends.
		sent.reset();
		// The only server is online but has no character, so no server is selected and nothing is
		// written.
		handler.serversList(new ServersListMessage(Arrays.asList(server(38, ServerStatusEnum.ONLINE, 0))), null, out);
		assertNull(firstSent());
	}

	/**
	 * Builds a fresh approach handler whose selected-server data carries the ticket that the
	 * HelloGame answer must echo.
	 */
	private static GameApproachMessageHandler approach() {
		SelectedServerDataMessage data = new SelectedServerDataMessage();
		data.ticket = "ticket-1";
		return new GameApproachMessageHandler(0, data);
	}

	private static CharacterBaseInformations character(int id) {
		CharacterBaseInformations character = new CharacterBaseInformations();
		character.id = id;
		character.name = "perso" + id;
		return character;
	}

	@Test
	public void theFirstCharacterIsSelectedUnlessStartupActionsWait() throws Exception {
		// With the first boolean false, the first of characters 5 and 6 is selected.
		approach().CharactersList(new CharactersListMessage(false, false, Arrays.asList(character(5), character(6))), null, out);
		assertEquals(5, ((CharacterSelectionMessage) firstSent()).id);
		sent.reset();
		// With the first boolean true, the first frame is the startup-actions request instead of a
		// selection.
		approach().CharactersList(new CharactersListMessage(true, false, Arrays.asList(character(5))), null, out);
		assertTrue(firstSent() instanceof StartupActionsExecuteMessage);
	}

	@Test
	public void helloGameIsAnsweredWithTheTicketAndTheLanguage() throws Exception {
		approach().HelloGame(new HelloGameMessage(), null, out);
		AuthenticationTicketMessage ticket = (AuthenticationTicketMessage) firstSent();
		assertEquals("ticket-1", ticket.ticket);
		assertEquals("fr", ticket.lang);
	}

	@Test
	public void aSystemMessageShowsItsTextWithItsParameters() throws Exception {
		SystemMessageDisplayMessage msg = new SystemMessageDisplayMessage();
		msg.msgId = 32;
		// The parameters fill message 32 in order, Bob first and Astrub second, giving the
		// sentence that BotSupport.dialog reports.
		msg.parameters.addAll(Arrays.asList("Bob", "Astrub"));
		approach().DelayedSystemMessageDisplay(msg, null, out);
		assertEquals("Bob vous salue depuis Astrub.", BotSupport.dialog());
	}
}
