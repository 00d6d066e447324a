/*
 * Callback contract through which a handler can ask its owner to disconnect.
 */
package org.dorleno.network.messages;

public interface IDialogManager {
	
	void disconnect();

}
