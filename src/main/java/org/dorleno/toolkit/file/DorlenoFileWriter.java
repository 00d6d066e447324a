/*
 * Subclasses provide raw byte writes, encoded string writes and close. The convenience methods
 * here route through those and close in a finally block, so a failed write still releases the
 * file.
 */
package org.dorleno.toolkit.file;

import java.io.IOException;
import java.io.InputStream;

public abstract class DorlenoFileWriter {

	public abstract void write(final byte[] b, final int off, final int len) throws IOException;

	public abstract void write(final String str, final String encodage) throws IOException;

	public void write(byte[] b) throws IOException{
		write(b, 0, b.length);
	}

	public abstract void close() throws IOException;


	public void writeAndClose(final byte[] b, final int off, final int len) throws IOException{
		try{
			write(b, off, len);
		}finally{
			close();
		}
	}

	public void writeAndClose(final String str, final String encodage) throws IOException {
		try {
			write(str, encodage);
		} finally {
			close();
		}
	}

	public void writeAndClose(final byte[] b) throws IOException {
		writeAndClose(b, 0, b.length);
	}

	public void writeStreamAndClose(final InputStream in) throws IOException {
		// A null stream returns at once and leaves this writer open.
		if ( in == null ) {
			return;
		}
		try {
			byte[] buf = new byte[1024];
			int len = in.read(buf);
			// read returns -1 at end of stream, which ends the loop; each chunk writes only the
			// len bytes actually read.
			while ( len > 0 ) {
				write(buf, 0, len);
				len = in.read(buf);
			}
		} finally {
			// The nested finally closes this writer even if closing the input stream throws.
			try {
				in.close();
			} finally {
				close();
			}
		}
	}

}
