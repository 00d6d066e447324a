/*
 * Runtime-retained marker tying a handler method to the one message type it handles.
 */
package org.dorleno.network.handlers.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

import org.dorleno.enums.EnumMessageType;

@Retention(RetentionPolicy.RUNTIME)
public @interface MessageType {
	public EnumMessageType value();
}
