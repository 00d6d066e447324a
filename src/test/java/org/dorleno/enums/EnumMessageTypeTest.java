/*
 * For each EnumMessageType constant, builds its message class through the public no-argument
 * constructor and checks that the instance reports the constant's id and that fromInt maps that id
 * back to the same constant.
 */
package org.dorleno.enums;

import static org.junit.Assert.*;

import org.dorleno.network.messages.NetworkMessage;
import org.junit.Test;

public class EnumMessageTypeTest {

	@Test
	public void everyConstantBuildsItsClassWithItsId() throws Exception {
		for (EnumMessageType type : EnumMessageType.values()) {
			NetworkMessage msg = type.getMessageClass().getConstructor().newInstance();
			assertEquals(type.name(), type.getValue(), msg.getMessageId());
			assertSame(type, EnumMessageType.fromInt(type.getValue()));
		}
	}
}
