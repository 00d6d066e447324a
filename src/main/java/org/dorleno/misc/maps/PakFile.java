package org.dorleno.misc.maps;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

/**
 * The map archive: the count of files, then each file's path (such as "0/10.map"), its length and
 * its bytes.
 */
public class PakFile {

	private final RandomAccessFile file;

	public PakFile(String path) throws IOException {
		file = new RandomAccessFile(path, "r");
	}

	/**
	 * Writes every file of the archive below the folder, at its path.
	 */
	public void extractAll(File folder) throws IOException {
		// Starts from the beginning again, so extractAll can run more than once on the same
		// archive.
		file.seek(0);
		// Counts, lengths and paths follow DataInput: big-endian ints and readUTF strings with a
		// two-byte length.
		int count = file.readInt();
		for (int i = 0; i < count; i++) {
			File target = new File(folder, file.readUTF());
			byte[] content = new byte[file.readInt()];
			file.readFully(content);
			target.getParentFile().mkdirs();
			// An existing file at the target is overwritten.
			try (FileOutputStream out = new FileOutputStream(target)) {
				out.write(content);
			}
		}
	}

	public void close() throws IOException {
		file.close();
	}
}
