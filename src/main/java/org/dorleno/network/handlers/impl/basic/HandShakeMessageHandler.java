/*
 * Checks the server's protocol build against the fixed build 1264 and logs login-queue progress;
 * notification lists are accepted and ignored.
 */
package org.dorleno.network.handlers.impl.basic;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.log4j.Logger;
import org.dorleno.enums.EnumMessageType;
import org.dorleno.network.handlers.annotations.MessageType;
import org.dorleno.network.handlers.foundation.AbstractMessageHandler;
import org.dorleno.network.messages.game.context.notification.NotificationListMessage;
import org.dorleno.network.messages.handshake.ProtocolRequired;
import org.dorleno.network.messages.queues.LoginQueueStatusMessage;
import org.dorleno.network.messages.queues.QueueStatusMessage;

public class HandShakeMessageHandler extends AbstractMessageHandler {
	
	private final Logger logger = Logger.getLogger(getClass());

	public HandShakeMessageHandler(int persoId) {
		super(persoId);
	}

	@MessageType(EnumMessageType.ProtocolRequired)
	public boolean protocolRequired(ProtocolRequired msg, DataInput in, DataOutput out) throws IOException {
		
		// Example: a required build of 1265 logs and exits with status 1, while a required build
		// of 1264 or lower passes on.
		if (msg.requiredVersion > 1264) {
			logger.fatal(
					"Current protocol build is 1264"
					+ ", required build is " + msg.requiredVersion + ".");
			System.exit(1);
		}
		
		// A server whose current build is below 1264 is only logged, so the session carries on
		// despite the fatal level.
		if (msg.currentVersion < 1264) {
			logger.fatal(
					"Current protocol build is 1264 is too new for the server version (" + msg.currentVersion
					+ ").");
		}

		return false;
	}
	
	@MessageType(EnumMessageType.LoginQueueStatus)
	public boolean loginQueueStatus(LoginQueueStatusMessage msg, DataInput in, DataOutput out) throws IOException {
		// Logged as position/total, for example 3/120; the queue messages get no reply.
		logger.info("File d'attente position "+msg.position+"/"+msg.total);
		return false;
	}
	
	@MessageType(EnumMessageType.QueueStatus)
	public boolean queueStatus(QueueStatusMessage msg, DataInput in, DataOutput out) throws IOException {
		logger.info("File d'attente position "+msg.position+"/"+msg.total);
		return false;
	}
	
	@MessageType(EnumMessageType.NotificationList)
	public boolean notificationList(NotificationListMessage msg, DataInput in, DataOutput out) throws IOException {
		return false;
	}
}
