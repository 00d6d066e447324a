/*
 * Builds a small install tree under a given root: a data module file per module under
 * app/data/common, the i18n_fr.d2i texts file under app/data/i18n and a map archive under
 * app/content/maps. Each Row names a data class, and module reflects on that class's public
 * instance fields, superclass fields first, writing each value a row leaves out as a default. Text
 * ids are collected while rows are built, so writeTexts must run after every module. save writes
 * each file's index position into its first bytes once the size is known: offset 3, after "D2O",
 * for a module, and offset 0 for texts.
 */
package org.dorleno.stubs;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.dorleno.configuration.GameDataField;
import org.dorleno.misc.maps.MapPoint;

/**
 * Stand-in for the game's install folder. Writes a small install tree into the folder it is given:
 * app/data/common/<Module>.d2o, app/data/i18n/i18n_fr.d2i and app/content/maps/maps.d2p, in the
 * formats the project's readers read, with the few rows the bot's jobs need.
 *
 * Usage: GameDataWriter <folder>
 */
public class GameDataWriter {

	/** Texts by id, and texts by name. */
	private final Map<Integer, String> texts = new LinkedHashMap<Integer, String>();
	private final Map<String, String> namedTexts = new LinkedHashMap<String, String>();

	/**
	 * One object of a module: its class, the id it is found by, and its field values by name. A
	 * field left out is written as 0, false, "" or an empty list; an "id" field left out takes the
	 * row's id.
	 */
	public static class Row {
		final String className;
		final int id;
		final Map<String, Object> values = new LinkedHashMap<String, Object>();

		public Row(String className, int id, Object... namesAndValues) {
			this.className = className;
			this.id = id;
			for (int i = 0; i < namesAndValues.length; i += 2) {
				values.put((String) namesAndValues[i], namesAndValues[i + 1]);
			}
		}
	}

	public static void main(String[] args) throws Exception {
		File data = write(new File(args[0]));
		System.out.println("Install tree written, data folder: " + data.toURI());
	}

	/**
	 * Writes the whole tree and returns its app/data folder.
	 */
	public static File write(File root) throws Exception {
		return new GameDataWriter().writeTree(root);
	}

	private int text(int id, String text) {
		texts.put(id, text);
		return id;
	}

	private static List<Object> list(Object... values) {
		return Arrays.asList(values);
	}

	private static final String SERVER = "com.bratenor.dofus.datacenter.servers.Server";
	private static final String INFO = "com.bratenor.dofus.datacenter.communication.InfoMessage";
	private static final String BREED = "com.bratenor.dofus.datacenter.breeds.Breed";
	private static final String SPELL = "com.bratenor.dofus.datacenter.spells.Spell";
	private static final String LEVEL = "com.bratenor.dofus.datacenter.spells.SpellLevel";
	private static final String TYPE = "com.bratenor.dofus.datacenter.spells.SpellType";
	private static final String STATE = "com.bratenor.dofus.datacenter.spells.SpellState";
	private static final String EFFECT = "com.bratenor.dofus.datacenter.effects.instances.EffectInstanceDice";
	private static final String MONSTER = "com.bratenor.dofus.datacenter.monsters.Monster";
	private static final String ITEM = "com.bratenor.dofus.datacenter.items.Item";
	private static final String WEAPON = "com.bratenor.dofus.datacenter.items.Weapon";
	private static final String POSITION = "com.bratenor.dofus.datacenter.world.MapPosition";

	private File writeTree(File root) throws Exception {
		File data = new File(root, "app/data");
		File common = new File(data, "common");
		common.mkdirs();

		module(common, "Servers", new Row(SERVER, 37, "nameId", text(1, "Dorleno"), "commentId", text(2, "Serveur de test"),
				"openingDate", 1262304000000.0, "language", "fr", "restrictedToLanguages", list("fr")));

		module(common, "InfoMessages",
				new Row(INFO, 40013, "typeId", 1, "messageId", 13, "textId", text(20, "Le serveur redémarre dans %1 minutes.")),
				new Row(INFO, 40032, "typeId", 1, "messageId", 32, "textId", text(21, "%1 vous salue depuis %2.")));

		List<Object> statsPoints = list(list(0, 1), list(100, 2), list(200, 3));
		module(common, "Breeds", new Row(BREED, 1, "shortNameId", text(30, "Gardien"), "longNameId", text(31, "Gardien des portes"),
				"descriptionId", text(32, "Protège ses alliés."), "gameplayDescriptionId", text(33, "Défense"),
				"statsPointsForStrength", statsPoints, "statsPointsForIntelligence", statsPoints,
				"statsPointsForChance", statsPoints, "statsPointsForAgility", statsPoints,
				"statsPointsForVitality", list(list(0, 1)), "statsPointsForWisdom", list(list(0, 3)),
				"breedSpellsId", list(1, 2, 3, 4)));

		module(common, "Spells",
				spell(0, text(45, "Coup de poing"), 1, list(1)),
				spell(1, text(40, "Coup de bouclier"), 1, list(101, 102)),
				spell(2, text(41, "Pansement"), 2, list(201)),
				spell(3, text(42, "Appel du gardien"), 3, list(301)),
				spell(4, text(43, "Rempart"), 1, list(401)));
		text(44, "Un sort du gardien.");

		// Spell 2 cannot be cast in state 1; spell 4 only in state 2, which forbids the others.
		module(common, "SpellLevels",
				level(1, 0, 4, 1, 1, 1, false, damage(96, 0, 80)),
				level(101, 1, 3, 1, 4, 1, false, damage(96, 0, 80)),
				level(102, 1, 3, 1, 5, 1, false, damage(96, 1, 67)),
				states(level(201, 2, 2, 0, 3, 1, false, damage(108, 0, 80)), "statesForbidden", 1),
				level(301, 3, 4, 1, 2, 3, false, damage(181, 0, 80)),
				states(level(401, 4, 5, 1, 6, 6, true, damage(96, 2, 88)), "statesRequired", 2));

		module(common, "SpellTypes",
				new Row(TYPE, 1, "longNameId", text(50, "Attaque"), "shortNameId", text(51, "Att")),
				new Row(TYPE, 2, "longNameId", text(52, "Soin"), "shortNameId", text(53, "Soin")),
				new Row(TYPE, 3, "longNameId", text(54, "Invocation"), "shortNameId", text(55, "Inv")));

		module(common, "SpellStates",
				new Row(STATE, 1, "nameId", text(60, "Alourdi"), "preventsSpellCast", false, "preventsFight", false, "critical", false),
				new Row(STATE, 2, "nameId", text(61, "Pétrifié"), "preventsSpellCast", true, "preventsFight", false, "critical", false));

		module(common, "Monsters",
				new Row(MONSTER, 453, "nameId", text(70, "Sanglier des landes")),
				new Row(MONSTER, 31, "nameId", text(71, "Larve bleue")),
				new Row(MONSTER, 32, "nameId", text(72, "Larve verte")));

		module(common, "Items",
				new Row(ITEM, 1001, "nameId", text(80, "Pain de seigle"), "typeId", 33, "descriptionId", text(81, "Rend quelques points de vie.")),
				new Row(ITEM, 1002, "nameId", text(82, "Amulette de cuir"), "typeId", 1, "descriptionId", text(83, "Une amulette simple."), "hideEffects", true),
				new Row(WEAPON, 1003, "nameId", text(84, "Épée rouillée"), "typeId", 6, "descriptionId", text(85, "Coupe encore un peu."), "apCost", 4),
				new Row(WEAPON, 1004, "nameId", text(86, "Bâton noueux"), "typeId", 4, "descriptionId", text(87, "Frappe en croix."), "apCost", 3));

		module(common, "MapPositions", new Row(POSITION, 10, "posX", 3, "posY", -5), new Row(POSITION, 11, "posX", 4, "posY", -5));

		namedTexts.put("ui.connexion.charactersListError", "Impossible de récupérer la liste des personnages.");
		namedTexts.put("ui.popup.statboostFailed.text", "Échec de l'amélioration de la caractéristique.");
		File i18n = new File(data, "i18n");
		i18n.mkdirs();
		writeTexts(new File(i18n, "i18n_fr.d2i"));

		// Map 10, with walls (no way through, no line of sight) and holes (no way through, line of
		// sight), and map 11 on its right.
		File maps = new File(root, "app/content/maps");
		maps.mkdirs();
		Map<Integer, byte[]> mapFiles = new LinkedHashMap<Integer, byte[]>();
		mapFiles.put(10, map(10, -1, 11, new int[][] { { 15, -9 }, { 16, -12 }, { 21, -11 }, { 18, -5 }, { 22, -7 }, { 14, -4 } },
				new int[][] { { 19, -6 }, { 20, -12 } }));
		mapFiles.put(11, map(11, 10, -1, new int[][] { { 12, -3 } }, new int[0][]));
		writeMaps(new File(maps, "maps.d2p"), mapFiles);
		return data;
	}

	/**
	 * A map file as DofusMap reads it (version 1: no background colour nor zoom, no fixtures, no
	 * layers), then its 560 cells: floor, flags (bit 0 walkable, bit 1 line of sight), speed and
	 * map change data.
	 */
	private static byte[] map(int mapId, int leftNeighbourId, int rightNeighbourId, int[][] walls, int[][] holes) throws IOException {
		int[] flags = new int[560];
		Arrays.fill(flags, 3);
		for (int[] wall : walls)
			flags[MapPoint.fromCoords(wall[0], wall[1]).getCellId()] = 0;
		for (int[] hole : holes)
			flags[MapPoint.fromCoords(hole[0], hole[1]).getCellId()] = 2;
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeByte('M');
		out.writeByte(1);
		out.writeInt(mapId);
		out.writeInt(mapId);
		out.writeByte(0);
		out.writeInt(1);
		for (int neighbour : new int[] { -1, -1, leftNeighbourId, rightNeighbourId })
			out.writeInt(neighbour);
		out.writeInt(0);
		out.writeByte(0); // no lowpass filter
		out.writeByte(0); // no reverb
		out.writeByte(0); // background fixtures
		out.writeByte(0); // foreground fixtures
		out.writeInt(0);
		out.writeInt(0); // ground CRC
		out.writeByte(0); // layers
		for (int flag : flags) {
			out.write(new byte[] { 0, (byte) flag, 0, 0 });
		}
		return bytes.toByteArray();
	}

	/**
	 * The map archive as PakFile reads it: the count of maps, then each map's path (the map id
	 * modulo 10 as folder), length and bytes.
	 */
	private static void writeMaps(File file, Map<Integer, byte[]> maps) throws IOException {
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(file))) {
			out.writeInt(maps.size());
			for (Map.Entry<Integer, byte[]> map : maps.entrySet()) {
				out.writeUTF(map.getKey() % 10 + "/" + map.getKey() + ".map");
				out.writeInt(map.getValue().length);
				out.write(map.getValue());
			}
		}
	}

	private Row spell(int id, int nameId, int typeId, List<Object> levels) {
		return new Row(SPELL, id, "nameId", nameId, "descriptionId", 44, "typeId", typeId, "scriptParams", "",
				"spellLevels", levels, "useParamCache", true);
	}

	private static Row level(int id, int spellId, int apCost, int minRange, int range, int minPlayerLevel, boolean castInLine,
			Row effect) {
		return new Row(LEVEL, id, "spellId", spellId, "spellBreed", 1, "apCost", apCost, "minRange", minRange, "range", range,
				"castInLine", castInLine, "castTestLos", true, "maxCastPerTurn", 2, "minPlayerLevel", minPlayerLevel, "criticalFailureProbability", 50,
				"effects", list(effect), "criticalEffect", list(effect));
	}

	private static Row states(Row level, String list, int state) {
		level.values.put(list, list(state));
		return level;
	}

	private static Row damage(int effectId, int zoneSize, int zoneShape) {
		return new Row(EFFECT, 0, "effectId", effectId, "zoneSize", zoneSize, "zoneShape", zoneShape);
	}

	/**
	 * A data module: "D2O", the position of the index, the objects back to back, the index (its
	 * length in bytes, then id and position of each object), then the class definitions.
	 */
	public static void module(File folder, String module, Row... rows) throws Exception {
		Map<String, Integer> classIds = new LinkedHashMap<String, Integer>();
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeBytes("D2O");
		out.writeInt(0);
		List<int[]> index = new ArrayList<int[]>();
		for (Row row : rows) {
			index.add(new int[] { row.id, out.size() });
			writeObject(out, row, classIds);
		}
		int indexPosition = out.size();
		out.writeInt(index.size() * 8);
		for (int[] entry : index) {
			out.writeInt(entry[0]);
			out.writeInt(entry[1]);
		}
		out.writeInt(classIds.size());
		for (Map.Entry<String, Integer> definition : classIds.entrySet()) {
			Class<?> clazz = Class.forName(definition.getKey(), false, GameDataWriter.class.getClassLoader());
			out.writeInt(definition.getValue());
			out.writeUTF(clazz.getSimpleName());
			out.writeUTF(clazz.getPackage().getName());
			List<Field> fields = fields(clazz);
			out.writeInt(fields.size());
			for (Field field : fields) {
				out.writeUTF(field.getName());
				writeType(out, field.getGenericType());
			}
		}
		save(new File(folder, module + ".d2o"), bytes.toByteArray(), 3, indexPosition);
	}

	/** Writes the file's bytes, with the position of its index put in at the given offset. */
	static void save(File file, byte[] content, int at, int indexPosition) throws IOException {
		content[at] = (byte) (indexPosition >> 24);
		content[at + 1] = (byte) (indexPosition >> 16);
		content[at + 2] = (byte) (indexPosition >> 8);
		content[at + 3] = (byte) indexPosition;
		try (FileOutputStream fos = new FileOutputStream(file)) {
			fos.write(content);
		}
	}

	/** The public fields of a data class and of its superclasses, the superclass's first. */
	private static List<Field> fields(Class<?> clazz) {
		List<Field> fields = clazz.getSuperclass() == Object.class ? new ArrayList<Field>() : fields(clazz.getSuperclass());
		for (Field field : clazz.getDeclaredFields()) {
			if (Modifier.isPublic(field.getModifiers()) && !Modifier.isStatic(field.getModifiers())) {
				fields.add(field);
			}
		}
		return fields;
	}

	private static void writeType(DataOutputStream out, Type type) throws IOException {
		if (type instanceof ParameterizedType) {
			out.writeInt(GameDataField.TYPE_LIST);
			writeType(out, ((ParameterizedType) type).getActualTypeArguments()[0]);
		} else if (type == int.class || type == Integer.class) {
			out.writeInt(GameDataField.TYPE_INT);
		} else if (type == boolean.class || type == Boolean.class) {
			out.writeInt(GameDataField.TYPE_BOOLEAN);
		} else if (type == String.class) {
			out.writeInt(GameDataField.TYPE_STRING);
		} else if (type == Number.class) {
			out.writeInt(GameDataField.TYPE_NUMBER);
		} else {
			out.writeInt(GameDataField.TYPE_OBJECT);
		}
	}

	private static void writeObject(DataOutputStream out, Row row, Map<String, Integer> classIds) throws Exception {
		if (!classIds.containsKey(row.className)) {
			classIds.put(row.className, classIds.size() + 1);
		}
		out.writeInt(classIds.get(row.className));
		for (Field field : fields(Class.forName(row.className, false, GameDataWriter.class.getClassLoader()))) {
			Object value = row.values.containsKey(field.getName()) ? row.values.get(field.getName())
					: field.getName().equals("id") ? row.id : null;
			writeValue(out, field.getGenericType(), value, classIds);
		}
	}

	private static void writeValue(DataOutputStream out, Type type, Object value, Map<String, Integer> classIds) throws Exception {
		if (type instanceof ParameterizedType) {
			List<?> list = value == null ? new ArrayList<Object>() : (List<?>) value;
			out.writeInt(list.size());
			for (Object element : list) {
				writeValue(out, ((ParameterizedType) type).getActualTypeArguments()[0], element, classIds);
			}
		} else if (type == int.class || type == Integer.class) {
			out.writeInt(value == null ? 0 : (Integer) value);
		} else if (type == boolean.class || type == Boolean.class) {
			out.writeBoolean(value != null && (Boolean) value);
		} else if (type == String.class) {
			out.writeUTF(value == null ? "" : (String) value);
		} else if (type == Number.class) {
			out.writeDouble(value == null ? 0 : ((Number) value).doubleValue());
		} else {
			writeObject(out, (Row) value, classIds);
		}
	}

	/**
	 * The texts file: the position of the index, the texts, the index (its length in bytes, then id
	 * and position of each text), then each named text's name and position up to the end.
	 */
	private void writeTexts(File file) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		out.writeInt(0);
		Map<Integer, Integer> positions = new LinkedHashMap<Integer, Integer>();
		for (Map.Entry<Integer, String> text : texts.entrySet()) {
			positions.put(text.getKey(), out.size());
			out.writeUTF(text.getValue());
		}
		Map<String, Integer> namedPositions = new LinkedHashMap<String, Integer>();
		for (Map.Entry<String, String> text : namedTexts.entrySet()) {
			namedPositions.put(text.getKey(), out.size());
			out.writeUTF(text.getValue());
		}
		int indexPosition = out.size();
		out.writeInt(positions.size() * 8);
		for (Map.Entry<Integer, Integer> position : positions.entrySet()) {
			out.writeInt(position.getKey());
			out.writeInt(position.getValue());
		}
		for (Map.Entry<String, Integer> position : namedPositions.entrySet()) {
			out.writeUTF(position.getKey());
			out.writeInt(position.getValue());
		}
		save(file, bytes.toByteArray(), 0, indexPosition);
	}
}
