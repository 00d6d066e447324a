/*
 * Subclasses supply read, close and getLength; readAllAndClose combines them to read the whole
 * file, closing in a finally block even when the read throws.
 */
package org.dorleno.toolkit.file;

import java.io.IOException;

public abstract class DorlenoFileReader {

	public abstract byte[] read(final int offset, final int len) throws IOException;

	public abstract void close() throws IOException;
	
	public abstract int getLength();

	public byte[] readAllAndClose() throws IOException {	
		try {
			return read(0, getLength());
		} finally {
			close();
		}
	}

}
