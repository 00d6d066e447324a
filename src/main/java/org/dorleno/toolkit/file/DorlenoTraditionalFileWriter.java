/*
 * Writes bytes or encoded text to a FileOutputStream opened at construction, which creates or
 * truncates the file.
 */
package org.dorleno.toolkit.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;

public class DorlenoTraditionalFileWriter extends DorlenoFileWriter {

	private FileOutputStream fos;

	protected DorlenoTraditionalFileWriter( File f ) throws FileNotFoundException{
		fos = new FileOutputStream( f );
	}

	protected DorlenoTraditionalFileWriter( String filepath ) throws FileNotFoundException{
		this( new File( filepath ) );
	}

	@Override
	public void write(final byte[] b,final int off,final int len) throws IOException {
		if ( fos == null ){
			return;
		}
		fos.write(b, off, len);
	}

	@Override
	public void write(final String str, final String encodage) throws IOException {
		// The wrapper is not closed, so the underlying stream stays open for later writes; an
		// unknown encoding name throws UnsupportedEncodingException.
		Writer out = new OutputStreamWriter(fos, encodage);
		out.write(str);
		// the writer buffers its output; push it to the file stream
		out.flush();
	}

	@Override
	public void close() throws IOException {
		if ( fos != null ){
			fos.close();
		}
	}
}
