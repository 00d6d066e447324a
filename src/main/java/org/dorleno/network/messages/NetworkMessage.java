/*
 * Base class for binary protocol messages. Subclasses supply reset, serialize and deserialize, and
 * this class frames the serialized bytes into packets. pack serializes into a buffer and logs it.
 * It then writes a short header, the messageId shifted left two bits ORed with a two-bit
 * length-size code, followed by a 0 to 3 byte length and the payload. Finally it flushes and marks
 * latency on the ServerConnection for the given persoId. unpack reads no header and only delegates
 * to deserialize.
 */
package org.dorleno.network.messages;

import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import org.apache.log4j.Logger;
import org.dorleno.network.server.ServerConnection;
import org.dorleno.scrambling.ScramblableElement;

public abstract class NetworkMessage extends ScramblableElement implements INetworkMessage{
	
	/**
	 * The low two header bits hold the length-size code, so the id starts two bits up. BIT_MASK
	 * (3) covers exactly those two bits.
	 */
	public static final int BIT_RIGHT_SHIFT_LEN_PACKET_ID = 2;
	public static final int BIT_MASK = 3;
	
	protected boolean _isInitialized = false;
	private final int messageId;
	/**
	 * Keeps the default -5 until setPersoId is called. MessageManager calls it after
	 * deserializing.
	 */
	private int persoId = -5;
	public int getPersoId() {
		return persoId;
	}
	public void setPersoId(int persoId) {
		this.persoId = persoId;
	}

	protected Logger log = Logger.getLogger(getClass());
	
	protected NetworkMessage(int messageId){
		this.messageId = messageId;
	}

	@Override
	public boolean isInitialized() {
		return _isInitialized;
	}

	
	public final int getMessageId() {
		return messageId;
	}
	
	public abstract void reset();

	public void readExternal(final DataInput in) throws IOException {
		throw new AbstractMethodError("readExternal should be implemented !");
	}

	public void writeExternal(final DataOutput out) throws IOException {
		throw new AbstractMethodError("writeExternal should be implemented !");
	}

	public abstract void serialize(DataOutput out) throws IOException;

	public abstract void deserialize(DataInput in) throws IOException;
	
	/**
	 * Example: id 76 with a 300-byte payload gives code 2 and header 76<<2|2 = 306, written as a
	 * short, then 300 as a short, then the 300 bytes. writeShort keeps 16 bits, so only ids up to
	 * 16383 fit in the header.
	 */
	public static void writePacket(DataOutput out, int messageId, byte[] data) throws IOException{
		int header = 0;

		int dataLength = data.length;

		int sizeHigh = 0;
		int sizeLow = 0;

		int typeOfLen = computeTypeLen(dataLength);

		header = subComputeStaticHeader(messageId, typeOfLen);

		out.writeShort(header);

		switch (typeOfLen) {
		case 0:
			// An empty payload ends after the header, with no length field and no data.
			return;
		case 1:
			out.writeByte(dataLength);
			break;
		case 2:
			out.writeShort(dataLength);
			break;
		case 3:
			// Code 3 writes a 24-bit length as the high byte and then the low short. For example,
			// 70000 = 0x011170 gives byte 0x01 and short 0x1170.
			sizeHigh = dataLength >> 16 & 255;
			sizeLow = dataLength & 65535;
			out.writeByte(sizeHigh);
			out.writeShort(sizeLow);
			break;
		}
		out.write(data, 0, dataLength);

	}

	/**
	 * The persoId parameter only selects the ServerConnection whose latency mark is set. It does
	 * not change this message's persoId field.
	 */
	public void pack(int persoId, DataOutput out) throws IOException{
		// 700 is only the initial capacity; the buffer grows as needed.
		ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(700);
		DataOutputStream dataout = new DataOutputStream(byteArrayOutputStream);
		serialize(dataout);
		dataout.close();
		byte[] byteArray = byteArrayOutputStream.toByteArray();
		log.debug("-------------------------------------------");
		log.debug("---- Nouveau message : "+this.getClass().getSimpleName()+"- ID="+this.getMessageId());
		log.debug("-------------------------------------------");
		int typeOfLen = computeTypeLen(byteArray.length);
		log.debug("MessageID = " + this.getMessageId() );
		log.debug("packetID " + subComputeStaticHeader(this.getMessageId(), typeOfLen));
		log.debug(String.format("Length %02x = %d", byteArray.length, byteArray.length));
		for(int i =0; i < byteArray.length; i++){
			byte readByte = byteArray[i];
			log.debug(String.format("%02x = %d", readByte, readByte));	//$NON-NLS-1$
		}
		writePacket(out, this.getMessageId(), byteArray);
		((OutputStream) out).flush();
		// The latency mark is set only after the flush, and is skipped when no connection is found
		// for the persoId.
		ServerConnection currentServerConnection = ServerConnection.getCurrentServerConnection(persoId);
		if(currentServerConnection != null){
			currentServerConnection.setLatencyTop();	
		}
		Logger.getLogger(NetworkMessage.class)
		.debug("Message flushed"); //$NON-NLS-1$
	}

	/**
	 * persoId is ignored and no header or length is read, so in must already be positioned at the
	 * payload.
	 */
	public void unpack(DataInput in, int persoId) throws IOException {

		deserialize(in);
	}

	/**
	 * Picks the length field size: 0 bytes for empty, 1 up to 255, 2 up to 65535, else 3. For
	 * example, 255 gives 1 and 256 gives 2.
	 */
	private static int computeTypeLen(int len) {
		return (len > 65535) ? 3 : (len > 255) ? 2 : (len > 0) ? 1 : 0;
	}

	/**
	 * Shift binds tighter than OR, so this is (messageId << 2) | typeLen. For example, id 6127
	 * with code 1 gives 24509.
	 */
	private static int subComputeStaticHeader(int messageId, int typeLen) {
		return messageId << BIT_RIGHT_SHIFT_LEN_PACKET_ID | typeLen;
	}
}
