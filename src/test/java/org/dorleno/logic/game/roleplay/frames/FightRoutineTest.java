/*
 * Starts one turn of the character of instance 0 against foes placed on map 10 and reads the
 * message the character sends over a real socket. fight opens a local server, connects the bot to
 * it and keeps the accepted socket for reading. Each test builds a new FightContextFrame,
 * synchronizes the fighters, starts the character's turn and decodes the first message that
 * arrives. All tests read from that one stream, one message per test.
 */
package org.dorleno.logic.game.roleplay.frames;

import static org.junit.Assert.*;

import java.io.DataInputStream;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;

import org.dorleno.BotSupport;
import org.dorleno.TestSupport;
import org.dorleno.gui.GUI;
import org.dorleno.gui.GuiFacade;
import org.dorleno.gui.map.MoveCharacter;
import org.dorleno.internalDatacenter.spells.SpellWrapper;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.misc.maps.MapPoint;
import org.dorleno.misc.maps.cell.DofusMap;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightCastRequestMessage;
import org.dorleno.network.messages.game.context.GameMapMovementRequestMessage;
import org.dorleno.network.messages.game.context.fight.GameFightSynchronizeMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnFinishMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnStartMessage;
import org.dorleno.network.server.ServerConnection;
import org.dorleno.network.types.game.character.characteristic.CharacterCharacteristicsInformations;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.dorleno.network.types.game.context.fight.GameFightFighterInformations;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * One step of the character's turn on map 10: it casts the chosen spell on a foe in range, or walks
 * towards the nearest living foe, or ends its turn.
 */
public class FightRoutineTest {

	private static final int ME = 1001;
	private static ServerSocket server;
	private static Socket peer;
	private static DataInputStream sent;
	private FightContextFrame frame;

	@BeforeClass
	public static void fight() throws Exception {
		java.io.File root = TestSupport.install();
		DofusMap map = TestSupport.map(root, 10);
		PlayedCharacterManager me = PlayedCharacterManager.getInstance(0);
		me.infos = new CharacterBaseInformations();
		me.infos.id = ME;
		me.infos.name = "Gardien";
		GuiFacade.getInstance(0).getGui().setMap(map);
		MoveCharacter.getInstance(0).mapChanged(map);
		// Port 0 lets the system pick a free port, which is read back with getLocalPort.
		server = new ServerSocket(0);
		ServerConnection.connect(0, "127.0.0.1", server.getLocalPort());
		// The connection made by connect waits in the listening socket's queue until this accept
		// returns it.
		peer = server.accept();
		// A read that gets nothing fails after ten seconds instead of hanging the run.
		peer.setSoTimeout(10000);
		sent = new DataInputStream(peer.getInputStream());
	}

	@AfterClass
	public static void close() throws Exception {
		peer.close();
		server.close();
	}

	@Before
	public void points() throws Exception {
		frame = new FightContextFrame(0);
		// Fresh characteristics, so points set by one test do not carry into the next.
		PlayedCharacterManager.getInstance(0).characteristics = new CharacterCharacteristicsInformations();
		// Spell 1 level 2 is the default choice; a test may pick another after this.
		choose(1, 2);
	}

	private static void choose(final int spellId, int level) throws InterruptedException {
		final GUI gui = GuiFacade.getInstance(0).getGui();
		gui.setSpells(Arrays.asList(SpellWrapper.create(0, 64, spellId, level, true, ME)));
		// The test goes on only once the GUI reports this spell as the one to cast.
		BotSupport.waitFor("the spell choice", () -> gui.getSpellToCast() != null && gui.getSpellToCast().getSpellId() == spellId);
	}

	private static int cell(int x, int y) {
		return MapPoint.fromCoords(x, y).getCellId();
	}

	private static GameFightFighterInformations fighter(int id, int team, int cellId, boolean alive) {
		GameFightFighterInformations fighter = new GameFightFighterInformations();
		fighter.contextualId = id;
		fighter.teamId = team;
		fighter.disposition.cellId = cellId;
		fighter.alive = alive;
		return fighter;
	}

	/** The character at (22,-9) and its foes; then its turn starts, and the message it sends. */
	private NetworkMessage turn(int actionPoints, int movementPoints, GameFightFighterInformations... foes) throws Exception {
		PlayedCharacterManager.getInstance(0).characteristics.actionPointsCurrent = actionPoints;
		PlayedCharacterManager.getInstance(0).characteristics.movementPointsCurrent = movementPoints;
		// Our fighter is on team 0 at (22,-9); the given foes are added after it.
		GameFightSynchronizeMessage synchronize = new GameFightSynchronizeMessage();
		synchronize.fighters.add(fighter(ME, 0, cell(22, -9), true));
		synchronize.fighters.addAll(Arrays.asList(foes));
		frame.GameFightSynchronize(synchronize, null, null);
		GameFightTurnStartMessage start = new GameFightTurnStartMessage();
		start.id = ME;
		// Starting the turn of ME is what makes the frame act and send a message.
		frame.GameFightTurnStart(start, null, null);
		// Blocks until one message arrives, or the socket timeout fails the test.
		return TestSupport.readMessage(sent);
	}

	@Test
	public void aFoeInRangeGetsTheChosenSpell() throws Exception {
		GameActionFightCastRequestMessage cast = (GameActionFightCastRequestMessage) turn(6, 3,
				fighter(-1, 1, cell(26, -9), true), fighter(-2, 1, cell(22, -12), true));
		// From (22,-9), the foe at (22,-12) is 3 cells away and the one at (26,-9) is 4, so the
		// nearer one is targeted.
		assertEquals(1, cast.spellId);
		assertEquals("the nearest", cell(22, -12), cast.cellId);
	}

	@Test
	public void outOfRangeItWalksTowardsTheNearestLivingFoe() throws Exception {
		GameMapMovementRequestMessage move = (GameMapMovementRequestMessage) turn(6, 3,
				fighter(-2, 1, cell(22, -11), false), fighter(-1, 1, cell(29, -9), true));
		assertEquals(10, move.mapId);
		// The dead foe at (22,-11) is ignored, and the living one at (29,-9) is 7 cells away. The
		// walk therefore spends the 3 movement points along the row and ends on (25,-9).
		MapPoint end = MoveCharacter.getClientMovement(move.keyMovements).getEnd();
		assertEquals(cell(25, -9), end.getCellId());
	}

	@Test
	public void aFoeWithinItsMovementPointsIsApproachedNotSteppedOn() throws Exception {
		choose(3, 1);
		// With spell 3, the foe at (25,-9) is exactly 3 cells away, as many as the movement
		// points, yet the walk stops on (24,-9), next to it.
		GameMapMovementRequestMessage move = (GameMapMovementRequestMessage) turn(6, 3, fighter(-1, 1, cell(25, -9), true));
		assertEquals(cell(24, -9), MoveCharacter.getClientMovement(move.keyMovements).getEnd().getCellId());
	}

	@Test
	public void withoutPointsItEndsTheTurn() throws Exception {
		// With no action or movement points there is nothing to do, even with a living foe.
		assertTrue(turn(0, 0, fighter(-1, 1, cell(29, -9), true)) instanceof GameFightTurnFinishMessage);
	}

	@Test
	public void withNoFoeToWalkToItEndsTheTurn() throws Exception {
		// Points remain, but the only foe is dead, so there is no target to walk to.
		assertTrue(turn(6, 3, fighter(-1, 1, cell(29, -9), false)) instanceof GameFightTurnFinishMessage);
	}
}
