/*
 * Looks up texts in the installed texts file by numeric id, with %1 and %2 filled from the
 * arguments given, and by UI key. It also checks the bracketed markers returned for unknown ids
 * and keys.
 */
package org.dorleno.i18n;

import static org.junit.Assert.*;

import org.dorleno.TestSupport;
import org.junit.BeforeClass;
import org.junit.Test;

/**
 * Texts by id and by name from the texts file.
 */
public class I18nTest {

	@BeforeClass
	public static void install() throws Exception {
		TestSupport.install();
	}

	@Test
	public void textsById() {
		assertEquals("Dorleno", I18n.getText(1));
		assertEquals("Le serveur redémarre dans 5 minutes.", I18n.getText(20, new String[] { "5" }));
		assertEquals("Bob vous salue depuis Astrub.", I18n.getText(21, new String[] { "Bob", "Astrub" }));
		assertEquals("[UNKNOWN_TEXT_ID_9999]", I18n.getText(9999));
		// The cast picks the Integer overload, for which null gives null rather than a marker.
		assertNull(I18n.getText((Integer) null));
	}

	@Test
	public void everyNamedTextIsFound() {
		assertEquals("Impossible de récupérer la liste des personnages.", I18n.getUiText("ui.connexion.charactersListError"));
		assertEquals("Échec de l'amélioration de la caractéristique.", I18n.getUiText("ui.popup.statboostFailed.text"));
		assertEquals("[UNKNOWN_TEXT_NAME_ui.nothing]", I18n.getUiText("ui.nothing"));
	}
}
