/*
 * Declares one abstract handler per login-phase message (hello, identification outcomes, server
 * list, status and selection), each tagged with its message type so that registerMethods in the
 * base class can map types to methods by reflection. Subclasses override these methods, and an
 * override does not carry the annotation, so the base class finds the type by looking up the same
 * signature on the superclasses; the tag must therefore stay here. Every handler receives the
 * parsed message plus the connection's input and output streams, and the subclass writes its
 * replies to the output.
 */
package org.dorleno.network.handlers.foundation;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.enums.EnumMessageType;
import org.dorleno.network.handlers.annotations.MessageType;
import org.dorleno.network.messages.connection.HelloConnectMessage;
import org.dorleno.network.messages.connection.IdentificationAccountForceMessage;
import org.dorleno.network.messages.connection.IdentificationAccountForceWithServerIdMessage;
import org.dorleno.network.messages.connection.IdentificationFailedBannedMessage;
import org.dorleno.network.messages.connection.IdentificationFailedForBadVersionMessage;
import org.dorleno.network.messages.connection.IdentificationFailedMessage;
import org.dorleno.network.messages.connection.IdentificationMessage;
import org.dorleno.network.messages.connection.IdentificationMessageWithServerIdMessage;
import org.dorleno.network.messages.connection.IdentificationSuccessMessage;
import org.dorleno.network.messages.connection.SelectedServerDataMessage;
import org.dorleno.network.messages.connection.SelectedServerRefusedMessage;
import org.dorleno.network.messages.connection.ServerSelectionMessage;
import org.dorleno.network.messages.connection.ServerStatusUpdateMessage;
import org.dorleno.network.messages.connection.ServersListMessage;

/**
 * Adds no state; the character id goes straight to the base class, which keeps it for the
 * per-character lookups the subclass makes.
 */
public abstract class AbstractConnectHandler extends AbstractMessageHandler {

	protected AbstractConnectHandler(int persoId) {
		super(persoId);
	}

	/**
	 * Renaming an override or changing its parameter types breaks the superclass lookup, which
	 * matches by name and exact parameter types; the handler then silently drops out of the map.
	 */
	@MessageType(EnumMessageType.HelloConnect)
	public abstract boolean helloConnect(HelloConnectMessage msg,
			DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.IdentificationAccountForce)
	public abstract boolean identificationAccountForce(
			IdentificationAccountForceMessage msg, DataInput in, DataOutput out)
			throws IOException;

	@MessageType(EnumMessageType.IdentificationAccountForceWithServerId)
	public abstract boolean identificationAccountForceWithServerId(
			IdentificationAccountForceWithServerIdMessage msg, DataInput in,
			DataOutput out) throws IOException;

	@MessageType(EnumMessageType.IdentificationFailedBanned)
	public abstract boolean identificationFailedBanned(
			IdentificationFailedBannedMessage msg, DataInput in, DataOutput out)
			throws IOException;

	@MessageType(EnumMessageType.IdentificationFailedForBadVersion)
	public abstract boolean identificationFailedForBadVersion(
			IdentificationFailedForBadVersionMessage msg, DataInput in,
			DataOutput out) throws IOException;

	@MessageType(EnumMessageType.IdentificationFailed)
	public abstract boolean identificationFailed(IdentificationFailedMessage msg,
			DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.Identification)
	public abstract boolean identification(IdentificationMessage msg,
			DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.IdentificationMessageWithServerId)
	public abstract boolean identificationMessageWithServerId(
			IdentificationMessageWithServerIdMessage msg, DataInput in, DataOutput out)
			throws IOException;

	@MessageType(EnumMessageType.IdentificationSuccess)
	public abstract boolean identificationSuccess(
			IdentificationSuccessMessage msg, DataInput in, DataOutput out)
			throws IOException;

	/**
	 * The subclass closes the current connection here and then opens the game-server connection.
	 */
	@MessageType(EnumMessageType.SelectedServerData)
	public abstract boolean selectedServerData(SelectedServerDataMessage msg,
			DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.SelectedServerRefused)
	public abstract boolean selectedServerRefused(
			SelectedServerRefusedMessage msg, DataInput in, DataOutput out)
			throws IOException;

	@MessageType(EnumMessageType.ServerSelection)
	public abstract boolean serverSelection(ServerSelectionMessage msg,
			DataInput in, DataOutput out) throws IOException;

	/**
	 * The subclass answers this one by writing a server selection to out, so out has to be the
	 * stream back to the same server.
	 */
	@MessageType(EnumMessageType.ServersList)
	public abstract boolean serversList(ServersListMessage msg, DataInput in,
			DataOutput out) throws IOException;

	@MessageType(EnumMessageType.ServerStatusUpdate)
	public abstract boolean serverStatusUpdate(ServerStatusUpdateMessage msg,
			DataInput in, DataOutput out) throws IOException;

}
