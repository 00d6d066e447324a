/*
 * Loads a .d2o file in init by checking its header, then reading its index table of object id to
 * byte offset and its class definitions, while keeping the file open per module. getObject seeks
 * to one object's offset, reads its class id and lets that class definition read the fields.
 * getObjects reads every object in sequence from the end of the header. init must run for a module
 * before any lookup on it, and close drops every table except the counts.
 */
package org.dorleno.configuration;

import com.bratenor.dofus.datacenter.servers.Server;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dorleno.exceptions.SingletonError;

/**
 * Single shared reader of .d2o files, keyed by file name without the extension. Each read seeks
 * the file of its module, so the reads of the window, network and fight threads take turns.
 */
public class GameDataFileAccessor {
    /**
     * Module name to its open file, reused when init runs again for the same module.
     */
    private Map<String, RandomAccessFile> _streams = new HashMap<String, RandomAccessFile>();
    /**
     * Module name to a map from object id to the absolute byte offset of that object's record.
     */
    private Map<String, Map<Integer, Integer>> _indexes = new HashMap<String, Map<Integer, Integer>>();
    /**
     * Module name to a map from class id to the definition that reads objects of that class.
     */
    private Map<String, Map<Integer, GameDataClassDefinition>> _classes = new HashMap<String, Map<Integer, GameDataClassDefinition>>();
    /**
     * Module name to the number of index entries. close does not clear this map.
     */
    private Map<String, Integer> _counter = new HashMap<String, Integer>();
    private static final Logger logger = Logger.getLogger(GameDataFileAccessor.class);

    private static GameDataFileAccessor _self;

    /**
     * Once _self is set, any further construction, including by a subclass, throws SingletonError.
     */
    protected GameDataFileAccessor() {
        if (_self != null)
            throw new SingletonError();
    }

    public synchronized void init(URI fileURI) throws IOException, SecurityException, NoSuchMethodException {
        int id = 0, index = 0, cpt = 0, classId = 0;

        File file = new File(fileURI);
        if (file == null || file.exists() == false)
            throw new Error(new StringBuilder().append("Game data file '").append(fileURI)
                .append("' not readable.").toString());

        // close sets these maps to null, so they are rebuilt here for the first init after it.
        if (this._streams == null) {
            // Opened again after close.
            this._streams = new HashMap<String, RandomAccessFile>();
            this._indexes = new HashMap<String, Map<Integer, Integer>>();
            this._classes = new HashMap<String, Map<Integer, GameDataClassDefinition>>();
        }
        // For Servers.d2o this gives Servers. A name without .d2o makes indexOf return -1, and
        // substring then throws StringIndexOutOfBoundsException.
        String simpleFileName = file.getName().substring(0, file.getName().indexOf(".d2o"));
        RandomAccessFile stream = this._streams.get(simpleFileName);
        if (this._streams.get(simpleFileName) == null) {
            stream = new RandomAccessFile(file, "r");
            this._streams.put(simpleFileName, stream);
        } else {
            // A module loaded before is read again from its start on the same open file.
            stream.seek(0L);
        }

        // A fresh map replaces any earlier index for this module, so ids from a previous load are
        // dropped.
        Map<Integer, Integer> indexesOfName = new HashMap<Integer, Integer>();
        this._indexes.put(simpleFileName, indexesOfName);
        // read the magic bytes
        byte[] b = new byte[3];
        stream.read(b);
        // this is d2o
        if (new String(b).equals("D2O") == false)
            throw new Error("Malformated game data file.");

        // The absolute position of the index table. The 3 magic bytes and this 4-byte int make a
        // 7-byte header.
        int offset = stream.readInt();

        stream.seek(offset);
        int structCount = stream.readInt();

        // structCount is the table's length in bytes, and each entry is two 4-byte ints. For
        // example, 24 gives three entries and cpt 3.
        for (int count = 0; count < structCount; count += 8) {
            id = stream.readInt();
            index = stream.readInt(); // position of the object in the file
            indexesOfName.put(id, index);
            ++cpt;
        }

        this._counter.put(simpleFileName, cpt);

        Map<Integer, GameDataClassDefinition> mapClassDefinitions = new HashMap<Integer, GameDataClassDefinition>();
        this._classes.put(simpleFileName, mapClassDefinitions);
        // The class table follows the index table directly, so the stream must be positioned right
        // after the last entry.
        int classCount = stream.readInt();

        for (int i = 0; i < classCount; i++) {
            classId = stream.readInt();
            this.readClassDefinition(classId, stream, mapClassDefinitions);

        }
    }

    /**
     * The module must have been loaded. Otherwise get on the missing map throws
     * NullPointerException.
     */
    public GameDataClassDefinition getClassDefinition(String module, int classId) {
        return this._classes.get(module).get(classId);
    }

    /**
     * Unboxing the null count of a module that was never loaded throws NullPointerException.
     */
    public int getCount(String module) {
        return this._counter.get(module);
    }

    /**
     * Returns null for an unloaded module, an unknown id, or any read failure, which is logged. T
     * is unchecked, so a wrong type only fails at the caller's assignment.
     */
    public synchronized <T> T getObject(String simpleName, int id) {
        try {
            if (_indexes == null || _indexes.get(simpleName) == null)
                return null;
            Integer index = this._indexes.get(simpleName).get(id);
            if (index == null)
                return null;
            RandomAccessFile randomAccessFile = this._streams.get(simpleName);
            randomAccessFile.seek(index);
            // Each object record starts with its class id, and the definition then reads the
            // fields that follow.
            int classId = randomAccessFile.readInt();
            return this._classes.get(simpleName).get(classId).read(simpleName, randomAccessFile);
        } catch (Exception e) {
            logger.error(new StringBuilder().append("Can't get ").append(simpleName)
                .append(" by id=").append(id).toString(), e);
        }
        return null;
    }

    public synchronized <T> List<T> getObjects(String module) {
        if (_counter == null || _counter.get(module) == null)
            return null;
        Integer counter = this._counter.get(module);
        Map<Integer, GameDataClassDefinition> classe = this._classes.get(module);
        RandomAccessFile file = this._streams.get(module);
        ArrayList<T> result = new ArrayList<T>(counter);
        try {
            // Offset 7 is the end of the header. The objects are stored back to back from there,
            // so they are read in order without the index, and each read leaves the pointer on the
            // next record.
            this._streams.get(module).seek(7);
            int cpt;
            for (cpt = 0; cpt < counter; cpt++) {
                int classId = file.readInt();
                logger.debug("searching gameDataClassDefinition at index " + classId);
                GameDataClassDefinition gameDataClassDefinition = classe.get(classId);
                T read = gameDataClassDefinition.read(module, file);
                if (read != null) {
                    try {
                        // getName is used only for debug logging. Classes without it are skipped
                        // silently.
                        Method m = read.getClass().getDeclaredMethod("getName");
                        logger.debug("Object from module " + module + " found " + m.invoke(read));
                    } catch (Exception e) {
                        // Simply ignore
                    }
                }
                result.add(read);
            }
        } catch (Exception e) {
            logger.error(new StringBuilder().append("Error while reading module ").append(module)
                .toString(), e);
            // Any failure discards the objects read so far.
            return null;
        }
        return result;
    }

    public void close() {
        Map<String, RandomAccessFile> map = _streams;
        for (String simpleName : this._streams.keySet()) {
            RandomAccessFile stream = map.get(simpleName);

            try {
                // A failure on one stream is ignored, so the remaining streams are still closed.
                stream.close();
            } catch (Exception e) {
                // ignore
            }
        }
        // After this, getObject returns null because _indexes is gone, until init opens a file again.
        this._streams = null;
        this._indexes = null;
        this._classes = null;
    }

    /**
     * The record layout is the class name and its package as UTF strings, then a field count, then
     * for each field its UTF name followed by type data that addField reads. readUTF expects the
     * 2-byte length prefix of DataInput.
     */
    private void readClassDefinition(int classId, RandomAccessFile stream,
        Map<Integer, GameDataClassDefinition> classDefinitions) throws IOException,
        SecurityException, NoSuchMethodException {
        int i;
        String fieldName = null;
        String simpleName = stream.readUTF();
        String module = stream.readUTF();
        GameDataClassDefinition definition = new GameDataClassDefinition(module, simpleName);
        int fieldCount = stream.readInt();
        for (i = 0; i < fieldCount; ++i) {
            fieldName = stream.readUTF();
            definition.addField(fieldName, stream);
        }
        classDefinitions.put(classId, definition);
    }

    /**
     * Creates the instance on the first call.
     */
    public static GameDataFileAccessor getInstance() {
        if (_self == null) {
            _self = new GameDataFileAccessor();
        }
        return _self;
    }

    /**
     * For module Servers the path is the install URI followed by /common/Servers.d2o. Failures are
     * logged under the given class's logger instead of being thrown.
     */
    public static void initD2OModule(String module, Class<?> clazz) {
        try {
            GameDataFileAccessor.getInstance().init(
                new URI(new StringBuilder().append(Configuration.getDofusInstallStatic())
                    .append("/common/").append(module).append(".d2o").toString()));
        } catch (Exception e) {
            Logger.getLogger(clazz).error(
                new StringBuilder().append("Cannot init ").append(module).toString(), e);
        }
    }

    /**
     * Loads the Servers module, prints the name of the object returned by
     * Server.getServerById(37), then closes all streams.
     */
    public static void main(String[] args) throws SecurityException, IOException,
            NoSuchMethodException, URISyntaxException, IllegalArgumentException,
            IllegalAccessException, InvocationTargetException, InstantiationException,
            NoSuchFieldException {
        GameDataFileAccessor access = GameDataFileAccessor.getInstance();

        access.init(new URI(new StringBuilder()
            .append(Configuration.getDofusInstallStatic()).append("/common/Servers.d2o")
            .toString()));

        Server s = Server.getServerById(37);
        System.err.println(s.getName());
        
        access.close();
    }
}
