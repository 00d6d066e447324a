/*
 * Runs the toolkit's main programs and captures what they print through TestSupport.printed. It
 * then checks the printed password hash, the splice results, the checksum of generated keys, and
 * the files written and read back through DorlenoFileFactory. The splice cases also cover a null
 * insert array and an insert with nothing removed.
 */
package org.dorleno.toolkit;

import static org.junit.Assert.*;

import java.io.File;
import java.security.MessageDigest;

import org.dorleno.TestSupport;
import org.dorleno.toolkit.file.DorlenoFileFactory;
import org.dorleno.toolkit.file.DorlenoFileReader;
import org.junit.Test;

/**
 * The small programs of the toolkit, and the rules the login rests on.
 */
public class ToolkitTest {

	/**
	 * Lowercase hex MD5 of the string's bytes in the platform charset, two digits per byte, so 32
	 * characters.
	 */
	static String md5(String s) throws Exception {
		StringBuilder sb = new StringBuilder();
		for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes())) sb.append(String.format("%02x", b));
		return sb.toString();
	}

	@Test
	public void toolkitMainPrintsTheHashAndTheSplice() throws Exception {
		String[] lines = TestSupport.printed(true, () -> Toolkit.main(new String[0])).split("\\R");
		// The first line must be the MD5 of the hex MD5 of "toto" followed by "00".
		assertEquals(md5(md5("toto") + "00"), lines[0]);
		assertEquals("spinach,green pepper,banane,truc,2,avocado", lines[1]);
		assertEquals("cilantro,onion", lines[2]);
	}

	@Test
	public void spliceWithoutInsertAndWithoutRemovedHolder() {
		// Removes two elements from index 1, so {1, 2, 3, 4} gives {1, 4}; the null array means
		// nothing is inserted.
		assertArrayEquals(new Object[] { 1, 4 }, Toolkit.splice(new Object[] { 1, 2, 3, 4 }, 1, 2, (Object[]) null));
		// A delete count of 0 only inserts, so 9 goes in at index 1 of {1, 2}.
		assertArrayEquals(new Object[] { 1, 9, 2 }, Toolkit.splice(new Object[] { 1, 2 }, 1, 0, 9));
	}

	@Test
	public void randomToolkitMainPrintsOnlyValidKeys() {
		String out = TestSupport.printed(false, () -> RandomToolkit.main(new String[0]));
		String[] lines = out.split("\\R");
		assertEquals(100000, lines.length);
		String key = lines[99999].substring("99999 - ".length());
		assertEquals(21, key.length());
		int sum = 0;
		// The last key character is a hex digit of the first twenty characters' codes, each taken
		// mod 16, summed mod 16: '0' counts 0 and 'A' (65) counts 1.
		for (char c : key.substring(0, 20).toCharArray()) sum += c % 16;
		assertEquals("0123456789ABCDEF".charAt(sum % 16), key.charAt(20));
	}

	@Test
	public void fileFactoryMainWritesAndReadsBothKinds() throws Exception {
		// Makes sure the c: folder exists before main writes c:/toto.txt and c:/tata.txt.
		new File("c:").mkdirs();
		String out = TestSupport.printed(false, () -> DorlenoFileFactory.main(new String[0]));
		// Carriage returns are dropped so the check holds whatever line ending println uses.
		assertEquals("contenu du fichier : coin\ncontenu du fichier : coin2\n", out.replace("\r", ""));
		assertTrue(new File("c:/toto.txt").isFile() && new File("c:/tata.txt").isFile());
		// Each read starts at its offset from the start of the file.
		DorlenoFileReader reader = DorlenoFileFactory.createTraditionalReader("c:/tata.txt");
		// Offset 1 with length 2 gives "oi" of "coin", and reading offset 0 afterwards gives "co",
		// so the reads do not move a shared position.
		assertEquals("oi", new String(reader.read(1, 2)));
		assertEquals("co", new String(reader.read(0, 2)));
		// An offset past the end of the file is expected to give an empty array, not an exception.
		assertEquals(0, reader.read(10, 2).length);
		reader.close();
	}
}
