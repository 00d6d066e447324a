/*
 * Sets up the character of instance 1 by hand and checks the manager's rules against the spell and
 * item data that TestSupport.install provides. getInstance returns the same object across tests
 * until destroy is called. The @Before method therefore rewrites every field a test may change,
 * including the summon count.
 */
package org.dorleno.logic.game.common.managers;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.Arrays;

import org.dorleno.TestSupport;
import org.dorleno.internalDatacenter.items.ItemWrapper;
import org.dorleno.network.types.game.character.characteristic.CharacterCharacteristicsInformations;
import org.dorleno.network.types.game.character.characteristic.CharacterSpellModification;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The rules of one played character: whether a spell can be cast, level differences, party and
 * follow. Spell 2 is forbidden in state 1; spell 4 needs state 2, which forbids the others; spell
 * 3 summons.
 */
public class PlayedCharacterManagerTest {

	private PlayedCharacterManager me;

	@BeforeClass
	public static void install() throws Exception {
		TestSupport.install();
	}

	@Before
	public void character() {
		me = PlayedCharacterManager.getInstance(1);
		me.infos = new CharacterBaseInformations();
		me.infos.id = 1000;
		me.infos.level = 50;
		me.characteristics = new CharacterCharacteristicsInformations();
		me.characteristics.actionPointsCurrent = 6;
		me.fightStates = new ArrayList<Integer>();
		me.currentWeapon = null;
		// Without this, a summon added in one test would still count in the next.
		me.resetSummonedCreature();
	}

	@Test
	public void actionPointsWithSpellModifications() {
		me.characteristics.actionPointsCurrent = 3;
		assertTrue(me.canCastThisSpell(1, 1));
		CharacterSpellModification costsMore = new CharacterSpellModification();
		costsMore.spellId = 1;
		// Type 5 is the one the cost check applies: spell 1 level 1 passes with 3 points but fails
		// after +1, so it costs 3, and with -1 it costs 2.
		costsMore.modificationType = 5;
		costsMore.value.base = 1;
		me.characteristics.spellModifications.add(costsMore);
		assertFalse(me.canCastThisSpell(1, 1));
		// The list holds this same object, so changing its value changes the check without adding
		// it again.
		costsMore.value.base = -1;
		me.characteristics.actionPointsCurrent = 2;
		assertTrue(me.canCastThisSpell(1, 1));
	}

	@Test
	public void theWeaponGivesItsOwnCost() {
		me.characteristics.actionPointsCurrent = 3;
		assertFalse("the bare hand costs 4", me.canCastThisSpell(0, 1));
		me.currentWeapon = ItemWrapper.create(1, 77, 1004, 1, null);
		assertTrue("the staff costs 3", me.canCastThisSpell(0, 1));
		me.currentWeapon = ItemWrapper.create(1, 78, 1003, 1, null);
		assertFalse("the sword costs 4", me.canCastThisSpell(0, 1));
		me.currentWeapon = ItemWrapper.create(1, 79, 9999, 1, null);
		assertFalse("an unknown weapon", me.canCastThisSpell(0, 1));
	}

	@Test
	public void statesForbidAndRequire() {
		assertTrue(me.canCastThisSpell(2, 1));
		assertFalse("spell 4 needs state 2", me.canCastThisSpell(4, 1));
		me.fightStates = Arrays.asList(1);
		assertFalse("spell 2 is forbidden in state 1", me.canCastThisSpell(2, 1));
		me.fightStates = Arrays.asList(2);
		assertTrue(me.canCastThisSpell(4, 1));
		assertFalse("state 2 prevents the other spells", me.canCastThisSpell(1, 1));
	}

	@Test
	public void summonsNeedAFreeSlot() {
		// One slot: the first summon fits, and a second would not.
		me.characteristics.summonableCreaturesBoost.base = 1;
		assertTrue(me.canCastThisSpell(3, 1));
		me.addSummonedCreature();
		assertFalse(me.canCastThisSpell(3, 1));
		me.removeSummonedCreature();
		// A second removal with none left keeps the count at 0 instead of going negative.
		me.removeSummonedCreature();
		assertEquals(0, me.currentSummonedCreature);
	}

	@Test
	public void levelDifferences() {
		// At level 50, 30 levels above gives 1 and 30 below gives -1, while 5 either way still
		// gives 0.
		assertEquals(1, me.levelDiff(80));
		assertEquals(-1, me.levelDiff(20));
		assertEquals(0, me.levelDiff(55));
		assertEquals(0, me.levelDiff(45));
	}

	@Test
	public void destroyForgetsThisCharacterAlone() {
		PlayedCharacterManager other = PlayedCharacterManager.getInstance(2);
		// Only instance 1 is dropped: the next getInstance(1) builds a new manager, while instance
		// 2 keeps its own.
		me.destroy();
		assertNotSame(me, PlayedCharacterManager.getInstance(1));
		assertSame(other, PlayedCharacterManager.getInstance(2));
	}

	@Test
	public void partyAndFollowRules() {
		me.isInParty = false;
		// This is ignored while the character is not in a party; the same call works once
		// isInParty is true.
		me.setPartyLeader(true);
		assertFalse(me.isPartyLeader());
		me.isInParty = true;
		me.setPartyLeader(true);
		assertTrue(me.isPartyLeader());
		assertEquals(-1, me.getFollowingPlayerId());
		me.followingPlayerId(5);
		assertTrue(me.isFollowingPlayer());
		assertEquals(5, me.getFollowingPlayerId());
		me.setFollowingPlayer(false);
		// Stopping the follow resets the followed id to -1.
		assertEquals(-1, me.getFollowingPlayerId());
		// Before any chief id is set, the character counts as chief; afterwards it counts only
		// when the id equals its own, 1000.
		assertTrue(me.isChief());
		me.setChiefId(2000);
		assertFalse(me.isChief());
		me.setChiefId(1000);
		assertTrue(me.isChief());
	}
}
