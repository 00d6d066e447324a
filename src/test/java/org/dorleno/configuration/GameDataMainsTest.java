/*
 * Runs the main methods of InfoMessage, Spell and GameDataFileAccessor on the installed data and
 * checks what they log or print. The letter prefixes set the run order, because the class sorts
 * its tests by name and the accessor's main must come last.
 */
package org.dorleno.configuration;

import static org.junit.Assert.*;

import org.dorleno.TestSupport;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import com.bratenor.dofus.datacenter.communication.InfoMessage;
import com.bratenor.dofus.datacenter.spells.Spell;

/**
 * The programs that read the game data. GameDataFileAccessor.main closes the reader, so it runs
 * last.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class GameDataMainsTest {

	@BeforeClass
	public static void install() throws Exception {
		TestSupport.install();
	}

	@Test
	public void a_infoMessageMainLogsEveryMessageWithItsText() {
		String log = TestSupport.logged(() -> InfoMessage.main(new String[0]));
		assertTrue(log, log.contains("20: Le serveur redémarre dans %1 minutes."));
		assertTrue(log, log.contains("21: %1 vous salue depuis %2."));
	}

	@Test
	public void b_spellMainLogsBreedsSpellsAndTypes() {
		String log = TestSupport.logged(() -> Spell.main(new String[0]));
		assertTrue(log, log.contains("Race : Gardien des portes"));
		// The plain name must end its line; a contains check without the line break would also
		// match the longer name checked just above. Either kind of line ending is accepted.
		assertTrue(log, log.contains("Race : Gardien\n") || log.contains("Race : Gardien\r"));
		for (String name : new String[] { "Coup de bouclier", "Pansement", "Appel du gardien", "Rempart" }) {
			assertTrue(log, log.contains("_name=" + name));
		}
	}

	@Test
	public void c_gameDataFileAccessorMainPrintsServer37() {
		String err = TestSupport.printed(true, () -> {
			try {
				GameDataFileAccessor.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		// After trimming the final line break, standard error must hold nothing but the name of
		// server 37.
		assertEquals("Dorleno", err.trim());
	}
}
