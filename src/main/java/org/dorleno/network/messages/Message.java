/*
 * Empty marker interface at the root of the message type hierarchy.
 */
package org.dorleno.network.messages;

public interface Message {

}
