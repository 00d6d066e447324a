package org.dorleno.network.server;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.net.Socket;
import java.util.HashMap;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dorleno.enums.EnumMessageType;
import org.dorleno.logic.approach.frames.GameApproachMessageHandler;
import org.dorleno.logic.game.common.frames.PlayedCharacterUpdatesFrame;
import org.dorleno.logic.game.roleplay.frames.FightContextFrame;
import org.dorleno.logic.game.roleplay.frames.RoleplayContextFrame;
import org.dorleno.network.handlers.impl.basic.HandShakeMessageHandler;
import org.dorleno.network.messages.IMessageHandler;
import org.dorleno.network.messages.MessageManager;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.messages.connection.SelectedServerDataMessage;

/**
 * The connection of one character to the login server or to a game server. A reader thread takes
 * each frame as NetworkMessage.writePacket writes it and hands it to the handlers; messages go
 * out through injectMessage or through the stream the handlers get. The second argument of
 * injectMessage, addHandler and removeHandler is not used by this connection.
 */
public class ServerConnection {

	private static final Logger logger = Logger.getLogger(ServerConnection.class);
	/**
	 * The current connection of each character.
	 */
	private static final Map<Integer, ServerConnection> connections = new HashMap<Integer, ServerConnection>();

	private final int persoId;
	private final Socket socket;
	private final DataInputStream in;
	private final DataOutputStream out;
	private final MessageManager messageManager;
	private long latencyTop;

	private ServerConnection(int persoId, String host, int port) throws IOException {
		this.persoId = persoId;
		socket = new Socket(host, port);
		in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
		messageManager = new MessageManager(persoId);
	}

	/**
	 * Opens the connection with its handlers, makes it the character's current one and starts
	 * reading.
	 */
	public static ServerConnection connect(int persoId, String host, int port, IMessageHandler... handlers) throws IOException {
		ServerConnection connection = new ServerConnection(persoId, host, port);
		for (IMessageHandler handler : handlers) {
			connection.messageManager.addMessageHandler(handler);
		}
		// The map is shared by callers and by every reader thread, so each access locks it. A new
		// connection replaces the character's previous one, which is not closed here.
		synchronized (connections) {
			connections.put(persoId, connection);
		}
		// The handlers are added and the map entry is set before the reader starts, so the first
		// message reaches every handler and getCurrentServerConnection already returns this
		// connection.
		Thread reader = new Thread(connection::read, "Reader of " + persoId + " from " + host + ":" + port);
		reader.start();
		logger.info("Connected to " + host + ":" + port);
		return connection;
	}

	/**
	 * Connects to the game server that the login server chose, with the handlers of the game.
	 */
	public static void connectGameServerConnection(int persoId, SelectedServerDataMessage msg) throws IOException {
		connect(persoId, msg.address, msg.port, new HandShakeMessageHandler(persoId), new GameApproachMessageHandler(persoId, msg),
				new PlayedCharacterUpdatesFrame(persoId), new FightContextFrame(persoId), new RoleplayContextFrame(persoId));
	}

	public static ServerConnection getCurrentServerConnection(int persoId) {
		synchronized (connections) {
			return connections.get(persoId);
		}
	}

	private void read() {
		try {
			while (true) {
				int header = in.readUnsignedShort();
				// The high bits of the header hold the message id. The low bits, under BIT_MASK,
				// give how many bytes the length field takes: 0 to 3.
				int messageId = header >> NetworkMessage.BIT_RIGHT_SHIFT_LEN_PACKET_ID;
				int length;
				switch (header & NetworkMessage.BIT_MASK) {
				case 0: length = 0; break;
				case 1: length = in.readUnsignedByte(); break;
				case 2: length = in.readUnsignedShort(); break;
				// A 3-byte length is read as one byte shifted left by 16, then a short. For
				// example, 0x01 then 0x0010 gives 65552.
				default: length = in.readUnsignedByte() << 16 | in.readUnsignedShort(); break;
				}
				if (EnumMessageType.fromInt(messageId) == null) {
					logger.warn("Unknown message id " + messageId + ", " + length + " bytes skipped");
					// Exactly length bytes are skipped, so the next read starts on the next
					// header.
					in.readFully(new byte[length]);
					continue;
				}
				try {
					// Locking on messageManager keeps addHandler and removeHandler, called from
					// other threads, from changing the handlers during a dispatch.
					synchronized (messageManager) {
						messageManager.handleMessage(messageId, length, in, out);
					}
				} catch (RuntimeException e) {
					// A failing handler is logged, and the loop goes on reading instead of ending
					// the connection.
					logger.error("Message " + messageId + " not handled", e);
				}
			}
		} catch (IOException e) {
			// Any IOException, including end of stream when the socket closes, ends the loop. The
			// finally block then removes and closes this connection.
			logger.info("Connection closed: " + e);
		} finally {
			try {
				disconnect();
			} catch (IOException e) {
				logger.error(e, e);
			}
		}
	}

	public void injectMessage(NetworkMessage message, boolean unused) {
		try {
			// Locking on out keeps frames packed by different threads from interleaving. Send
			// errors are logged, not thrown.
			synchronized (out) {
				message.pack(persoId, out);
			}
		} catch (IOException e) {
			logger.error("Cannot send " + message.getClass().getSimpleName(), e);
		}
	}

	public void addHandler(IMessageHandler handler, boolean unused) {
		synchronized (messageManager) {
			messageManager.addMessageHandler(handler);
		}
	}

	public void removeHandler(IMessageHandler handler, boolean unused) {
		synchronized (messageManager) {
			messageManager.removeMessageHandler(handler);
		}
	}

	/**
	 * Closes the socket; the reader ends.
	 */
	public void disconnect() throws IOException {
		synchronized (connections) {
			// Removing with both key and value leaves the entry alone when a newer connection has
			// already replaced this one.
			connections.remove(persoId, this);
		}
		socket.close();
	}

	/**
	 * Marks the time of the last message sent.
	 */
	public void setLatencyTop() {
		latencyTop = System.currentTimeMillis();
	}
}
