package org.dorleno.configuration;

import java.io.IOException;
import java.io.RandomAccessFile;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * One field of a class stored in a game data file. Its type is read from the class definition and
 * decides which read method fills the field's value for each object.
 */
public class GameDataField {

	/**
	 * Type codes of a class definition. A list code is followed by the type of its elements; an
	 * object value starts with the class id of its definition in the same file.
	 */
	public static final int TYPE_INT = 1;
	public static final int TYPE_BOOLEAN = 2;
	public static final int TYPE_STRING = 3;
	public static final int TYPE_NUMBER = 4;
	public static final int TYPE_LIST = 5;
	public static final int TYPE_OBJECT = 6;

	public String name;
	/**
	 * Set by readType; one of the read methods below, looked up by name.
	 */
	public Method readData;
	/**
	 * Read methods of the elements of each list level, the outermost first.
	 */
	private List<Method> innerReadMethods = new ArrayList<Method>();

	public GameDataField(String name) {
		this.name = name;
	}

	/**
	 * Reads the type code, plus one more code for each list level.
	 */
	public void readType(RandomAccessFile stream) throws IOException, NoSuchMethodException {
		readData = getReadMethod(stream.readInt(), stream);
	}

	private Method getReadMethod(int type, RandomAccessFile stream) throws IOException, NoSuchMethodException {
		String method;
		switch (type) {
		case TYPE_INT: method = "readInteger"; break;
		case TYPE_BOOLEAN: method = "readBoolean"; break;
		case TYPE_STRING: method = "readString"; break;
		case TYPE_NUMBER: method = "readNumber"; break;
		case TYPE_OBJECT: method = "readObject"; break;
		case TYPE_LIST:
			method = "readList";
			// Reserves this level's slot before recursing, so nested lists take the next indexes.
			// For codes 5, 5, 1 the slots end up as [readList, readInteger].
			innerReadMethods.add(null);
			// Taken before the recursive call, which adds its own slots after this one.
			int level = innerReadMethods.size() - 1;
			innerReadMethods.set(level, getReadMethod(stream.readInt(), stream));
			break;
		default:
			throw new IOException("Unknown type " + type + " of field " + name);
		}
		// Every read method must keep the (String, RandomAccessFile, int) parameters, or this
		// lookup fails with NoSuchMethodException.
		return GameDataField.class.getDeclaredMethod(method, String.class, RandomAccessFile.class, int.class);
	}

	/**
	 * Reached only through reflection by its name string, so renaming it breaks getReadMethod.
	 */
	@SuppressWarnings("unused")
	private Object readInteger(String module, RandomAccessFile file, int level) throws IOException {
		return file.readInt();
	}

	@SuppressWarnings("unused")
	private Object readBoolean(String module, RandomAccessFile file, int level) throws IOException {
		return file.readBoolean();
	}

	@SuppressWarnings("unused")
	private Object readString(String module, RandomAccessFile file, int level) throws IOException {
		// A two-byte length, then modified UTF-8 bytes.
		return file.readUTF();
	}

	@SuppressWarnings("unused")
	private Object readNumber(String module, RandomAccessFile file, int level) throws IOException {
		return file.readDouble();
	}

	/**
	 * A count, then the elements, each read by the method of the next list level.
	 */
	@SuppressWarnings("unused")
	private Object readList(String module, RandomAccessFile file, int level) throws IOException,
			IllegalAccessException, InvocationTargetException {
		// A negative count makes the ArrayList constructor throw IllegalArgumentException.
		int count = file.readInt();
		List<Object> list = new ArrayList<Object>(count);
		// level indexes innerReadMethods; elements are read with level + 1 for any deeper list.
		Method element = innerReadMethods.get(level);
		for (int i = 0; i < count; i++) {
			list.add(element.invoke(this, module, file, level + 1));
		}
		return list;
	}

	@SuppressWarnings("unused")
	private Object readObject(String module, RandomAccessFile file, int level) throws Exception {
		// Each value names its own class, so the elements of one list can be of different classes.
		int classId = file.readInt();
		return GameDataFileAccessor.getInstance().getClassDefinition(module, classId).read(module, file);
	}
}
