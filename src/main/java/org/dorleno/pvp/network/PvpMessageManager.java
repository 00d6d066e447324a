/*
 * Decodes one incoming network message, dispatches it to the registered handlers, then writes the
 * message back out through pack. handleMessage maps the numeric id to an EnumMessageType and
 * builds an instance of that type's message class by reflection. It reads exactly messageLen bytes
 * into a private buffer and deserializes from that buffer. It then invokes, for each handler, the
 * Method mapped to that type in the inherited handlers map, using persoId from the superclass when
 * packing. addDialogManager pushes one dialog manager into every handler registered at that
 * moment.
 */
package org.dorleno.pvp.network;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInput;
import java.io.DataInputStream;
import java.io.DataOutput;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;

import org.apache.log4j.Logger;
import org.dorleno.enums.EnumMessageType;
import org.dorleno.network.messages.IDialogManager;
import org.dorleno.network.messages.IMessageHandler;
import org.dorleno.network.messages.MessageManager;
import org.dorleno.network.messages.NetworkMessage;

public class PvpMessageManager extends MessageManager {
	
	private final Logger logger = Logger.getLogger(getClass());

	public PvpMessageManager(int persoId) {
		super(persoId);
	}
	
	/**
	 * Only handlers already in the map when this is called receive the manager; handlers added
	 * later do not.
	 */
	public void addDialogManager(IDialogManager pvpDialogManager){
		for (IMessageHandler handler : handlers.keySet()) {
			handler.setDialogManager(pvpDialogManager);
		}
	}

	@Override
	@SuppressWarnings({"unchecked", "rawtypes"})
    public boolean handleMessage(int messageId, int messageLen, DataInput in, DataOutput out) {
		boolean oneFound = false;
		EnumMessageType messageType = EnumMessageType.fromInt(messageId);
		logger.debug("Recieved message id=" + messageId + ", len=" + messageLen + ", found in enum=" + messageType );
		NetworkMessage msg = null;
		try {
			Class<? extends NetworkMessage> messageClass = messageType.getMessageClass();
            // Uses the no-argument constructor even when it is not public, which setAccessible
            // then opens; a message class without one throws and ends in the RuntimeException
            // below.
            Constructor<? extends NetworkMessage> c = messageClass.getDeclaredConstructor();
            c.setAccessible(true);
            msg = c.newInstance();
            msg.reset();
			logger.debug( "=======================================");
			logger.debug( "=== Message : " + messageClass.getSimpleName() + "===");
			logger.debug("=======================================");
			// Copying exactly messageLen bytes first keeps deserialize from reading past this
			// message, and leaves the stream just after it for the handlers that also receive in.
			ByteArrayOutputStream bout = new ByteArrayOutputStream();
			for (int i = 0; i < messageLen; i++) {
				byte readByte = in.readByte();
				logger.trace( String.format("%02x = %d", readByte, readByte));
				bout.write(readByte);
			}
			DataInputStream bin = new DataInputStream(new ByteArrayInputStream(bout.toByteArray()));
			msg.deserialize(bin);
		} catch (Exception e) {
			logger.error("Can't create message for " + messageType, e);
			// A message that cannot be built or decoded aborts the whole call: no handler runs and
			// nothing is written.
			throw new RuntimeException(e);
		}
		// Each handler gets its own try, so one failing invocation is logged and the others still
		// run; oneFound becomes true even if the found method then throws.
		for (IMessageHandler handler : handlers.keySet()) {
			try {
				Method method = handlers.get(handler).get(messageType);
				if(method != null){
					oneFound = true;
					method.invoke(handler, msg, in, out);
				}
			} catch (Exception e) {
				logger.error(e,e);
			}
		}
		if (!oneFound) {
			logger.warn("No handler found for "+ messageType +" message");
		}
		// pack runs whether or not any handler matched; the cast needs out to also be an
		// OutputStream, otherwise the exception is caught and logged like a write failure.
		try {
			msg.pack(getPersoId(), out);
			((OutputStream)out).flush();
		} catch (Exception e) {
			logger.error("Error while writing " + msg.getClass(), e);
		}
		return oneFound;
	}
}
