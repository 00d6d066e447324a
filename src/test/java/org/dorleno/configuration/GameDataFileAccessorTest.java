/*
 * Reads the game data modules from an install tree built once for the class. It checks how each
 * field type is decoded, that objects come in stored order, that unknown ids and modules give
 * null, and how init treats .d2o files written by hand: a stored field the class lacks, a field
 * type it does not know, and a file without the header.
 */
package org.dorleno.configuration;

import static org.junit.Assert.*;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

import org.dorleno.TestSupport;
import org.junit.BeforeClass;
import org.junit.Test;

import com.bratenor.dofus.datacenter.servers.Server;
import com.bratenor.dofus.datacenter.spells.Spell;

/**
 * The reader of the data modules: field types, lists, ids and malformed files.
 */
public class GameDataFileAccessorTest {

	private static File root;

	@BeforeClass
	public static void install() throws Exception {
		root = TestSupport.install();
	}

	@Test
	public void fieldsOfEveryTypeAreRead() {
		Server server = Server.getServerById(37);
		assertEquals(37, server.id);
		assertEquals("Dorleno", server.getName());
		assertEquals("Serveur de test", server.getComment());
		// The opening date is held as a Double and compared with a delta of 0, so it must match
		// exactly.
		assertEquals(1262304000000.0, server.openingDate.doubleValue(), 0);
		assertEquals("fr", server.language);
		assertEquals(Arrays.asList("fr"), server.restrictedToLanguages);
	}

	@Test
	public void objectsComeInFileOrderAndUnknownIdsGiveNull() {
		// Spells come back in stored order, ids 0 to 4, and the module count agrees with that
		// list.
		int[] ids = Spell.getSpells().stream().mapToInt(s -> s.id).toArray();
		assertArrayEquals(new int[] { 0, 1, 2, 3, 4 }, ids);
		assertEquals(5, GameDataFileAccessor.getInstance().getCount("Spells"));
		assertNull(Spell.getSpellById(999));
		assertNull(GameDataFileAccessor.getInstance().getObject("NoSuchModule", 1));
		assertNull(GameDataFileAccessor.getInstance().getObjects("NoSuchModule"));
	}

	@Test
	public void aStoredFieldThatTheClassLacksIsSkipped() throws Exception {
		File file = new File(root, "Extra.d2o");
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeBytes("D2O");
			// 19 is where the index starts: 3 header bytes, then this offset int, then the
			// object's three ints, so 3 + 4 + 12 = 19.
			out.writeInt(19);
			out.writeInt(1); // the object: its class, then "extra" and "id"
			out.writeInt(5);
			out.writeInt(37);
			// The index is 8 bytes long, holding one pair: id 37 at offset 7, the first byte after
			// the header and the index offset.
			out.writeInt(8); // the index
			out.writeInt(37);
			out.writeInt(7);
			out.writeInt(1); // the class
			out.writeInt(1);
			out.writeUTF("Server");
			out.writeUTF("com.bratenor.dofus.datacenter.servers");
			// Two stored fields are read in this order against the object's ints, so extra is 5,
			// which Server has no field for, and id is 37.
			out.writeInt(2);
			out.writeUTF("extra");
			out.writeInt(GameDataField.TYPE_INT);
			out.writeUTF("id");
			out.writeInt(GameDataField.TYPE_INT);
		}
		GameDataFileAccessor.getInstance().init(file.toURI());
		Server server = GameDataFileAccessor.getInstance().getObject("Extra", 37);
		assertEquals(37, server.id);
	}

	@Test(expected = IOException.class)
	public void anUnknownFieldTypeIsRefused() throws Exception {
		File file = new File(root, "Broken.d2o");
		// Same layout with no object: index offset 7, an empty index of 0 bytes, then one class
		// whose only field has type 99, which init must refuse with IOException.
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeBytes("D2O");
			out.writeInt(7);
			out.writeInt(0);
			out.writeInt(1);
			out.writeInt(1);
			out.writeUTF("Server");
			out.writeUTF("com.bratenor.dofus.datacenter.servers");
			out.writeInt(1);
			out.writeUTF("id");
			out.writeInt(99);
		}
		GameDataFileAccessor.getInstance().init(file.toURI());
	}

	@Test(expected = Error.class)
	public void aFileWithoutTheMagicIsRefused() throws Exception {
		File file = new File(root, "Bad.d2o");
		// The first three bytes are not D2O, and init must fail with an Error rather than an
		// IOException.
		try (FileOutputStream out = new FileOutputStream(file)) {
			out.write("XYZ0000".getBytes());
		}
		GameDataFileAccessor.getInstance().init(file.toURI());
	}
}
