/*
 * Checks the caches of SpellWrapper and ItemWrapper over the installed data: which arguments
 * return the cached wrapper, which build a new one, and what a wrapper copies from the data.
 */
package org.dorleno.internalDatacenter.spells;

import static org.junit.Assert.*;

import org.dorleno.TestSupport;
import org.dorleno.internalDatacenter.items.ItemWrapper;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * The spell and item wrappers and their caches.
 */
public class WrappersTest {

	@BeforeClass
	public static void install() throws Exception {
		TestSupport.install();
	}

	@Test
	public void spellWrappersAreCachedPerPlayerWithTheirLevelAndClonedEffects() {
		SpellWrapper first = SpellWrapper.create(1, 2, 1, 2, true, 1000);
		// The same spell and player with position -1 return the cached wrapper, while another
		// player id or the other flag builds a new wrapper.
		assertSame(first, SpellWrapper.create(1, -1, 1, 2, true, 1000));
		assertEquals("a position of -1 keeps the one set", 2, first.position);
		assertNotSame(first, SpellWrapper.create(1, 2, 1, 2, true, 2000));
		assertNotSame(first, SpellWrapper.create(1, 2, 1, 2, false, 1000));
		// Level infos 102 belong to spell 1; the wrapper holds cloned effects, equal in id to
		// those of the level but not the same objects.
		assertEquals(102, first.getSpellLevelInfos().id);
		assertEquals(1, first.getSpellId());
		assertNotSame(first.getSpellLevelInfos().effects.get(0), first.effects.get(0));
		assertEquals(96, first.effects.get(0).effectId);
		assertEquals(1, first.criticalEffect.size());
		assertNotSame("the weapon is never cached", SpellWrapper.create(1, 0, 0, 1, true, 1000), SpellWrapper.create(1, 0, 0, 1, true, 1000));
		assertSame(first, SpellWrapper.getSpellWrapperById(1, 1000));
		assertEquals(50, first.getPlayerCriticalFailureRate());
	}

	@Test
	public void itemWrappersAreCachedByUidAndFollowAGidChange() {
		ItemWrapper bread = ItemWrapper.create(63, 9, 1001, 2, null);
		assertSame(bread, ItemWrapper.getItemFromUId(9));
		// A second create with uid 9 updates the cached item in place: the gid, position and
		// quantity take the new values.
		ItemWrapper same = ItemWrapper.create(1, 9, 1003, 1, null);
		assertSame(bread, same);
		assertEquals(1003, bread.objectGID);
		assertEquals(1, bread.position);
		assertEquals(1, bread.quantity);
		// With the extra false argument, a separate wrapper is built and the cache keeps the
		// earlier one.
		ItemWrapper fresh = ItemWrapper.create(63, 9, 1001, 2, null, false);
		assertNotSame(bread, fresh);
		assertSame(bread, ItemWrapper.getItemFromUId(9));
		assertTrue(ItemWrapper.create(63, 10, 1002, 1, null).getHideEffects());
		// Once the cache is cleared, uid 9 is no longer found.
		ItemWrapper.clearCache();
		assertNull(ItemWrapper.getItemFromUId(9));
	}
}
