/*
 * Parses a binary map record into header fields, background and foreground fixtures, layers of
 * cells with their elements, and a fixed grid of per-cell data, and writes a subset of it back to
 * a file. Fixture, Layer and CellData each consume their own bytes from the one reader, so the
 * sequence of reads in init is the record layout. Call init once on a fresh instance before using
 * any getter.
 */
package org.dorleno.misc.maps.cell;

import java.io.DataInput;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class DofusMap {

	/**
	 * Width times height times two gives the 560 cell records read by init and the id range
	 * accepted by getCell.
	 */
	static final public int MAP_WIDTH = 14;
	static final public int MAP_HEIGHT = 20;

	public int mapVersion, mapId, relativeId, mapType, subareaId, topNeighbourId, bottomNeighbourId, leftNeighbourId,
			rightNeighbourId, shadowBonusOnEntities, presetId;

	public Boolean useLowpassFilter, useReverb;

	/**
	 * Filled by init in record order, so list index equals cell id; being a LinkedList, each get
	 * walks nodes from the nearer end.
	 */
	public List<CellData> cellsData = new LinkedList<CellData>();

	private byte BACKGROUND_RED;
	private byte BACKGROUND_GREEN;
	private byte BACKGROUND_BLUE;
	private int BACKGROUND_COLOR;
	private int ZOOM_SCALE;
	private short ZOOM_OFFSET_X;
	private short ZOOM_OFFSET_Y;
	private byte BACKGROUNDS_COUNT;
	private List<Fixture> BACKGROUND_FIXTURES;
	private List<Fixture> FOREGROUND_FIXTURES;
	private byte FOREGROUNDS_COUNT;
	private int GROUND_CRC;
	private byte LAYERS_COUNT;
	private ArrayList<Layer> LAYERS;

	/**
	 * Valid ids are 0 to 559 and anything else throws RuntimeException; before init the list is
	 * empty, so even a valid id fails inside get.
	 */
	public CellData getCell(int id) {
		if (id >= 0 && id < 560)
			return cellsData.get(id);
		else
			throw new RuntimeException("Index en dehors des limites : " + id);
	}

	public DofusMap init(DataInput reader) throws IOException {

		// The first byte must be the ASCII letter M; otherwise IllegalArgumentException is thrown
		// before any field is set.
		if (reader.readByte() != 'M')
			throw new IllegalArgumentException("File does not starts with 'M'");
		mapVersion = reader.readByte();

		mapId = reader.readInt();
		relativeId = reader.readInt();
		mapType = reader.readByte();
		subareaId = reader.readInt();
		topNeighbourId = reader.readInt();
		bottomNeighbourId = reader.readInt();
		leftNeighbourId = reader.readInt();
		rightNeighbourId = reader.readInt();
		shadowBonusOnEntities = reader.readInt();

		// Fields from later formats are read only when the version reaches them: 3 adds the
		// background colour, 4 adds zoom; older records leave them 0.
		if (mapVersion >= 3) {
			BACKGROUND_RED = reader.readByte();
			BACKGROUND_GREEN = reader.readByte();
			BACKGROUND_BLUE = reader.readByte();
			// Masking each byte with 0xFF undoes sign extension before packing 0xRRGGBB; red -1,
			// green 0, blue 16 give 0xFF0010.
			BACKGROUND_COLOR = ((BACKGROUND_RED & 0xFF) << 16) | ((BACKGROUND_GREEN & 0xFF) << 8)
					| ((BACKGROUND_BLUE & 0xFF));
		}

		if (mapVersion >= 4) {
			ZOOM_SCALE = reader.readUnsignedShort();
			ZOOM_OFFSET_X = reader.readShort();
			ZOOM_OFFSET_Y = reader.readShort();
		}

		// Only a byte of exactly 1 counts as true; every other value is false.
		useLowpassFilter = reader.readByte() == 1 ? true : false;

		useReverb = reader.readByte() == 1 ? true : false;
		// The preset int is present only with reverb on; otherwise no bytes are consumed and -1
		// marks no preset.
		if (useReverb) {
			presetId = reader.readInt();
		} else {
			presetId = -1;
		}

		BACKGROUNDS_COUNT = reader.readByte();
		// Each fixture reads its own fixed block, so the count byte must match the number of
		// blocks that follow.
		BACKGROUND_FIXTURES = new ArrayList<Fixture>(BACKGROUNDS_COUNT);
		for (int i = 0; i < BACKGROUNDS_COUNT; i++) {
			Fixture item = new Fixture(this, reader);
			BACKGROUND_FIXTURES.add(item);
		}

		FOREGROUNDS_COUNT = reader.readByte();
		FOREGROUND_FIXTURES = new ArrayList<Fixture>(FOREGROUNDS_COUNT);
		for (int i = 0; i < FOREGROUNDS_COUNT; i++) {
			Fixture item = new Fixture(this, reader);
			FOREGROUND_FIXTURES.add(item);
		}

		reader.readInt(); // skipped, value not used
		GROUND_CRC = reader.readInt();
		LAYERS_COUNT = reader.readByte();
		LAYERS = new ArrayList<Layer>(LAYERS_COUNT);
		for (int i = 0; i < LAYERS_COUNT; i++) {
			Layer item = new Layer(this, reader);
			LAYERS.add(item);
		}

		// Cells are appended, so a second init would grow the list to 1120 entries while getCell
		// still returns the first 560.
		for (int i = 0; i < MAP_WIDTH * MAP_HEIGHT * 2; i++) {
			CellData cell = new CellData();
			cell = cell.fromNetwork(this, reader);
			cellsData.add(cell);

		}
		return this;
	}

	/**
	 * Writes the version, ids, neighbours, shadow bonus, the two audio flags, the preset when
	 * reverb is on, then every cell record, in that order; no other fields are written.
	 */
	public void toNetwork(String file) throws IOException {
		RandomAccessFile writer = new RandomAccessFile(file, "rw");
		try {
			// A longer file already there is cut to what is written.
			writer.setLength(0);
			writer.writeByte((byte) mapVersion);
			writer.writeInt(mapId);
			writer.writeInt(relativeId);
			writer.writeByte((byte) mapType);
			writer.writeInt(subareaId);
			writer.writeInt(topNeighbourId);
			writer.writeInt(bottomNeighbourId);
			writer.writeInt(leftNeighbourId);
			writer.writeInt(rightNeighbourId);
			writer.writeInt(shadowBonusOnEntities);

			// Unboxing throws NullPointerException if init never set these flags; writeBoolean
			// emits 1 or 0, matching the exactly-1 test in init.
			writer.writeBoolean(useLowpassFilter);
			writer.writeBoolean(useReverb);
			if (useReverb) {
				writer.writeInt(presetId);
			}

			// Cells data
			for (CellData c : cellsData) {
				c.toNetwork(writer);
			}
		} finally {
			writer.close();
		}
	}

	/**
	 * @return the mapWidth
	 */
	public static int getMapWidth() {
		return MAP_WIDTH;
	}

	/**
	 * @return the mapHeight
	 */
	public static int getMapHeight() {
		return MAP_HEIGHT;
	}

	/**
	 * @return the mapVersion
	 */
	public int getMapVersion() {
		return mapVersion;
	}

	/**
	 * @return the mapId
	 */
	public int getMapId() {
		return mapId;
	}

	/**
	 * @return the relativeId
	 */
	public int getRelativeId() {
		return relativeId;
	}

	/**
	 * @return the mapType
	 */
	public int getMapType() {
		return mapType;
	}

	/**
	 * @return the subareaId
	 */
	public int getSubareaId() {
		return subareaId;
	}

	/**
	 * @return the topNeighbourId
	 */
	public int getTopNeighbourId() {
		return topNeighbourId;
	}

	/**
	 * @return the bottomNeighbourId
	 */
	public int getBottomNeighbourId() {
		return bottomNeighbourId;
	}

	/**
	 * @return the leftNeighbourId
	 */
	public int getLeftNeighbourId() {
		return leftNeighbourId;
	}

	/**
	 * @return the rightNeighbourId
	 */
	public int getRightNeighbourId() {
		return rightNeighbourId;
	}

	/**
	 * @return the shadowBonusOnEntities
	 */
	public int getShadowBonusOnEntities() {
		return shadowBonusOnEntities;
	}

	/**
	 * @return the useLowpassFilter
	 */
	public Boolean getUseLowpassFilter() {
		return useLowpassFilter;
	}

	/**
	 * @return the useReverb
	 */
	public Boolean getUseReverb() {
		return useReverb;
	}

	/**
	 * @return the presetId
	 */
	public int getPresetId() {
		return presetId;
	}

	/**
	 * @return the cellsData
	 */
	public List<CellData> getCellsData() {
		return cellsData;
	}

	/**
	 * @return the bACKGROUND_RED
	 */
	public byte getBACKGROUND_RED() {
		return BACKGROUND_RED;
	}

	/**
	 * @return the bACKGROUND_GREEN
	 */
	public byte getBACKGROUND_GREEN() {
		return BACKGROUND_GREEN;
	}

	/**
	 * @return the bACKGROUND_BLUE
	 */
	public byte getBACKGROUND_BLUE() {
		return BACKGROUND_BLUE;
	}

	/**
	 * @return the bACKGROUND_COLOR
	 */
	public int getBACKGROUND_COLOR() {
		return BACKGROUND_COLOR;
	}

	/**
	 * @return the zOOM_SCALE
	 */
	public int getZOOM_SCALE() {
		return ZOOM_SCALE;
	}

	/**
	 * @return the zOOM_OFFSET_X
	 */
	public short getZOOM_OFFSET_X() {
		return ZOOM_OFFSET_X;
	}

	/**
	 * @return the zOOM_OFFSET_Y
	 */
	public short getZOOM_OFFSET_Y() {
		return ZOOM_OFFSET_Y;
	}

	/**
	 * @return the bACKGROUNDS_COUNT
	 */
	public byte getBACKGROUNDS_COUNT() {
		return BACKGROUNDS_COUNT;
	}

	/**
	 * @return the bACKGROUND_FIXTURES
	 */
	public List<Fixture> getBACKGROUND_FIXTURES() {
		return BACKGROUND_FIXTURES;
	}

	/**
	 * @return the fOREGROUND_FIXTURES
	 */
	public List<Fixture> getFOREGROUND_FIXTURES() {
		return FOREGROUND_FIXTURES;
	}

	/**
	 * @return the fOREGROUNDS_COUNT
	 */
	public byte getFOREGROUNDS_COUNT() {
		return FOREGROUNDS_COUNT;
	}

	/**
	 * @return the gROUND_CRC
	 */
	public int getGROUND_CRC() {
		return GROUND_CRC;
	}

	/**
	 * @return the lAYERS_COUNT
	 */
	public byte getLAYERS_COUNT() {
		return LAYERS_COUNT;
	}

	/**
	 * @return the lAYERS
	 */
	public ArrayList<Layer> getLAYERS() {
		return LAYERS;
	}

}
