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
		byte[] b = new byte[offset + len];
		int nbLus = fin.read( b, 0, offset + len );
		if ( nbLus != len ){
			byte[] bLen = new byte[nbLus - offset];
			System.arraycopy(b, offset, bLen, 0, nbLus - offset);
			return bLen;
		}
		return b;
	}
}
