package org.dorleno.network.types;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

/**
 * Base of the types that messages carry. The type id is written before a type wherever the reader
 * must know which subclass to build (see EnumProtocolType).
 */
public abstract class NetworkType {

	/**
	 * Fixed for the object's life. Containers write it ahead of entries whose subclass the reader
	 * cannot know in advance.
	 */
	private final int typeId;

	protected NetworkType(int typeId) {
		this.typeId = typeId;
	}

	public int getTypeId() {
		return typeId;
	}

	public abstract void reset();

	public abstract void serialize(DataOutput output) throws IOException;

	public abstract void deserialize(DataInput input) throws IOException;
}
