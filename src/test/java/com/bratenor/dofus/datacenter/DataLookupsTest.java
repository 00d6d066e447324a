/*
 * Checks the datacenter lookups against game data that TestSupport.install prepares once before
 * all tests: breeds and their spells, spell levels with zones and effects, states, types,
 * monsters, items and world point coordinates. Every expected number is tied to that prepared
 * data. Unknown monster and item ids are expected to return null.
 */
package com.bratenor.dofus.datacenter;

import static org.junit.Assert.*;

import java.util.List;

import org.dorleno.TestSupport;
import org.dorleno.internalDatacenter.world.WorldPoint;
import org.dorleno.internalDatacenter.world.WorldPointWrapper;
import org.dorleno.util.display.spellZone.IZoneShape;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bratenor.dofus.datacenter.breeds.Breed;
import com.bratenor.dofus.datacenter.effects.EffectInstance;
import com.bratenor.dofus.datacenter.effects.instances.EffectInstanceDice;
import com.bratenor.dofus.datacenter.items.Item;
import com.bratenor.dofus.datacenter.items.Weapon;
import com.bratenor.dofus.datacenter.monsters.Monster;
import com.bratenor.dofus.datacenter.spells.Spell;
import com.bratenor.dofus.datacenter.spells.SpellLevel;
import com.bratenor.dofus.datacenter.spells.SpellState;
import com.bratenor.dofus.datacenter.spells.SpellType;

/**
 * The data lookups the bot rests on, on the stand-in's install tree.
 */
public class DataLookupsTest {

	@BeforeClass
	public static void install() throws Exception {
		TestSupport.install();
	}

	@Test
	public void breedSpellsAndStatsPoints() {
		Breed breed = Breed.getBreedById(1);
		assertEquals("Gardien", breed.getShortName());
		assertEquals(1, Breed.getBreeds().size());
		List<Spell> spells = breed.getBreedSpells();
		assertEquals(4, spells.size());
		assertEquals("Rempart", spells.get(3).getName());
		// The stat-point costs step with the current stat value. For strength, the cost is 1 point
		// at 0 and 2 at 150. Agility at 250 and wisdom at 40 each cost 3.
		assertEquals(1, breed.getStatsPointsNeededForStrength(0));
		assertEquals(2, breed.getStatsPointsNeededForStrength(150));
		assertEquals(3, breed.getStatsPointsNeededForAgility(250));
		assertEquals(3, breed.getStatsPointsNeededForWisdom(40));
	}

	@Test
	public void spellLevelsCountFromOneAndCarryTheirEffects() {
		Spell spell = Spell.getSpellById(1);
		// Levels are requested by grade starting at 1, not by list index. Grade 1 gives id 101 and
		// grade 2 gives 102, and asking twice returns the same object.
		assertEquals(101, spell.getSpellLevel(1).id);
		SpellLevel second = spell.getSpellLevel(2);
		assertEquals(102, second.id);
		assertSame(spell.getSpellLevel(2), second);
		assertEquals(1, second.getSpell().id);
		assertTrue(second.castTestLos);
		assertFalse(second.getCanSummon());
		assertTrue(Spell.getSpellById(3).getSpellLevel(1).getCanSummon());
		List<IZoneShape> zones = second.getSpellZoneEffects();
		assertEquals(1, zones.size());
		assertEquals(1, zones.get(0).getZoneSize());
		assertEquals(67, zones.get(0).getZoneShape());
		EffectInstance effect = second.effects.get(0);
		// Clone must give a distinct object that keeps its subclass. The cast to
		// EffectInstanceDice succeeds only if the copy is still a dice effect, with zone shape 67
		// and effect id 96 carried over.
		EffectInstance copy = effect.clone();
		assertNotSame(effect, copy);
		assertEquals(67, ((EffectInstanceDice) copy).zoneShape);
		assertEquals(96, copy.effectId);
	}

	@Test
	public void statesTypesAndMonsters() {
		assertTrue(SpellState.getSpellStateById(2).preventsSpellCast);
		assertEquals("Alourdi", SpellState.getSpellStateById(1).getName());
		assertEquals("Soin", SpellType.getSpellTypeById(2).getLongName());
		assertEquals("Sanglier des landes", Monster.getMonsterById(453).getName());
		assertNull(Monster.getMonsterById(454));
	}

	@Test
	public void itemsAndWeapons() {
		Item bread = Item.getItemById(1001);
		assertFalse(bread.isWeapon());
		assertEquals("Rend quelques points de vie.", bread.getDescription());
		assertTrue(Item.getItemById(1002).hideEffects);
		Item sword = Item.getItemById(1003);
		assertTrue(sword.isWeapon());
		assertEquals(4, ((Weapon) sword).apCost);
		assertEquals("Épée rouillée", sword.getName());
		assertNull(Item.getItemById(5));
	}

	@Test
	public void outdoorCoordinatesComeFromThePositionOrTheMapId() {
		WorldPointWrapper positioned = new WorldPointWrapper(10);
		// Map id 10 must report 3, -5 from its stored position. Separately, a map id produced by
		// WorldPoint.fromCoords(0, 4, -2) must decode back to 4, -2.
		assertEquals(3, positioned.getOutdoorX());
		assertEquals(-5, positioned.getOutdoorY());
		WorldPointWrapper decoded = new WorldPointWrapper(WorldPoint.fromCoords(0, 4, -2).getMapId());
		assertEquals(4, decoded.getOutdoorX());
		assertEquals(-2, decoded.getOutdoorY());
	}
}
