/*
 * Base for every handler class: it keeps the character id and a dialog manager, builds the
 * message-type-to-method map by reflection, and frames outgoing packets. registerMethods scans the
 * public methods of the concrete runtime class, so it sees overrides declared in subclasses.
 */
package org.dorleno.network.handlers.foundation;

import java.io.DataOutput;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.dorleno.enums.EnumMessageType;
import org.dorleno.network.handlers.annotations.MessageType;
import org.dorleno.network.messages.IDialogManager;
import org.dorleno.network.messages.IMessageHandler;

public abstract class AbstractMessageHandler implements IMessageHandler {
	private static final int BIT_RIGHT_SHIFT_LEN_PACKET_ID = 2;
	private static final int BIT_MASK = 3;

	/**
	 * Null until setDialogManager is called; getDialogManager returns whatever was last set.
	 */
	private IDialogManager dialogManager;

	private final int persoId;

	protected AbstractMessageHandler(int persoId) {
		super();
		this.persoId = persoId;
	}

	public int getPersoId() {
		return persoId;
	}

	@Override
	public Map<EnumMessageType, Method> registerMethods() {
		Map<EnumMessageType, Method> map = new HashMap<EnumMessageType, Method>();
		// getMethods also returns inherited public methods, so methods like toString are checked
		// too and end with a null type. If two methods carry the same type, the later one in the
		// unordered iteration wins.
		for (Method m : getClass().getMethods()) {
			if (m.isAnnotationPresent(MessageType.class)) {
				EnumMessageType type = m.getAnnotation(MessageType.class)
						.value();
				map.put(type, m);
			} else {
				// Overriding methods lose the annotation: look it up on the superclasses
				EnumMessageType type = null;
				try {

					// When a method is missing from a class higher in the chain (getPersoId has no
					// match on Object, for example), getMethod throws NoSuchMethodException. The
					// exception is swallowed below, and the method is left out of the map.
					type = getMethodClassAnnotationValue(getClass()
							.getSuperclass(), MessageType.class, m);
				} catch (SecurityException e) {
					e.printStackTrace();
				} catch (NoSuchMethodException e) {
				}
				if (type != null) {
					map.put(type, m);
				}
			}

		}
		return map;
	}

	private EnumMessageType getMethodClassAnnotationValue(
			final Class<?> superclass,
			final Class<? extends Annotation> annotation,
			final Method overrideMethod) throws SecurityException,
			NoSuchMethodException {
		Method method = superclass.getMethod(overrideMethod.getName(),
				overrideMethod.getParameterTypes());
		if (method.isAnnotationPresent(annotation)) {
			return method.getAnnotation(MessageType.class).value();
		}
		return (superclass == Object.class) ? null
				: getMethodClassAnnotationValue(superclass.getSuperclass(),
						annotation, overrideMethod);
	}

	// Header: message id shifted left, low bits give the byte count of the length field
	protected static void writePacket(DataOutput out, int messageId,
			byte[] data) throws IOException {
		// Example: 300 bytes gives len 2, a header of (messageId << 2) | 2, then a two-byte length
		// of 300. 70000 bytes gives len 3, then byte 1 and short 4464, since 70000 = 65536 + 4464.
		// An empty array writes only the header.
		int len = computeTypeLen(data.length);
		out.writeShort(subComputeStaticHeader(messageId, len));

		switch (len) {
		case 0:
			return;
		case 1:
			out.writeByte(data.length);
			break;
		case 2:
			out.writeShort(data.length);
			break;
		case 3:
			int low = 0;
			int high = 0;
			high = 0xFF & (data.length >> 16);
			low = 0xFFFF & data.length;
			out.writeByte(high);
			out.writeShort(low);
			break;
		}
		out.write(data, 0, data.length);
	}

	private static int computeTypeLen(int length) {
		if (length > 0xFFFF) {
			return 3;
		} else if (length > 0xFF) {
			return 2;
		} else if (length > 0) {
			return 1;
		} else {
			return 0;
		}
	}

	private static int subComputeStaticHeader(int messageId, int len) {
		return (messageId << BIT_RIGHT_SHIFT_LEN_PACKET_ID) | len;
	}

	@Override
	public void setDialogManager(IDialogManager dialogManager) {
		this.dialogManager = dialogManager;

	}

	public IDialogManager getDialogManager() {
		return dialogManager;
	}

}
