/*
 * Reads file ranges through a FileInputStream, moving its channel to the offset before each read;
 * the File is kept only to report its length.
 */
package org.dorleno.toolkit.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DorlenoTraditionalFileReader extends DorlenoFileReader {
	
	private FileInputStream fin;
	private File f;
	
	protected DorlenoTraditionalFileReader( File f ) throws FileNotFoundException{
		this.f = f;
		// There is no existence check here, so a missing file makes FileInputStream throw
		// FileNotFoundException.
		this.fin = new FileInputStream( f );
	}
	
	protected DorlenoTraditionalFileReader( String filepath ) throws FileNotFoundException{
		this( new File( filepath ) );
	}

	@Override
	public void close() throws IOException {
		if ( fin != null ){
			fin.close();
		}
	}
	
	@Override
	public int getLength(){
		return (int) f.length();
	}

	@Override
	public byte[] read(int offset, int len) throws IOException {
		// As with the NIO reader, offset counts from the start of the file, whatever was read before.
		fin.getChannel().position( offset );
		byte[] b = new byte[len];
		// At end of file read returns -1, which is clamped to 0 so an empty array comes back; with
		// 4 bytes left and len 10, a trimmed 4-byte array is returned.
		int nbLus = Math.max( fin.read( b, 0, len ), 0 );
		if ( nbLus != len ){
			byte[] bLen = new byte[nbLus];
			System.arraycopy(b, 0, bLen, 0, nbLus);
			return bLen;
		}
		return b;
	}
}
