/*
 * Reads file ranges through a FileChannel opened from a FileInputStream, keeping the File only to
 * report its length.
 */
package org.dorleno.toolkit.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.channels.FileChannel;

public class DorlenoNIOFileReader extends DorlenoFileReader {
	
	private FileChannel fChannel;
	private File f;

	/**
	 * Rejects a null or missing file with its own FileNotFoundException before the stream is
	 * opened.
	 */
	protected DorlenoNIOFileReader( File f ) throws FileNotFoundException{
		if ( f == null ){
			throw new FileNotFoundException("aucun fichier passé en paramètre");
		}else if ( !f.exists() ) {
			throw new FileNotFoundException("le fichier " + f.getAbsolutePath() + " n'existe pas");
		}
		FileInputStream in = new FileInputStream( f );
		fChannel = in.getChannel();
		this.f = f;
	}
	
	protected DorlenoNIOFileReader( String filepath ) throws FileNotFoundException{
		this( new File( filepath ) );
	}

	@Override
	public void close() throws IOException {
		if ( fChannel != null ){
			fChannel.close();
		}
	}
	
	@Override
	public int getLength(){
		// Asks the file system for the length on each call and narrows it from long to int.
		return (int) f.length();
	}

	@Override
	public byte[] read(int offset, int len) throws IOException {
		if ( fChannel == null ){
			return new byte[0];
		}
		ByteBuffer buf = ByteBuffer.allocateDirect( len );
		// A positional read leaves the channel position unchanged and is issued once, so it may
		// fill only part of the buffer.
		fChannel.read( buf, offset );
		buf.rewind();
		// The array always has len bytes, and any bytes the read did not fill stay zero because a
		// new direct buffer starts zeroed; unlike the stream reader, a short read is not trimmed.
		byte[] bytes = new byte[ buf.capacity() ];
		buf.get( bytes, 0, bytes.length );
		return bytes;
	}
	
	

}
