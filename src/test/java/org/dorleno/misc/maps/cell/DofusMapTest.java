/*
 * Writes a map file byte by byte into memory, reads it back with DofusMap.init and checks the
 * header fields and cell flags it finds. It then checks that toNetwork truncates an older, longer
 * file, and that a file with a wrong first byte is refused.
 */
package org.dorleno.misc.maps.cell;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.nio.file.Files;

import org.junit.Test;

/**
 * A map file's header, optional blocks and cell records.
 */
public class DofusMapTest {

	@Test
	public void initReadsTheHeaderAndTheCellFlagsAndToNetworkWritesThemOverAnOldFile() throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte('M');
		out.writeByte(3);
		// The first int, 10, is read back as the map id.
		for (int v : new int[] { 10, 0 }) out.writeInt(v);
		out.writeByte(0);
		// Of these ints, 11 and 14 come back as the top and right neighbours.
		for (int v : new int[] { 1, 11, 12, 13, 14, 0 }) out.writeInt(v);
		out.write(new byte[] { -1, 0, 0 }); // background red
		out.writeByte(0); // no lowpass filter
		out.writeByte(1); // reverb, then its preset
		out.writeInt(7);
		out.writeByte(0);
		out.writeByte(0);
		out.writeInt(0);
		out.writeInt(0);
		out.writeByte(0);
		// Every cell but cell 1 takes four bytes: floor 1, flags, a zero byte and the map-change
		// value.
		for (int i = 0; i < 560; i++) {
			if (i == 1) {
				out.writeByte(-128); // a record of its floor alone
				continue;
			}
			out.writeByte(1);
			// Cell 0 gets flags 3, read back as walkable with line of sight; cell 2 gets 5, read
			// back as not walkable and closed during fights.
			out.writeByte(i == 0 ? 3 : i == 2 ? 5 : 0);
			out.writeByte(0);
			out.writeByte(i == 3 ? 9 : 0);
		}
		DofusMap map = new DofusMap().init(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals(10, map.getMapId());
		assertEquals(11, map.getTopNeighbourId());
		assertEquals(14, map.getRightNeighbourId());
		// The bytes -1, 0 and 0 are read unsigned as 0xFF, 0x00 and 0x00.
		assertEquals(0xFF0000, map.getBACKGROUND_COLOR());
		assertEquals(7, map.getPresetId());
		assertEquals(560, map.getCellsData().size());
		assertTrue(map.getCell(0).isMov() && map.getCell(0).isLos());
		// The floor byte is scaled by 10: -128 gives -1280, and 1 gives 10.
		assertEquals(-1280, map.getCell(1).getFloor());
		assertFalse(map.getCell(1).isMov());
		assertFalse(map.getCell(2).isMov());
		assertTrue(map.getCell(2).isNonWalkableDuringFight());
		assertEquals(10, map.getCell(4).getFloor());
		assertEquals(9, map.getCell(3).mapChangeData);
		// Written over a longer file, the map leaves nothing of it behind.
		File file = File.createTempFile("map", ".map");
		map.toNetwork(file.getPath());
		long written = file.length();
		Files.write(file.toPath(), new byte[(int) written + 100]);
		map.toNetwork(file.getPath());
		assertEquals(written, file.length());
	}

	@Test(expected = IllegalArgumentException.class)
	public void aFileNotStartingWithMIsRefused() throws Exception {
		new DofusMap().init(new DataInputStream(new ByteArrayInputStream(new byte[] { 'X', 1 })));
	}
}
