/*
 * Gathers every non-directory entry under a directory tree by recursing into subdirectories.
 */
package org.dorleno.toolkit.file;

import java.io.File;
import java.io.FileFilter;
import java.util.LinkedList;
import java.util.List;

public class FileToolkit {
	
	public static List<File> getFiles( File rootFile, FileFilter filter ) {
		List<File> result = new LinkedList<File>();
		// The filter applies at every level, directories included, so a rejected directory is
		// never entered; listFiles returns null for a non-directory or on an I/O error, which
		// gives an empty list.
		File[] files = rootFile.listFiles( filter );
		if ( files != null ) {
			for ( File file : files ) {
				if ( file.isDirectory() ){
					result.addAll( getFiles( file, filter ) );
				} else {
					result.add( file );
				}
			}
			return result;
		} else {
			return result;
		}
	}
}
