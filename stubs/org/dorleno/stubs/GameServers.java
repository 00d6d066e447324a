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

import org.dorleno.enums.EnumActions;
import org.dorleno.enums.EnumMessageType;
import org.dorleno.gui.map.MoveCharacter;
import org.dorleno.misc.maps.MapPoint;
import org.dorleno.misc.maps.path.MovementPath;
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
import org.dorleno.network.messages.game.actions.GameActionAcknowledgementMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightCastRequestMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightDeathMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightLifePointsVariationMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightPointsVariationMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightSpellCastMessage;
import org.dorleno.network.messages.game.actions.sequence.SequenceEndMessage;
import org.dorleno.network.messages.game.actions.sequence.SequenceStartMessage;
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
import org.dorleno.network.messages.game.context.GameContextRemoveElementMessage;
import org.dorleno.network.messages.game.context.GameMapMovementConfirmMessage;
import org.dorleno.network.messages.game.context.GameMapMovementMessage;
import org.dorleno.network.messages.game.context.GameMapMovementRequestMessage;
import org.dorleno.network.messages.game.context.fight.GameFightEndMessage;
import org.dorleno.network.messages.game.context.fight.GameFightJoinMessage;
import org.dorleno.network.messages.game.context.fight.GameFightReadyMessage;
import org.dorleno.network.messages.game.context.fight.GameFightStartMessage;
import org.dorleno.network.messages.game.context.fight.GameFightStartingMessage;
import org.dorleno.network.messages.game.context.fight.GameFightSynchronizeMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnEndMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnFinishMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnListMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnReadyMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnReadyRequestMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnStartMessage;
import org.dorleno.network.messages.game.context.fight.GameFightUpdateTeamMessage;
import org.dorleno.network.messages.game.context.fight.character.GameFightShowFighterMessage;
import org.dorleno.network.messages.game.context.roleplay.ChangeMapMessage;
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
import org.dorleno.network.types.game.context.fight.FightResultListEntry;
import org.dorleno.network.types.game.context.fight.FightTeamMemberInformations;
import org.dorleno.network.types.game.context.fight.GameFightFighterInformations;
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
 * the bot sends: the login, the game approach, the map and its actors, walks along the paths sent,
 * and one fight against the monster group when the character reaches its cell (the character and
 * the two monsters of the group, turn by turn, until the group's life is spent; a monster's turn
 * scratches the character). Events that only a server starts are sent when one of the commands below is typed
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
	private int mapId = MAP_ID;
	private int cellId = 382;
	private int walkingTo = -1;
	private boolean groupOnMap = true;
	private Fight fight;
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
			sendMap(client);
		} else if (message instanceof GameMapMovementRequestMessage) {
			walk(client, ((GameMapMovementRequestMessage) message).keyMovements);
		} else if (message instanceof GameMapMovementConfirmMessage && walkingTo != -1) {
			cellId = walkingTo;
			walkingTo = -1;
			if (mapId == MAP_ID && groupOnMap && cellId == GROUP_CELL)
				fight = new Fight(client);
		} else if (message instanceof ChangeMapMessage) {
			// The character comes in at the other end of its row.
			int column = cellId % 14;
			cellId += 13 - 2 * column;
			mapId = ((ChangeMapMessage) message).mapId;
			sendMap(client);
		} else if (fight != null) {
			fight.receive(message);
		} else if (message instanceof MapInformationsRequestMessage) {
			MapComplementaryInformationsDataMessage data = new MapComplementaryInformationsDataMessage();
			data.mapId = ((MapInformationsRequestMessage) message).mapId;
			data.actors.addAll(actors());
			client.send(data);
		}
	}

	private void sendMap(Client client) {
		CurrentMapMessage map = new CurrentMapMessage();
		map.mapId = mapId;
		client.send(map);
	}

	/**
	 * The character walks along the path of these keys; out of a fight the walk ends when the client
	 * confirms it.
	 */
	private void walk(Client client, List<Integer> keys) {
		MovementPath path = MoveCharacter.getClientMovement(keys);
		if (fight != null) {
			fight.walk(path, keys);
			return;
		}
		walkingTo = path.getEnd().getCellId();
		GameMapMovementMessage movement = new GameMapMovementMessage();
		movement.keyMovements.addAll(keys);
		movement.actorId = character.id;
		client.send(movement);
	}

	static final int GROUP_CELL = 440;

	/**
	 * The fight against the monster group: the character (team 0) against its two monsters (team
	 * 1), placed away from it.
	 */
	class Fight {
		final Client client;
		final GameFightFighterInformations me;
		final List<GameFightFighterInformations> monsters = new ArrayList<GameFightFighterInformations>();
		final int[] life = { 20, 10 };
		int actionPoints;
		int movementPoints;
		boolean myTurn;

		Fight(Client client) {
			this.client = client;
			me = fighter(character.id, 0, cellId);
			monsters.add(fighter(-1, 1, MapPoint.fromCoords(29, -9).getCellId()));
			monsters.add(fighter(-2, 1, MapPoint.fromCoords(22, -13).getCellId()));
			GameFightStartingMessage starting = new GameFightStartingMessage();
			starting.fightType = 4;
			client.send(starting);
			client.send(new GameFightJoinMessage());
			for (GameFightFighterInformations fighter : fighters()) {
				GameFightShowFighterMessage show = new GameFightShowFighterMessage();
				show.informations = fighter;
				client.send(show);
			}
			GameFightUpdateTeamMessage team = new GameFightUpdateTeamMessage();
			team.team.leaderId = character.id;
			FightTeamMemberInformations member = new FightTeamMemberInformations();
			member.id = character.id;
			team.team.teamMembers.add(member);
			client.send(team);
		}

		private GameFightFighterInformations fighter(int id, int team, int cell) {
			GameFightFighterInformations fighter = new GameFightFighterInformations();
			fighter.contextualId = id;
			fighter.teamId = team;
			fighter.disposition.cellId = cell;
			fighter.stats.actionPoints = 6;
			return fighter;
		}

		List<GameFightFighterInformations> fighters() {
			List<GameFightFighterInformations> all = new ArrayList<GameFightFighterInformations>();
			all.add(me);
			all.addAll(monsters);
			return all;
		}

		void receive(NetworkMessage message) {
			if (message instanceof GameFightReadyMessage && ((GameFightReadyMessage) message).isReady) {
				client.send(new GameFightStartMessage());
				GameFightTurnListMessage turns = new GameFightTurnListMessage();
				for (GameFightFighterInformations fighter : fighters())
					turns.ids.add(fighter.contextualId);
				client.send(turns);
				GameFightSynchronizeMessage synchronize = new GameFightSynchronizeMessage();
				synchronize.fighters.addAll(fighters());
				client.send(synchronize);
				startMyTurn();
			} else if (message instanceof GameFightTurnReadyMessage) {
				startMyTurn();
			} else if (message instanceof GameActionFightCastRequestMessage && myTurn) {
				cast((GameActionFightCastRequestMessage) message);
			} else if (message instanceof GameFightTurnFinishMessage && myTurn) {
				endMyTurn();
			} else if (message instanceof GameActionAcknowledgementMessage) {
				// the client saw the end of its sequence
			}
		}

		/** A new turn gives the character all its points back. */
		private void startMyTurn() {
			myTurn = true;
			actionPoints = 6;
			movementPoints = 3;
			stats.actionPointsCurrent = actionPoints;
			stats.movementPointsCurrent = movementPoints;
			client.send(statsList());
			GameFightTurnStartMessage start = new GameFightTurnStartMessage();
			start.id = character.id;
			client.send(start);
		}

		private GameFightFighterInformations monsterOn(int cell) {
			for (GameFightFighterInformations monster : monsters)
				if (monster.alive && monster.disposition.cellId == cell)
					return monster;
			return null;
		}

		/** Spell 1 costs 3 action points and hurts a monster at most 5 cells away. */
		private void cast(GameActionFightCastRequestMessage request) {
			GameFightFighterInformations target = monsterOn(request.cellId);
			int distance = MapPoint.fromCellId(me.disposition.cellId).distanceToCell(MapPoint.fromCellId(request.cellId));
			if (target == null || actionPoints < 3 || distance > 5) {
				endMyTurn();
				return;
			}
			actionPoints -= 3;
			SequenceStartMessage sequence = new SequenceStartMessage();
			sequence.authorId = character.id;
			client.send(sequence);
			GameActionFightSpellCastMessage cast = new GameActionFightSpellCastMessage();
			cast.sourceId = character.id;
			cast.targetId = target.contextualId;
			cast.cellId = request.cellId;
			cast.spellId = request.spellId;
			client.send(cast);
			int index = monsters.indexOf(target);
			life[index] -= 8;
			client.send(lifeVariation(target.contextualId, -8));
			if (life[index] <= 0) {
				target.alive = false;
				GameActionFightDeathMessage death = new GameActionFightDeathMessage();
				death.sourceId = character.id;
				death.targetId = target.contextualId;
				client.send(death);
			}
			boolean groupAlive = groupAlive();
			// Once the group's life is spent the fight is over, and its points no longer count.
			if (groupAlive)
				client.send(points(EnumActions.ACTION_CHARACTER_ACTION_POINTS_USE, -3));
			SequenceEndMessage end = new SequenceEndMessage();
			end.authorId = character.id;
			end.actionId = 1;
			client.send(end);
			if (!groupAlive)
				end();
		}

		private boolean groupAlive() {
			for (GameFightFighterInformations monster : monsters)
				if (monster.alive)
					return true;
			return false;
		}

		private GameActionFightLifePointsVariationMessage lifeVariation(int target, int delta) {
			GameActionFightLifePointsVariationMessage variation = new GameActionFightLifePointsVariationMessage();
			variation.targetId = target;
			variation.delta = delta;
			return variation;
		}

		private GameActionFightPointsVariationMessage points(EnumActions action, int delta) {
			GameActionFightPointsVariationMessage variation = new GameActionFightPointsVariationMessage();
			variation.actionId = action.getValue();
			variation.sourceId = character.id;
			variation.targetId = character.id;
			variation.delta = delta;
			return variation;
		}

		/** A walk of at least one step, within the movement points, to a free cell. */
		void walk(MovementPath path, List<Integer> keys) {
			int steps = path.getPath().size();
			int end = path.getEnd().getCellId();
			if (!myTurn || steps == 0 || steps > movementPoints || monsterOn(end) != null) {
				endMyTurn();
				return;
			}
			movementPoints -= steps;
			me.disposition.cellId = end;
			cellId = end;
			GameMapMovementMessage movement = new GameMapMovementMessage();
			movement.keyMovements.addAll(keys);
			movement.actorId = character.id;
			client.send(movement);
			client.send(points(EnumActions.ACTION_CHARACTER_MOVEMENT_POINTS_USE, -steps));
		}

		/** The character's turn ends; the living monsters play theirs. */
		private void endMyTurn() {
			myTurn = false;
			GameFightTurnEndMessage end = new GameFightTurnEndMessage();
			end.id = character.id;
			client.send(end);
			for (GameFightFighterInformations monster : monsters) {
				if (!monster.alive)
					continue;
				GameFightTurnStartMessage start = new GameFightTurnStartMessage();
				start.id = monster.contextualId;
				client.send(start);
				stats.lifePoints -= 2;
				client.send(lifeVariation(character.id, -2));
				GameFightTurnEndMessage monsterEnd = new GameFightTurnEndMessage();
				monsterEnd.id = monster.contextualId;
				client.send(monsterEnd);
			}
			client.send(new GameFightTurnReadyRequestMessage());
		}

		/** The character won: its kamas, and the group leaves the map. */
		private void end() {
			GameFightEndMessage result = new GameFightEndMessage();
			FightResultListEntry entry = new FightResultListEntry();
			entry.id = character.id;
			entry.rewards.kamas = 50;
			result.results.add(entry);
			stats.kamas += 50;
			client.send(result);
			fight = null;
			groupOnMap = false;
			GameContextRemoveElementMessage leave = new GameContextRemoveElementMessage();
			leave.id = -1;
			client.send(leave);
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
		me.disposition.cellId = cellId;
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
		group.disposition.cellId = GROUP_CELL;
		MonsterInGroupInformations larva = new MonsterInGroupInformations();
		larva.creatureGenericId = 31;
		larva.level = 2;
		group.underlings.add(larva);
		List<GameRolePlayActorInformations> actors = new ArrayList<GameRolePlayActorInformations>();
		actors.add(me);
		if (mapId == MAP_ID) {
			actors.add(other);
			if (groupOnMap)
				actors.add(group);
		}
		return actors;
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
