/*
 * Checks the settings of character 3 against a new ini file in a temporary folder: how the
 * password is stored, which install paths are accepted, the global section, the default language,
 * and the default values together with their uid.
 */
package org.dorleno.configuration;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.Test;

/**
 * The settings of one character, in its ini file.
 */
public class ConfigurationTest {

	/**
	 * Recreated before each test, so no test ever reads another test's file.
	 */
	private File folder;
	private File ini;
	private Configuration conf;

	@Before
	public void newIni() throws Exception {
		folder = Files.createTempDirectory("conf").toFile();
		ini = new File(folder, "config.ini");
		conf = Configuration.getConfiguration(3);
		conf.setIniFile(ini);
	}

	/**
	 * Writes the in-memory ini of character 3 to disk and returns the file's text, so tests check
	 * what is actually stored rather than what the getter returns.
	 */
	private String saved() throws Exception {
		Configuration.getIniConfiguration(3).save();
		return new String(Files.readAllBytes(ini.toPath()), StandardCharsets.UTF_8);
	}

	@Test
	public void thePasswordIsStoredInBase64AndReadBack() throws Exception {
		conf.setPassword("mot de passe é");
		assertTrue(saved().contains("password = bW43VJXjQKYnz3ObVKBm"));
		// Pointing the configuration at the same file again makes the getter read back what was
		// saved, here the Base64 text.
		conf.setIniFile(ini);
		assertEquals("mot de passe é", conf.getPassword());
	}

	@Test
	public void theInstallIsItsRootOrItsDataFolder() throws Exception {
		File data = new File(folder, "app/data");
		data.mkdirs();
		// Given the root, the stored path is its app/data folder as an ASCII file URI; given the
		// data folder itself, the same URI is stored; the app folder alone is refused with
		// IllegalArgumentException.
		conf.setDofusInstall(folder);
		assertEquals(data.toURI().toASCIIString(), conf.getDofusInstall());
		conf.setDofusInstall(data);
		assertEquals(data.toURI().toASCIIString(), Configuration.getIniConfiguration(3).getSection("config").getString("dofusInstallPath"));
		try {
			conf.setDofusInstall(new File(folder, "app"));
			fail();
		} catch (IllegalArgumentException expected) {
		}
	}

	@Test
	public void aNullSectionIsTheGlobalOne() throws Exception {
		// The key above the first [user] header belongs to the global section, which is the
		// section getSection returns for null.
		Files.write(ini.toPath(), "top = 1\n\n[user]\nname = bob\n".getBytes(StandardCharsets.UTF_8));
		assertEquals("1", Configuration.getIniConfiguration(3).getSection(null).getString("top"));
	}

	@Test
	public void theLanguageIsFrenchUnlessSet() {
		// The new file has no lang_current, so fr comes back; setting the property in the section
		// changes the result at once.
		assertEquals("fr", conf.getLang());
		Configuration.getIniConfiguration(3).getSection("config").setProperty("lang_current", "en");
		assertEquals("en", conf.getLang());
	}

	@Test
	public void defaultValuesAreWrittenAndTheUidKept() throws Exception {
		conf.setDefaultValues();
		String first = new String(Files.readAllBytes(ini.toPath()), StandardCharsets.UTF_8);
		assertTrue(first, first.contains("buildType = 0") && first.contains("lang_current = fr"));
		String uid = Configuration.getIniConfiguration(3).getSection("config").getString("uid");
		// The generated uid has 21 characters; running setDefaultValues again on the reloaded file
		// must keep that uid, not make a new one.
		assertEquals(21, uid.length());
		conf.setIniFile(ini);
		conf.setDefaultValues();
		assertEquals(uid, Configuration.getIniConfiguration(3).getSection("config").getString("uid"));
	}
}
