/*
 * Loads a binary string table and serves strings from it by numeric id or by name. init reads two
 * offset maps into memory and keeps the file open. Each later lookup seeks to a stored offset and
 * reads one UTF string, so lookups and close share one RandomAccessFile. getInstance creates the
 * single instance on first use and initializes it from the configured install path, and the
 * constructor refuses a second instance.
 */
package org.dorleno.i18n;

import com.bratenor.dofus.datacenter.servers.Server;

import java.io.EOFException;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URI;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dorleno.configuration.Configuration;
import org.dorleno.exceptions.SingletonError;

public class I18nFileAccessor  {

	private RandomAccessFile _stream;
	private Map<Integer, Integer> _indexes = new HashMap<Integer, Integer>();
	private Map<String, Integer> _textIndexes = new HashMap<String, Integer>();
	private final Logger logger = Logger.getLogger(getClass());

	public void init(final URI uri) throws IOException {
		int id = 0;
		int pointer = 0;
		String nmtId = null;
		File file = new File(uri);
		// A missing file raises java.lang.Error, not an IOException. getInstance catches only
		// Exception, so this Error reaches its caller unwrapped.
		if (file != null && file.exists() ) {
			_stream = new RandomAccessFile(file, "r");
			_indexes = new HashMap<Integer, Integer>();
			_textIndexes = new HashMap<String, Integer>();
			// the file starts with the offset of the index table
			pointer = _stream.readInt();
			_stream.seek(pointer);
			// The index table's length is counted in bytes. Each entry is two 4-byte ints (id,
			// offset), so the loop steps by 8; a length of 24 gives three entries.
			int indexLength = _stream.readInt();
			for (int i = 0; i < indexLength; i = i + 8) {
				id = _stream.readInt();
				pointer = _stream.readInt();
				_indexes.put(id, pointer);
			}
			// The named texts follow the index table up to the end of the file.
			try {
				// Only end of file ends this loop: the EOFException from readUTF or readInt is its
				// exit. A name that has no following offset is not stored.
				while (true) {
					nmtId = _stream.readUTF();
					pointer = _stream.readInt();
					_textIndexes.put(nmtId, pointer);
				}
			} catch (EOFException e) {
			}
			logger.debug("I18n Initialized !");
		} else
			throw new Error("I18n file not readable.");
	}

	/**
	 * Returns null for an unknown id or after close(). Each call moves the shared file pointer, so
	 * the calls of different threads take turns.
	 */
	public synchronized String getText(int txtId) throws IOException {
		if (_indexes == null) {
			return null;
		}
		Integer pointer = _indexes.get(txtId);
		if (pointer == null) {
			return null;
		}
		_stream.seek(pointer.intValue());
		return _stream.readUTF();
	}

	/**
	 * Reads only the in-memory map and never seeks the file. After close() it reports false.
	 */
	public Boolean hasText(int txtId) {
		if (_indexes == null) {
			return Boolean.valueOf(false);
		}
		Object pointer = _indexes.get(Integer.valueOf(txtId));
		if (pointer == null) {
			return Boolean.valueOf(false);
		}
		return Boolean.valueOf(true);
	}

	public synchronized String getNamedText(String tId) throws IOException {
		if (_textIndexes == null) {
			return null;
		}
		Integer pointer = _textIndexes.get(tId);
		if (pointer == null) {
			return null;
		}
		_stream.seek(pointer);
		return _stream.readUTF();
	}

	public Boolean hasNamedText(String namedText) {
		if (_textIndexes == null) {
			return false;
		}
		Object pointer = _textIndexes.get(namedText);
		if (pointer == null) {
			return false;
		}
		return true;
	}

	/**
	 * After close both maps are null, so every lookup reports the text as absent. init builds the
	 * stream and both maps again.
	 */
	public void close() {
		if (_stream != null) {
			try {
				_stream.close();
			} catch (IOException e) {
				logger.error(e,e);
			}
			_stream = null;
		}
		_indexes = null;
		_textIndexes = null;
	}
	
	/**
	 * The constructor is public, but it throws SingletonError once _self is set. Only
	 * getInstance's first call can create an instance.
	 */
	public I18nFileAccessor()
    {
        super();
        if (I18nFileAccessor._self != null)
        {
            throw new SingletonError();
        }
    }

    private static I18nFileAccessor                        _self;
    
    public static I18nFileAccessor getInstance()
    {
        if (I18nFileAccessor._self == null)
        {
            // _self has to be assigned before init runs. The nested getInstance() call then
            // returns this object instead of creating another one.
            I18nFileAccessor._self = new I18nFileAccessor();
            try {
				getInstance().init(new URI(Configuration.getDofusInstallStatic() + "/i18n/i18n_fr.d2i"));
			} catch (Exception e) {
	            Logger.getLogger(Server.class).error(e,e);
				throw new RuntimeException(e);
			}
        }
        return I18nFileAccessor._self;
    }
}
