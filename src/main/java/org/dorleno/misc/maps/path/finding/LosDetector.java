/*
 * Works out which cells of a zone a caster can see, and includes a small Swing demo that runs the
 * check on one map. getCell sorts the targets by distance and traces a line from the caster to
 * each one. It tests every in-map point on that line against the DataMapProvider's line-of-sight
 * and entity data, and caches one verdict per line under the line's last point. main loads a map,
 * places a caster and a monster, builds a lozenge zone and draws the cells getCell returns.
 */
package org.dorleno.misc.maps.path.finding;

import flash.geom.Point;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.WindowConstants;

import org.dorleno.gui.map.MapDrawer;
import org.dorleno.gui.model.swing.monsters.MonsterTableModel;
import org.dorleno.gui.model.swing.pvp.PvpTableModel;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.misc.maps.DataMapProvider;
import org.dorleno.misc.maps.MapPoint;
import org.dorleno.misc.maps.PakFile;
import org.dorleno.misc.maps.cell.CellData;
import org.dorleno.misc.maps.cell.DofusMap;
import org.dorleno.misc.maps.path.finding.geom.Lozenge;
import org.dorleno.misc.maps.selection.Selection;
import org.dorleno.network.enums.AlignmentSideEnum;
import org.dorleno.network.types.game.character.alignment.ActorAlignmentInformations;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.dorleno.network.types.game.context.fight.GameFightFighterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayCharacterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayGroupMonsterInformations;

public class LosDetector {

	/**
	 * Runs the same check without recording the traced points in a Selection.
	 */
	public static List<Integer> getCell(DataMapProvider mapProvider, List<Integer> cellIds, MapPoint mapPointCaster) {
		return getCell(mapProvider, cellIds, mapPointCaster, null);
	}

	/**
	 * Returns the accepted cell ids in two groups: first the targets whose traced line has no
	 * points, then, in cellIds order, each input cell whose cached verdict is true. When selection
	 * is non-null, the cell of every traced point is added to it. The caster's own cell is never
	 * traced.
	 */
	public static List<Integer> getCell(DataMapProvider mapProvider, List<Integer> cellIds, MapPoint mapPointCaster, Selection selection) {

		boolean isLOS = false;

		// The order is reversed so that the farthest cells are traced first. Zero padding makes
		// string order match numeric order, so 000003_00120 comes before 000002_00500.
		Map<String, MapPoint> mapPoints = new TreeMap<String, MapPoint>(new Comparator<String>() {
			@Override
			public int compare(String o1, String o2) {
				return -o1.compareTo(o2);
			}
		});

		// order by distance
		int myCellId = mapPointCaster.getCellId();

		MapPoint mapPoint = null;
		for (int cellId : cellIds) {
			if (myCellId != cellId) {
				mapPoint = MapPoint.fromCellId(cellId);
				int distanceToCell = mapPointCaster.distanceToCell(mapPoint);
				if (distanceToCell == 0)
					System.err.println("distance nulle");
				// Distance leads the key, so it sets the order. The cell id breaks ties and keeps
				// keys unique, so an id listed twice is traced only once.
				String key = String.format("%06d_%05d", distanceToCell, mapPoint.getCellId());
				mapPoints.put(key, mapPoint);
			}
		}

		Map<String, Boolean> cellsLOS = new HashMap<String, Boolean>();
		List<Integer> cellIdsToReturn = new LinkedList<Integer>();
		for (String dist : mapPoints.keySet()) {
			MapPoint lMapPoint = mapPoints.get(dist);

			// A target whose coordinates already have a cached verdict is skipped and keeps that
			// verdict. The exception is a target on a diagonal through the caster (equal x+y or
			// equal x-y), which is traced again.
			if (cellsLOS.get(lMapPoint.getX() + "_" + lMapPoint.getY()) != null) {
				if (mapPointCaster.getX() + mapPointCaster.getY() == lMapPoint.getX() + lMapPoint.getY()
						|| mapPointCaster.getX() - mapPointCaster.getY() == lMapPoint.getX() - lMapPoint.getY()) {
				} else {
					continue;
				}
			}
			List<Point> pointsForLine = Dofus1Line.getLine(mapPointCaster.getX(), mapPointCaster.getY(), 0, lMapPoint.getX(), lMapPoint.getY(), 0);
			// A line with no points has nothing to test, so the cell is accepted at once.
			if (pointsForLine.size() == 0) {
				cellIdsToReturn.add(lMapPoint.getCellId());
				continue;
			}
			// Start as visible. Each checked point can only clear the flag, and an entity on the
			// previous point clears it outright.
			isLOS = true;
			Point lastPoint = null;
			String pointName = null;
			for (Point point : pointsForLine) {
				int x = (int) Math.floor(point.x);
				int y = (int) Math.floor(point.y);
				if (selection != null)
					selection.getCells().add(MapPoint.fromCoords(x, y).getCellId());
				pointName = x + "_" + y;
				if (MapPoint.isInMap(x, y)) {
					int lastX = (lastPoint == null ? -1 : (int) Math.floor(lastPoint.x));
					int lastY = (lastPoint == null ? -1 : (int) Math.floor(lastPoint.y));
					// an entity on the previous point of the line blocks the view
					if (lastPoint != null && mapProvider.hasEntity(lastX, lastY)) {
						isLOS = false;
					} else if (x + y == mapPointCaster.getX() + mapPointCaster.getY() || x - y == mapPointCaster.getX() - mapPointCaster.getY()) {
						isLOS &= mapProvider.pointLos(x, y, true);
					} else if (cellsLOS.get(pointName) != null) {
						// Off the caster's diagonals, a verdict cached from an earlier line's end
						// point replaces a fresh map lookup.
						isLOS &= cellsLOS.get(pointName);
					} else
						isLOS &= mapProvider.pointLos(x, y, true);

				}
				lastPoint = point;
			}

			// Only the line's last point is cached, under its floored coordinates. The final pass
			// looks targets up by their own coordinates, so a target is kept only if a traced line
			// ended on it with a true verdict.
			cellsLOS.put(pointName, isLOS);
		}

		// This pass keeps input order and repeats. Cells with no cached entry, or a false one, are
		// dropped.
		for (int cpt = 0; cpt < cellIds.size(); cpt++) {
			mapPoint = MapPoint.fromCellId(cellIds.get(cpt));
			Boolean los = cellsLOS.get(mapPoint.getX() + "_" + mapPoint.getY());
			if (los != null && los) {
				cellIdsToReturn.add(mapPoint.getCellId());
			}
		}
		return cellIdsToReturn;
	}

	/**
	 * Extracts the map archive into ./maps/ on the first run only, using the ./done marker file to
	 * tell whether that has happened. It then parses one map from a folder named by the id's last
	 * decimal digit, so map 10 is read from maps/0/10.map.
	 */
	private static DofusMap loadMap(int mapID) throws URISyntaxException, IOException, FileNotFoundException {
		File f = new File("./done");
		File dirpath = new File("./maps/");
		if (!f.exists()) {
			String filepath = "C:/Program Files/Dofus2/app/content/maps/maps.d2p";
			File file = new File(filepath);
			file.getParentFile().mkdirs();
			PakFile pakFile = new PakFile(file.toString());
			pakFile.extractAll(dirpath);
			pakFile.close();
			f.createNewFile();
		}
		DofusMap map = new DofusMap();
		RandomAccessFile in = new RandomAccessFile(new File(dirpath, (mapID % 10) + "/" + mapID + ".map"), "r");
		map.init(in);
		in.close();
		return map;

	}

	/**
	 * Flipped by the LOS button. True shows the selection on the drawer, and false clears the
	 * range.
	 */
	static boolean losVisible = false;

	/**
	 * Places the caster at (18, -9) and the monster at (19, -9), then computes the visible cells
	 * of a radius-8 lozenge around the caster and shows them. It prints on standard error whether
	 * each of the two cells is in the result.
	 */
	public static void main(String[] args) throws FileNotFoundException, URISyntaxException, IOException {
		Selection selection = new Selection();
		PlayedCharacterManager.getInstance(1).infos = new CharacterBaseInformations();
		PlayedCharacterManager.getInstance(1).infos.id = 1;
		selection.setCells(new LinkedList<Integer>());
		JFrame f = new JFrame();
		final PvpTableModel pvpTableModel = new PvpTableModel();
		final MonsterTableModel monsterModel = new MonsterTableModel();
		final MapDrawer drawer = new MapDrawer(monsterModel, pvpTableModel);
		final JPanel p = new JPanel() {
			@Override
			protected void paintComponent(Graphics g) {
				drawer.draw(g);
			}
		};

		f.getContentPane().add(new JButton("LOS") {
			{
				addActionListener(new ActionListener() {
					@Override
					public void actionPerformed(ActionEvent e) {
						losVisible = !losVisible;
						if (losVisible) {
							drawer.setRange(selection);
						} else
							drawer.setRange(null);
						p.repaint();
					}
				});
			}
		}, BorderLayout.SOUTH);
		MapPoint mapPointCaster = MapPoint.fromCoords(18, -9);
		f.setDefaultCloseOperation(WindowConstants.EXIT_ON_CLOSE);
		p.setPreferredSize(new Dimension(800, 600));
		f.getContentPane().add(p, BorderLayout.CENTER);
		f.pack();
		f.setVisible(true);
		drawer.setRange(selection);
		drawer.setRenderingSurface(p);

		DofusMap map = loadMap(10);
		drawer.setMap(map);

		List<GameFightFighterInformations> fighters = new ArrayList<GameFightFighterInformations>();
		GameRolePlayCharacterInformations me = new GameRolePlayCharacterInformations();
		me.alignmentInfos = new ActorAlignmentInformations();
		me.alignmentInfos.alignmentSide = AlignmentSideEnum.ALIGNMENT_NEUTRAL.ordinal();
		me.name = "Moi";
		me.disposition.cellId = mapPointCaster.getCellId();
		pvpTableModel.add(me);
		GameFightFighterInformations myself = new GameFightFighterInformations();
		// Shares the roleplay entry's disposition object, so both report the caster's cell.
		myself.disposition = me.disposition;
		myself.contextualId = 1;
		fighters.add(myself);
		MapPoint mapPointMonster = MapPoint.fromCoords(19, -9);
		GameRolePlayGroupMonsterInformations him = new GameRolePlayGroupMonsterInformations();
		him.mainCreatureGenericId = 453;
		him.disposition.cellId = mapPointMonster.getCellId();
		him.contextualId = 2;
		monsterModel.add(him);
		GameFightFighterInformations monster = new GameFightFighterInformations();
		monster.disposition = him.disposition;
		fighters.add(monster);
		DataMapProvider mapProvider = new DataMapProvider(1, map, fighters);
		// Minimum radius 0 puts the caster's own cell in the zone, but getCell never traces it.
		selection.zone = new Lozenge(0, 8, mapProvider);

		List<Integer> cellIds = new ArrayList<Integer>();
		cellIds.addAll(selection.zone.getCells(mapPointCaster.getCellId()));

		int noLosCpt = 0;
		for(CellData cellData : map.getCellsData()) {
			if(!cellData.isLos()) {
				noLosCpt++;
			}
		}
		System.err.println(noLosCpt + " cases sans ligne de vue");
		System.err.println("Me = " + mapPointCaster.getCellId());
		// Cleared so that the selection holds only the cells getCell returns.
		selection.getCells().clear();
		List<Integer> cells = LosDetector.getCell(mapProvider, cellIds, mapPointCaster);
		for (int cell : cells) {
			System.err.println("NoLos = " + cell);
			selection.getCells().add(cell);
		}
		p.repaint();
		System.err.println("Cellule du monstre " + mapPointMonster.getCellId() + " ciblable : " + selection.isInside(mapPointMonster.getCellId()));
		System.err.println("Cellule de moi " + mapPointCaster.getCellId() + " ciblable : " + selection.isInside(mapPointCaster.getCellId()));
	}
}
