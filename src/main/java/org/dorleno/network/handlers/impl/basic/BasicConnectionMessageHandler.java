/*
 * Concrete login-phase handler for one character. It answers the hello with an identification
 * built from that character's configuration, picks a game server from the server list, and on
 * server data switches from the login connection to a game-server connection. Failures close the
 * connection, and a ban or a wrong version also ends the process. Handlers with nothing to do just
 * return false, as do all the others.
 */
package org.dorleno.network.handlers.impl.basic;

import com.bratenor.dofus.datacenter.servers.Server;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.apache.commons.configuration.SubnodeConfiguration;
import org.apache.log4j.Logger;
import org.dorleno.configuration.Configuration;
import org.dorleno.enums.ServerStatusEnum;
import org.dorleno.gui.GuiFacade;
import org.dorleno.logic.common.PlayerManager;
import org.dorleno.network.handlers.foundation.AbstractConnectHandler;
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
import org.dorleno.network.server.ServerConnection;
import org.dorleno.network.types.connection.GameServerInformations;
import org.dorleno.network.types.version.Version;
import org.dorleno.toolkit.Toolkit;

public class BasicConnectionMessageHandler extends AbstractConnectHandler {
	private final Logger logger = Logger.getLogger(getClass());

	public BasicConnectionMessageHandler(int persoId) {
		super(persoId);
	}

	@Override
	public boolean helloConnect(HelloConnectMessage msg, DataInput in,
			DataOutput out) throws IOException {

		// The version fields come from the character's ini "version" section; getInt without a
		// default throws if a key is missing.
		SubnodeConfiguration sectionVersion = Configuration
				.getIniConfiguration(getPersoId()).getSection("version");
		Version version = new Version(sectionVersion.getInt("major"),
				sectionVersion.getInt("minor"), sectionVersion.getInt("revision"),
				sectionVersion.getInt("buildType"));

		SubnodeConfiguration sectionUser = Configuration
				.getIniConfiguration(getPersoId()).getSection("user");

		String userName = sectionUser.getString("name");

		// The password is read from the general configuration, not the ini "user" section, and it
		// is sent only after cipherString combines it with the key carried in the hello.
		String password = Configuration.getConfiguration(getPersoId())
				.getPassword();
		Boolean autoSelectServer = sectionUser.getBoolean("autoSelectServer",
				false);
		logger.debug("user: " + userName);
		logger.debug("autoSelectServer: " + autoSelectServer);
		IdentificationMessage ident = new IdentificationMessage(version,
				userName, Toolkit.cipherString(password, msg.key),
				autoSelectServer);
		// The reply goes out on the stream paired with the one the hello came from; packing takes
		// the character id as well as the stream.
		ident.pack(getPersoId(), out);
		return false;
	}

	@Override
	public boolean identification(IdentificationMessage msg, DataInput in,
			DataOutput out) {
		return false;
	}

	@Override
	public boolean identificationAccountForce(
			IdentificationAccountForceMessage msg, DataInput in, DataOutput out) {
		return false;
	}

	@Override
	public boolean identificationAccountForceWithServerId(
			IdentificationAccountForceWithServerIdMessage msg, DataInput in,
			DataOutput out) {
		return false;
	}

	@Override
	public boolean identificationFailed(IdentificationFailedMessage msg,
			DataInput in, DataOutput out) throws IOException {
		// The connection is closed first, then the reason is logged and the GUI error is shown.
		ServerConnection.getCurrentServerConnection(getPersoId()).disconnect();
		this.logger.fatal("Identification failed cause " + msg.reason);
		GuiFacade.getInstance(getPersoId()).getGui().error(
				"Identification \u00e9chou\u00e9e");
		return false;
	}

	@Override
	public boolean identificationFailedBanned(
			IdentificationFailedBannedMessage msg, DataInput in, DataOutput out)
			throws IOException {
		this.logger
				.fatal("Identification failed because you have been banned for "
						+ msg.duration);
		ServerConnection.getCurrentServerConnection(getPersoId()).disconnect();
		// The server's reason code becomes the process exit status, so the return below is never
		// reached.
		System.exit(msg.reason);
		return false;
	}

	@Override
	public boolean identificationFailedForBadVersion(
			IdentificationFailedForBadVersionMessage msg, DataInput in,
			DataOutput out) throws IOException {
		this.logger
				.fatal("Identification failed because of a wrong version : expected "
						+ msg.requiredVersion);
		ServerConnection.getCurrentServerConnection(getPersoId()).disconnect();
		// As with a ban, the process exits with the server's reason code once the connection is
		// closed.
		System.exit(msg.reason);
		return false;
	}

	@Override
	public boolean identificationMessageWithServerId(
			IdentificationMessageWithServerIdMessage msg, DataInput in,
			DataOutput out) {
		logger.info(Toolkit.toString(msg));
		return false;
	}

	@Override
	public boolean identificationSuccess(IdentificationSuccessMessage msg,
			DataInput in, DataOutput out) throws IOException {
		logger.info(Toolkit.toString(msg));
		return false;
	}

	@Override
	public boolean selectedServerData(SelectedServerDataMessage msg,
			DataInput in, DataOutput out) throws IOException {
		// The chosen server is stored in the PlayerManager singleton before any connection change,
		// so it is set before the game connection opens.
		Server serverById = Server.getServerById(msg.serverId);
		PlayerManager.getInstance().setServer(serverById);
		String serverName = serverById.getName();
		logger.info("Serveur selected " + serverName);
		logger.debug("disconnecting from login server");
		// Order matters: the login connection is closed first, then the game connection is opened
		// from the whole message, ticket included.
		ServerConnection.getCurrentServerConnection(getPersoId()).disconnect();
		logger.debug("connecting to game server " + serverName
				+ " with ticket " + msg.ticket);
		ServerConnection.connectGameServerConnection(getPersoId(), msg);
		return false;
	}

	@Override
	public boolean selectedServerRefused(SelectedServerRefusedMessage msg,
			DataInput in, DataOutput out) {
		return false;
	}

	@Override
	public boolean serverSelection(ServerSelectionMessage msg, DataInput in,
			DataOutput out) throws IOException {
		logger.debug("Server selected : " + msg.serverId);
		return false;
	}

	@Override
	public boolean serverStatusUpdate(ServerStatusUpdateMessage msg,
			DataInput in, DataOutput out) {
		// Only logs; a status change does not trigger a new selection.
		logger.debug("[" + msg.server.id + "] Status changed to "
				+ msg.server.status + ".");
		return false;
	}

	@Override
	public boolean serversList(ServersListMessage msg, DataInput in,
			DataOutput out) throws IOException {

		// Selects the first online server holding at least one character
		for (GameServerInformations infos : msg.getServers()) {
			logger.info("Server id = " + infos.id + " - Nombre de perso : "
					+ infos.charactersCount + ", Status : " + infos.status
					+ ", Completion : " + infos.completion);
			// Example: with servers A (offline, 3 characters), B (online, 0) and C (online, 2),
			// only C is selected. If no server matches, nothing is sent.
			if (infos.status == ServerStatusEnum.ONLINE && infos.charactersCount > 0) {
				ServerSelectionMessage message = new ServerSelectionMessage(
						infos.id);
				// The break keeps this to one selection even when several servers match.
				message.pack(getPersoId(), out);
				break;
			}

		}

		return false;
	}
}
