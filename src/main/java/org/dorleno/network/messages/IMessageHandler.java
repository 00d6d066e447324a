/*
 * Handler contract: registerMethods maps message types to the methods that MessageManager invokes
 * reflectively.
 */
package org.dorleno.network.messages;

import java.lang.reflect.Method;
import java.util.Map;

import org.dorleno.enums.EnumMessageType;

public interface IMessageHandler {
	
	public Map<EnumMessageType, Method> registerMethods();
	public void setDialogManager(IDialogManager dialogManager);
}
