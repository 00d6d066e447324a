/*
 * Supplies file readers and writers, choosing between a FileChannel-based implementation and a
 * plain stream-based one, each built from either a File or a path. The concrete constructors are
 * protected, so code outside this package and its subclasses obtains instances through these
 * methods. Writers open their file with FileOutputStream, which creates or truncates it; only the
 * NIO reader checks beforehand that the file exists. main writes a short text with each writer,
 * closes it, and reads it back whole with the matching reader.
 */
package org.dorleno.toolkit.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

public class DorlenoFileFactory {
	
	public static DorlenoFileWriter createNIOWriter( File f ) throws FileNotFoundException{
		return new DorlenoNIOFileWriter( f );
	}
	
	public static DorlenoFileWriter createNIOWriter( String filePath ) throws FileNotFoundException{
		return new DorlenoNIOFileWriter( filePath );
	}
	
	public static DorlenoFileWriter createTraditionalWriter( File f ) throws FileNotFoundException{
		return new DorlenoTraditionalFileWriter( f );
	}
	
	public static DorlenoFileWriter createTraditionalWriter( String filePath ) throws FileNotFoundException{
		return new DorlenoTraditionalFileWriter( filePath );
	}
	
	
	public static DorlenoFileReader createNIOReader( File f ) throws FileNotFoundException{
		return new DorlenoNIOFileReader( f );
	}
	
	public static DorlenoFileReader createNIOReader( String filePath ) throws FileNotFoundException{
		return new DorlenoNIOFileReader( filePath );
	}
	
	public static DorlenoFileReader createTraditionalReader( File f ) throws FileNotFoundException{
		return new DorlenoTraditionalFileReader( f );
	}
	
	public static DorlenoFileReader createTraditionalReader( String filePath ) throws FileNotFoundException{
		return new DorlenoTraditionalFileReader( filePath );
	}

	public static void main( String[] args ) {
		

		DorlenoFileWriter out;
		try {
			out = DorlenoFileFactory.createNIOWriter("c:/toto.txt");
			out.writeAndClose( "coin".getBytes() );
			DorlenoFileReader reader = DorlenoFileFactory.createNIOReader( "c:/toto.txt" );
			System.out.println("contenu du fichier : " + new String(reader.readAllAndClose()));
			out = DorlenoFileFactory.createTraditionalWriter("c:/tata.txt");
			out.writeAndClose( "coin2".getBytes() );
			reader = DorlenoFileFactory.createTraditionalReader( "c:/tata.txt" );
			System.out.println("contenu du fichier : " + new String(reader.readAllAndClose()));
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		
		
	}
	
}
