/*
 * A message that exposes the numeric id that identifies it in packet headers.
 */
package org.dorleno.network.messages;

public interface IdentifiedMessage extends Message {
	int getMessageId();
}
