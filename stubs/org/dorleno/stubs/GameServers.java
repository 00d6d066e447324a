package org.dorleno.stubs;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.UUID;

import org.dorleno.enums.EnumMessageType;
import org.dorleno.enums.ServerStatusEnum;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.messages.authorized.ConsoleCommandsListMessage;
import org.dorleno.network.messages.connection.HelloConnectMessage;
import org.dorleno.network.messages.connection.IdentificationFailedMessage;
import org.dorleno.network.messages.connection.IdentificationMessage;
import org.dorleno.network.messages.connection.IdentificationSuccessMessage;
import org.dorleno.network.messages.connection.SelectedServerDataMessage;
import org.dorleno.network.messages.connection.SelectedServerRefusedMessage;
import org.dorleno.network.messages.connection.ServerSelectionMessage;
import org.dorleno.network.messages.connection.ServersListMessage;
import org.dorleno.network.messages.game.approach.AuthenticationTicketAcceptedMessage;
import org.dorleno.network.messages.game.approach.AuthenticationTicketMessage;
import org.dorleno.network.messages.game.approach.AuthenticationTicketRefusedMessage;
import org.dorleno.network.messages.game.approach.HelloGameMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedErrorMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedForceMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedForceReadyMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedSuccessMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectionMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListRequestMessage;
import org.dorleno.network.messages.game.character.stats.CharacterLevelUpMessage;
import org.dorleno.network.messages.game.character.stats.CharacterStatsListMessage;
import org.dorleno.network.messages.game.context.GameContextCreateMessage;
import org.dorleno.network.messages.game.context.GameContextCreateRequestMessage;
import org.dorleno.network.messages.game.context.roleplay.CurrentMapMessage;
import org.dorleno.network.messages.game.context.roleplay.MapComplementaryInformationsDataMessage;
import org.dorleno.network.messages.game.context.roleplay.MapInformationsRequestMessage;
import org.dorleno.network.messages.game.context.roleplay.death.GameRolePlayGameOverMessage;
import org.dorleno.network.messages.game.context.roleplay.death.GameRolePlayPlayerLifeStatusMessage;
import org.dorleno.network.messages.game.context.roleplay.spell.SpellUpgradeFailureMessage;
import org.dorleno.network.messages.game.context.roleplay.stats.StatsUpgradeResultMessage;
import org.dorleno.network.messages.game.friend.FriendsGetListMessage;
import org.dorleno.network.messages.game.friend.FriendsListMessage;
import org.dorleno.network.messages.game.friend.IgnoredGetListMessage;
import org.dorleno.network.messages.game.friend.IgnoredListMessage;
import org.dorleno.network.messages.game.initialization.SetCharacterRestrictionsMessage;
import org.dorleno.network.messages.game.inventory.items.InventoryContentMessage;
import org.dorleno.network.messages.game.inventory.spells.SpellListMessage;
import org.dorleno.network.messages.game.startup.StartupActionFinishedMessage;
import org.dorleno.network.messages.game.startup.StartupActionsExecuteMessage;
import org.dorleno.network.messages.handshake.ProtocolRequired;
import org.dorleno.network.messages.queues.LoginQueueStatusMessage;
import org.dorleno.network.messages.queues.QueueStatusMessage;
import org.dorleno.network.messages.server.basic.SystemMessageDisplayMessage;
import org.dorleno.network.types.connection.GameServerInformations;
import org.dorleno.network.types.game.character.characteristic.CharacterCharacteristicsInformations;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayActorInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayCharacterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayGroupMonsterInformations;
import org.dorleno.network.types.game.context.roleplay.MonsterInGroupInformations;
import org.dorleno.network.types.game.data.items.ObjectItem;
import org.dorleno.network.types.game.data.items.SpellItem;
import org.dorleno.toolkit.Toolkit;

/**
 * Stand-in for the game's login server and game server: both listen on loopback, on the ports
 * given as arguments, and know one account and its one character on server 37. They answer what
 * the bot sends. Events that only a server starts are sent when one of the commands below is typed
 * on standard input; a command for a server no client is connected to waits for its next client.
 *
 * Usage: GameServers <loginPort> <gamePort>
 */
public class GameServers {

	public static final String ACCOUNT = "dorleno";
	public static final String PASSWORD = "secret";
	public static final int SERVER_ID = 37;
	public static final int MAP_ID = 10;

	static final String COMMANDS = String.join("\n",
			"protocol <build>           the protocol build the login server requires",
			"loginqueue <pos> <total>   a place in the login queue",
			"queue <pos> <total>        a place in the game server's queue",
			"startup                    the next character list asks for startup actions",
			"force                      the game server selects the character",
			"system <msgId> [param...]  a system message (info message 40000 + msgId)",
			"commands <name>...         the console commands list",
			"energy <points>            a stats list with these energy points",
			"dishonor <points>          a stats list with this dishonour",
			"levelup <level>            the character reaches this level",
			"boost <points>             a stats upgrade result (0: failed)",
			"spellfail                  a spell upgrade failure",
			"restrictions               the character's restrictions",
			"life <state>               the character's life state",
			"gameover                   game over");

	/** One side of a connection: frames in, frames out. */
	class Client {
		final Socket socket;
		final DataInputStream in;
		final DataOutputStream out;

		Client(Socket socket) throws IOException {
			this.socket = socket;
			in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
			out = new DataOutputStream(new BufferedOutputStream(socket.getOutputStream()));
		}

		synchronized void send(NetworkMessage message) {
			try {
				message.pack(-1, out);
			} catch (IOException e) {
				System.out.println("cannot send " + message.getClass().getSimpleName() + ": " + e);
			}
		}

		/** The next message of the client, or null at the end of the connection. */
		NetworkMessage receive() throws Exception {
			int header;
			try {
				header = in.readUnsignedShort();
			} catch (IOException e) {
				return null;
			}
			int length;
			switch (header & NetworkMessage.BIT_MASK) {
			case 0: length = 0; break;
			case 1: length = in.readUnsignedByte(); break;
			case 2: length = in.readUnsignedShort(); break;
			default: length = in.readUnsignedByte() << 16 | in.readUnsignedShort(); break;
			}
			byte[] payload = new byte[length];
			in.readFully(payload);
			NetworkMessage message = EnumMessageType.fromInt(header >> NetworkMessage.BIT_RIGHT_SHIFT_LEN_PACKET_ID).getMessageClass()
					.getConstructor().newInstance();
			message.deserialize(new DataInputStream(new ByteArrayInputStream(payload)));
			System.out.println((socket.getLocalPort() == login.getLocalPort() ? "login" : "game") + " <- "
					+ message.getClass().getSimpleName() + " " + Toolkit.toString(message));
			return message;
		}
	}

	private final ServerSocket login;
	private final ServerSocket game;
	private Client loginClient;
	private Client gameClient;
	private final List<NetworkMessage> pendingLogin = new ArrayList<NetworkMessage>();
	private final List<NetworkMessage> pendingGame = new ArrayList<NetworkMessage>();
	private final List<String> tickets = new ArrayList<String>();
	private boolean startupActions;
	final CharacterBaseInformations character = new CharacterBaseInformations();
	final CharacterCharacteristicsInformations stats = new CharacterCharacteristicsInformations();

	public GameServers(int loginPort, int gamePort) throws IOException {
		InetAddress loopback = InetAddress.getLoopbackAddress();
		login = new ServerSocket(loginPort, 5, loopback);
		game = new ServerSocket(gamePort, 5, loopback);
		character.id = 1001;
		character.name = "Gardien";
		character.level = 2;
		character.breed = 1;
		character.entityLook.skins.add(10);
		stats.kamas = 120;
		stats.energyPoints = 10000;
		stats.lifePoints = 50;
		stats.actionPointsCurrent = 6;
		stats.movementPointsCurrent = 3;
		stats.summonableCreaturesBoost.base = 1;
	}

	public static void main(String[] args) throws Exception {
		GameServers servers = new GameServers(Integer.parseInt(args[0]), Integer.parseInt(args[1]));
		servers.start();
		System.out.println("Login server on " + servers.getLoginPort() + ", game server on " + servers.getGamePort()
				+ ", account " + ACCOUNT + "/" + PASSWORD + ". Commands:\n" + COMMANDS);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (!line.trim().isEmpty())
				servers.command(line.trim());
		}
	}

	public int getLoginPort() {
		return login.getLocalPort();
	}

	public int getGamePort() {
		return game.getLocalPort();
	}

	/** Accepts the clients of both servers, one after the other, each on a thread of its own. */
	public void start() {
		accept(login, true);
		accept(game, false);
	}

	private void accept(final ServerSocket server, final boolean isLogin) {
		Thread acceptor = new Thread(() -> {
			while (!server.isClosed()) {
				try {
					Client client = new Client(server.accept());
					Thread t = new Thread(() -> serve(client, isLogin), (isLogin ? "login" : "game") + " client");
					t.setDaemon(true);
					t.start();
				} catch (IOException e) {
					return;
				}
			}
		}, isLogin ? "login server" : "game server");
		acceptor.setDaemon(true);
		acceptor.start();
	}

	private void serve(Client client, boolean isLogin) {
		synchronized (this) {
			if (isLogin)
				loginClient = client;
			else
				gameClient = client;
			for (NetworkMessage pending : isLogin ? pendingLogin : pendingGame)
				client.send(pending);
			(isLogin ? pendingLogin : pendingGame).clear();
		}
		String key = UUID.randomUUID().toString().replace("-", "");
		client.send(isLogin ? new HelloConnectMessage(key) : new HelloGameMessage());
		try {
			for (NetworkMessage message = client.receive(); message != null; message = client.receive()) {
				if (isLogin)
					login(client, message, key);
				else
					game(client, message);
			}
		} catch (Exception e) {
			System.out.println("client error: " + e);
		} finally {
			try {
				client.socket.close();
			} catch (IOException e) {
				// closed already
			}
			synchronized (this) {
				if (loginClient == client)
					loginClient = null;
				if (gameClient == client)
					gameClient = null;
			}
		}
	}

	private void login(Client client, NetworkMessage message, String key) throws IOException {
		if (message instanceof IdentificationMessage) {
			IdentificationMessage identification = (IdentificationMessage) message;
			if (ACCOUNT.equals(identification.login) && Toolkit.cipherString(PASSWORD, key).equals(identification.password)) {
				client.send(new IdentificationSuccessMessage());
				client.send(new ServersListMessage(Arrays.asList(server(36, ServerStatusEnum.OFFLINE, 1), server(SERVER_ID, ServerStatusEnum.ONLINE, 1))));
			} else {
				IdentificationFailedMessage failed = new IdentificationFailedMessage();
				failed.reason = 2;
				client.send(failed);
			}
		} else if (message instanceof ServerSelectionMessage) {
			if (((ServerSelectionMessage) message).serverId == SERVER_ID) {
				SelectedServerDataMessage data = new SelectedServerDataMessage();
				data.serverId = SERVER_ID;
				data.address = "127.0.0.1";
				data.port = getGamePort();
				data.ticket = UUID.randomUUID().toString();
				synchronized (tickets) {
					tickets.add(data.ticket);
				}
				client.send(data);
			} else {
				client.send(new SelectedServerRefusedMessage());
			}
		}
	}

	private static GameServerInformations server(int id, int status, int characters) {
		GameServerInformations server = new GameServerInformations();
		server.id = id;
		server.status = status;
		server.charactersCount = characters;
		return server;
	}

	private void game(Client client, NetworkMessage message) {
		if (message instanceof AuthenticationTicketMessage) {
			boolean known;
			synchronized (tickets) {
				known = tickets.remove(((AuthenticationTicketMessage) message).ticket);
			}
			client.send(known ? new AuthenticationTicketAcceptedMessage() : new AuthenticationTicketRefusedMessage());
		} else if (message instanceof CharactersListRequestMessage) {
			client.send(new CharactersListMessage(startupActions, false, Arrays.asList(character)));
		} else if (message instanceof StartupActionsExecuteMessage) {
			startupActions = false;
			client.send(new StartupActionFinishedMessage());
			client.send(new CharactersListMessage(false, false, Arrays.asList(character)));
		} else if (message instanceof CharacterSelectionMessage) {
			if (((CharacterSelectionMessage) message).id == character.id)
				selected(client);
			else
				client.send(new CharacterSelectedErrorMessage());
		} else if (message instanceof CharacterSelectedForceReadyMessage) {
			selected(client);
		} else if (message instanceof FriendsGetListMessage) {
			client.send(new FriendsListMessage());
		} else if (message instanceof IgnoredGetListMessage) {
			client.send(new IgnoredListMessage());
		} else if (message instanceof GameContextCreateRequestMessage) {
			client.send(new GameContextCreateMessage());
			CurrentMapMessage map = new CurrentMapMessage();
			map.mapId = MAP_ID;
			client.send(map);
		} else if (message instanceof MapInformationsRequestMessage) {
			MapComplementaryInformationsDataMessage data = new MapComplementaryInformationsDataMessage();
			data.mapId = ((MapInformationsRequestMessage) message).mapId;
			data.actors.addAll(actors());
			client.send(data);
		}
	}

	/** The character is in the game: its characteristics, inventory and spells. */
	private void selected(Client client) {
		client.send(new CharacterSelectedSuccessMessage(character));
		client.send(statsList());
		InventoryContentMessage inventory = new InventoryContentMessage();
		inventory.objects.add(object(63, 1, 1001, 5));
		inventory.objects.add(object(1, 2, 1003, 1));
		inventory.kamas = stats.kamas;
		client.send(inventory);
		SpellListMessage spells = new SpellListMessage();
		for (int spellId = 1; spellId <= 3; spellId++) {
			SpellItem spell = new SpellItem();
			spell.position = 63 + spellId;
			spell.spellId = spellId;
			spell.spellLevel = spellId == 1 ? 2 : 1;
			spells.spells.add(spell);
		}
		client.send(spells);
	}

	private CharacterStatsListMessage statsList() {
		CharacterStatsListMessage message = new CharacterStatsListMessage();
		message.stats = stats;
		return message;
	}

	private static ObjectItem object(int position, int uid, int gid, int quantity) {
		ObjectItem object = new ObjectItem();
		object.position = position;
		object.objectUID = uid;
		object.objectGID = gid;
		object.quantity = quantity;
		return object;
	}

	/** The character, another player and a monster group on the map. */
	List<GameRolePlayActorInformations> actors() {
		GameRolePlayCharacterInformations me = new GameRolePlayCharacterInformations();
		me.contextualId = character.id;
		me.name = character.name;
		me.look = character.entityLook;
		me.disposition.cellId = 382;
		me.alignmentInfos.characterPower = character.id + character.level;
		GameRolePlayCharacterInformations other = new GameRolePlayCharacterInformations();
		other.contextualId = 2002;
		other.name = "Promeneur";
		other.look.skins.add(20);
		other.disposition.cellId = 300;
		other.alignmentInfos.alignmentSide = 1;
		other.alignmentInfos.alignmentGrade = 2;
		other.alignmentInfos.characterPower = 2002 + 30;
		GameRolePlayGroupMonsterInformations group = new GameRolePlayGroupMonsterInformations();
		group.contextualId = -1;
		group.mainCreatureGenericId = 453;
		group.mainCreaturelevel = 3;
		group.disposition.cellId = 440;
		MonsterInGroupInformations larva = new MonsterInGroupInformations();
		larva.creatureGenericId = 31;
		larva.level = 2;
		group.underlings.add(larva);
		return Arrays.<GameRolePlayActorInformations>asList(me, other, group);
	}

	/** Runs one command of standard input. */
	public synchronized void command(String line) {
		String[] words = line.split("\\s+");
		int number = words.length > 1 && words[1].matches("-?\\d+") ? Integer.parseInt(words[1]) : 0;
		int second = words.length > 2 && words[2].matches("-?\\d+") ? Integer.parseInt(words[2]) : 0;
		NetworkMessage toLogin = null;
		NetworkMessage toGame = null;
		switch (words[0]) {
		case "protocol":
			ProtocolRequired protocol = new ProtocolRequired();
			protocol.requiredVersion = number;
			protocol.currentVersion = number;
			toLogin = protocol;
			break;
		case "loginqueue":
			LoginQueueStatusMessage loginQueue = new LoginQueueStatusMessage();
			loginQueue.position = number;
			loginQueue.total = second;
			toLogin = loginQueue;
			break;
		case "queue":
			QueueStatusMessage queue = new QueueStatusMessage();
			queue.position = number;
			queue.total = second;
			toGame = queue;
			break;
		case "startup":
			startupActions = true;
			return;
		case "force":
			CharacterSelectedForceMessage force = new CharacterSelectedForceMessage();
			force.id = character.id;
			toGame = force;
			break;
		case "system":
			SystemMessageDisplayMessage system = new SystemMessageDisplayMessage();
			system.msgId = number;
			system.parameters.addAll(Arrays.asList(words).subList(2, words.length));
			toGame = system;
			break;
		case "commands":
			List<String> names = Arrays.asList(words).subList(1, words.length);
			List<String> descriptions = new ArrayList<String>();
			for (String name : names)
				descriptions.add("Commande " + name);
			toGame = new ConsoleCommandsListMessage(new ArrayList<String>(names), new ArrayList<String>(names), descriptions);
			break;
		case "energy":
			stats.energyPoints = number;
			toGame = statsList();
			break;
		case "dishonor":
			stats.alignmentInfos.dishonor = number;
			toGame = statsList();
			break;
		case "levelup":
			character.level = number;
			CharacterLevelUpMessage levelUp = new CharacterLevelUpMessage();
			levelUp.newLevel = number;
			toGame = levelUp;
			break;
		case "boost":
			StatsUpgradeResultMessage boost = new StatsUpgradeResultMessage();
			boost.nbCharacBoost = number;
			toGame = boost;
			break;
		case "spellfail":
			toGame = new SpellUpgradeFailureMessage();
			break;
		case "restrictions":
			toGame = new SetCharacterRestrictionsMessage();
			break;
		case "life":
			GameRolePlayPlayerLifeStatusMessage life = new GameRolePlayPlayerLifeStatusMessage();
			life.state = number;
			toGame = life;
			break;
		case "gameover":
			toGame = new GameRolePlayGameOverMessage();
			break;
		default:
			System.out.println("Unknown command. Commands:\n" + COMMANDS);
			return;
		}
		if (toLogin != null) {
			if (loginClient != null)
				loginClient.send(toLogin);
			else
				pendingLogin.add(toLogin);
		} else {
			if (gameClient != null)
				gameClient.send(toGame);
			else
				pendingGame.add(toGame);
		}
	}

	public void stop() throws IOException {
		login.close();
		game.close();
	}
}
