/*
 * Compass update message (protocol id 5591) carrying a type and a world X/Y position. serialize
 * writes a 5-byte body: type as one byte, then worldX and worldY as two-byte shorts. deserialize
 * reads them back in that same order. Both directions throw Error when a coordinate lies outside
 * -255..255, and reading also rejects a negative type.
 */
package org.dorleno.network.messages.game.atlas.compass;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

public class CompassUpdateMessage extends NetworkMessage implements INetworkMessage {
	// protocol
	public static final int          protocolId = 5591;
	// variables
	public int                       type       = 0;
	public int                       worldX     = 0;
	public int                       worldY     = 0;

	public CompassUpdateMessage() {
		this(protocolId);
	}
	protected CompassUpdateMessage(int id) {
		super(id);
	}
	/**
	 * Protected, like the id-only constructor, so a subclass can send the same three fields under
	 * another protocol id.
	 */
	protected CompassUpdateMessage(int id,
			int newType,
			int newWorldX,
			int newWorldY) {
		super(id);
		type = newType;
		worldX = newWorldX;
		worldY = newWorldY;
	}

	@Override
	public void reset() {
		type = 0;
		worldX = 0;
		worldY = 0;

	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// Only the low 8 bits of type are written.
		output.writeByte(type);
		if (worldX < -255 || worldX > 255) throw new Error("Forbidden value ("
				+ worldX + ") on element worldX.");
		output.writeShort(worldX);
		if (worldY < -255 || worldY > 255) throw new Error("Forbidden value ("
				+ worldY + ") on element worldY.");
		output.writeShort(worldY);

	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		// readByte is signed, so any byte of 0x80 or more gives a negative type and fails the
		// check below.
		type = input.readByte();
		if (type < 0) throw new Error("Forbidden value (" + type
				+ ") on element of CompassUpdateMessage.type.");
		worldX = input.readShort();
		if (worldX < -255 || worldX > 255) throw new Error("Forbidden value ("
				+ worldX + ") on element of CompassUpdateMessage.worldX.");
		worldY = input.readShort();
		if (worldY < -255 || worldY > 255) throw new Error("Forbidden value ("
				+ worldY + ") on element of CompassUpdateMessage.worldY.");
	}
}
