/*
 * Decodes one incoming message and passes it to every registered handler that declared a method
 * for its type. Each handler is stored with the method map that registerMethods returns when the
 * handler is added. handleMessage resolves the type from the id, creates and resets an instance of
 * the message class, and reads exactly messageLen bytes into a buffer. It then deserializes from
 * that buffer, sets this manager's persoId on the message and invokes each matching method
 * reflectively.
 */
package org.dorleno.network.messages;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dorleno.enums.EnumMessageType;

public class MessageManager {
	/**
	 * The value is the map returned when the handler was added. Adding the same handler again
	 * replaces its map.
	 */
	protected Map<IMessageHandler, Map<EnumMessageType, Method>> handlers = new HashMap<IMessageHandler, Map<EnumMessageType, Method>>();
	private final Logger logger = Logger.getLogger(getClass());
	private final int persoId;

	public MessageManager(int persoId) {
		this.persoId = persoId;
	}

	public int getPersoId() {
		return persoId;
	}

	public void addMessageHandler(final IMessageHandler handler){
		handlers.put(handler, handler.registerMethods());
	}

	public void removeMessageHandler(final IMessageHandler handler){
		handlers.remove(handler);
	}

	public boolean handleMessage(final int messageId, final int messageLen, final DataInput in, final DataOutput out){
		boolean oneFound = false;
		// If fromInt returns null, the getMessageClass call below throws inside the try and ends
		// up as a RuntimeException.
		final EnumMessageType messageType = EnumMessageType.fromInt(messageId);
		logger.debug("Recieved message id=" + messageId
				+ ", len=" + messageLen + ", found in enum="
				+ messageType);
		NetworkMessage msg;
		try {
			msg = messageType.getMessageClass()
			.newInstance();
			msg.reset();
			// Copy the payload byte by byte so it can be logged before deserializing
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			logger.debug("##################################################");
			logger.debug("## Message en entrée ");
			logger.debug("##################################################");
			// Reads exactly messageLen bytes, so in is left at whatever follows the payload. A
			// short stream makes readByte throw, and the catch turns that into a RuntimeException.
			for(int i =0; i < messageLen; i++){
				byte readByte = in.readByte();
				logger.debug(String.format("%02x = %d", readByte, readByte));	//$NON-NLS-1$
				bout.write(readByte);
			}
			final DataInputStream bin = new DataInputStream(
					new ByteArrayInputStream(bout.toByteArray()));
			msg.deserialize(bin);
			// Set after deserialize, replacing NetworkMessage's default of -5.
			msg.setPersoId(persoId);	
		} catch (Exception e) {
			logger.error(
					"Can't create message for " + messageType, e);
			// Any failure while creating or decoding stops dispatch: no handler runs and the
			// caller gets an unchecked exception.
			throw new RuntimeException(e);
		}
		// Handlers are tried independently: an exception from one invoke is logged and the
		// remaining handlers still run.
		for(IMessageHandler handler : handlers.keySet()){
			try{
				Method method = handlers.get(handler).get(messageType);
				if(method != null){
					oneFound = true;
					// Handlers also get the raw streams, already positioned after this payload. A
					// method declared with the streams alone gets only them.
					if (method.getParameterCount() == 2)
						method.invoke(handler, in, out);
					else
						method.invoke(handler, msg, in, out);
				}
			} catch (Exception e) {
				logger.error(e, e);
			}
		}	
		// The method returns true as soon as any handler had a method for this type, even if that
		// method threw.
		if(!oneFound){
			logger.warn("No handler found for "+messageType+" message");
		}
		return oneFound;
	}
}
