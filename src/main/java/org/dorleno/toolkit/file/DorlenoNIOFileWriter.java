/*
 * Writes bytes or encoded text through a FileChannel taken from a FileOutputStream, which creates
 * or truncates the file when opened. Successive writes continue at the channel's current position.
 */
package org.dorleno.toolkit.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.channels.FileChannel;
import java.nio.charset.Charset;
import java.nio.charset.CharsetEncoder;

public class DorlenoNIOFileWriter extends DorlenoFileWriter {
	
	private FileChannel fChannel;
	
	protected DorlenoNIOFileWriter( File f ) throws FileNotFoundException{
		fChannel = new FileOutputStream( f ).getChannel();
	}
	
	protected DorlenoNIOFileWriter( String filepath ) throws FileNotFoundException{
		this( new File( filepath ) );
	}

	@Override
	public void write(final byte[] b,final int off,final int len) throws IOException {
		if ( fChannel == null ){
			return;
		}
		// Copies the requested slice into a direct buffer and hands it to a single channel write
		// call.
		ByteBuffer buf = ByteBuffer.allocateDirect( len );
		buf.put( b, off, len );
		buf.rewind();
		fChannel.write( buf );
	}

	@Override
	public void write(final String str,final String encodage) throws IOException {
		// Charset.forName throws for an unknown or unsupported charset name.
		CharsetEncoder encoder = Charset.forName(encodage).newEncoder();
		// The buffer is exactly as long as the string, so put fills it and rewind exposes all of
		// it to the encoder.
		CharBuffer buf = CharBuffer.allocate(str.length());
		buf.put(str);
		buf.rewind();
		fChannel.write(encoder.encode(buf));
	}

	@Override
	public void close() throws IOException {
		if ( fChannel != null ){
			fChannel.close();
		}
	}
}
