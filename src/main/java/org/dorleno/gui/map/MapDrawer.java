/*
 * Paints a staggered grid of diamond-shaped map cells onto a Swing component and maps mouse points
 * back to cell indexes. The owner sets the component with setRenderingSurface and the map with
 * setMap. draw then colours every cell by its movement and line-of-sight flags, overlays the cells
 * of the current range, and writes monster group names and player names at their cells. Player
 * names are coloured by alignment side. getCellId repeats draw's geometry, so a point resolves to
 * the same diamond the user sees.
 */
package org.dorleno.gui.map;

import com.bratenor.dofus.datacenter.monsters.Monster;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Polygon;
import java.awt.Rectangle;

import javax.swing.JComponent;

import org.dorleno.gui.model.swing.monsters.MonsterTableModel;
import org.dorleno.gui.model.swing.pvp.PvpTableModel;
import org.dorleno.misc.maps.cell.DofusMap;
import org.dorleno.misc.maps.selection.Selection;
import org.dorleno.network.enums.AlignmentSideEnum;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayCharacterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayGroupMonsterInformations;

public class MapDrawer {
	private JComponent component;
	private DofusMap map;
	/**
	 * Cell fill colours chosen in draw; within each MOVE or NOTMOVE pair the darker shade marks a
	 * cell that blocks line of sight.
	 */
	private static Color NORMAL = Color.green.darker().darker();
	private static Color NWDF = Color.GRAY;
	private static Color MOVE_LOS = Color.green.darker();
	private static Color MOVE_NOTLOS = Color.green.darker().darker();
	private static Color NOTMOVE_LOS = Color.red.darker();
	private static Color NOTMOVE_NOTLOS = Color.red.darker().darker();
	/**
	 * Text colour for players whose alignment side is neither angel nor evil.
	 */
	private Color brightGray = Color.gray.brighter();
	
	private static Color BLUE = Color.BLUE.darker();
	private final MonsterTableModel monsterModel;
	private final PvpTableModel pvpModel;
	/**
	 * Cells to fill in solid blue above the base grid; null draws no highlight.
	 */
	private Selection range;
	
	public MapDrawer(MonsterTableModel monsterModel, PvpTableModel pvpTableModel) {
		this.monsterModel = monsterModel;
		this.pvpModel = pvpTableModel;
	}
	
	public Selection getRange() {
		return range;
	}
	
	public void setRange(Selection range) {
		this.range = range;
	}
	public void setRenderingSurface(JComponent c) {
		component = c;
	}
	public void setMap(DofusMap map) {
		this.map = map;
	}
	
	/**
	 * Returns at once on null graphics. With no map set it only draws a cross over the surface, or
	 * over a 100-pixel square when no surface is set either. Once a map is set, the surface must
	 * be set too, because its size is read without a check.
	 */
	public void draw(Graphics graphics) {
		if(graphics == null) return;
		Graphics2D g2d = (Graphics2D) graphics;
		if(map == null) {
			if(component == null) {
				g2d.drawLine(0, 0, 100, 100);
				g2d.drawLine(100, 0, 0, 100);
			} else {
				g2d.drawLine(0, 0, component.getWidth(), component.getHeight());
				g2d.drawLine(component.getWidth(), 0, 0, component.getHeight());
			}
			return;
		}
		
		g2d.clearRect(0, 0, component.getWidth(), component.getHeight());
		Rectangle cell = null;
		int top= 0, left = 0;
		// Cell width splits the surface width into one more column than the map has, and height
		// keeps the 14:34 diamond ratio. If that grid would be too tall, height is taken from the
		// surface height and width is derived from it. With a 600-pixel surface and getMapWidth()
		// of 14, width is 600 / 15 = 40 and height is 40 * 14 / 34 = 16.
		int majorDiag= component.getWidth() / (DofusMap.getMapWidth() + 1);
		int minorDiag = majorDiag * 14 / 34;
		
		if(minorDiag * (DofusMap.getMapHeight() + 1) > component.getHeight()) {
			minorDiag = component.getHeight() / (DofusMap.getMapHeight() + 1);
			majorDiag = minorDiag * 34 / 14;
		}
		
		cell = new Rectangle(top, left, majorDiag, minorDiag);
		
		int halfHeight = cell.height / 2;
		int halfWidth = cell.width /2;
		int tempY;
		for (int i = 0; i < map.cellsData.size(); i++) {
			// Row is the index divided by MAP_WIDTH and column is the remainder. Rows step down by
			// half a cell height and odd rows shift right by half a cell, so the diamonds
			// interlock. With MAP_WIDTH 14 and a 40 by 16 cell, index 15 is row 1, column 1,
			// giving left 40 + 20 = 60 and top 8.
			tempY = (int) Math.floor(i / DofusMap.MAP_WIDTH);
			left = cell.width * (i % DofusMap.MAP_WIDTH);
			top = halfHeight * tempY;
			if((tempY % 2) == 1) {
				left += halfWidth;
			}

			final Polygon pts = new Polygon();
			// Diamond corners in the order left, top, right, bottom.
			pts.addPoint(left + 0, top + halfHeight);
			pts.addPoint(left + halfWidth, top + 0);
			pts.addPoint(left + cell.width, top + halfHeight);
			pts.addPoint(left + halfWidth, top + cell.height);

			Color brush = NORMAL;
			// Cells not walkable during a fight are grey whatever their other flags; otherwise the
			// colour follows the movement and line-of-sight pair.
			if(map.getCell(i).isNonWalkableDuringFight())
				brush = NWDF;
			else {
			if(map.getCell(i).isLos() && map.getCell(i).isMov()) {
				brush =MOVE_LOS;
			} else if(!map.getCell(i).isLos() && map.getCell(i).isMov()) {
				brush =MOVE_NOTLOS;
			} else if(map.getCell(i).isLos() && !map.getCell(i).isMov()) {
				brush =NOTMOVE_LOS;
			} else if(!map.getCell(i).isLos() && !map.getCell(i).isMov()) {
				brush =NOTMOVE_NOTLOS;
			} else {
				brush = BLUE;
			}
			}
			g2d.setColor(Color.BLACK);
			g2d.drawPolygon(pts);
			g2d.setColor(brush);
			g2d.fillPolygon(pts);
		}
		if(range != null) {
			// Range cells are filled after the whole grid, so they cover the base colours; they
			// use the same position formula as the grid.
			for(int i : range.getCells()) {
				tempY = (int) Math.floor(i / DofusMap.MAP_WIDTH);
				left = cell.width * (i % DofusMap.MAP_WIDTH);
				top = halfHeight * tempY;
				if((tempY % 2) == 1) {
					left += halfWidth;
				}

				final Polygon pts = new Polygon();
				pts.addPoint(left + 0, top + halfHeight);
				pts.addPoint(left + halfWidth, top + 0);
				pts.addPoint(left + cell.width, top + halfHeight);
				pts.addPoint(left + halfWidth, top + cell.height);
				g2d.setColor(Color.BLUE);
				g2d.fillPolygon(pts);
			}
		}

		//On dessine les groupes de monstres
		Monster monster;
		String name;
		g2d.setColor(Color.lightGray);
		for(GameRolePlayGroupMonsterInformations m:monsterModel.getAll()) {
			// The label is the name of the group's main creature, looked up by its generic id and
			// written at the centre of the group's cell.
			monster = Monster.getMonsterById(m.mainCreatureGenericId);
			name = monster.getName();
			int i = m.disposition.cellId;
			tempY = (int) Math.floor(i / DofusMap.MAP_WIDTH);
			left = cell.width * (i % DofusMap.MAP_WIDTH);
			top = halfHeight * tempY;
			if((tempY % 2) == 1) {
				left += halfWidth;
			}
			g2d.drawString(name, left + halfWidth, top + halfHeight);
		}
		
		//On dessine les joueurs
		for(GameRolePlayCharacterInformations m:pvpModel.getAll()) {
			// The alignment side number indexes the enum's declared order, so it must lie within
			// the enum's range. Angel is white, evil is red and any other side is light grey.
			switch(AlignmentSideEnum.values()[m.alignmentInfos.alignmentSide]) {
			case ALIGNMENT_ANGEL:
				g2d.setColor(Color.white);
				break;
			case ALIGNMENT_EVIL:
				g2d.setColor(Color.red);
				break;
				default:
					g2d.setColor(brightGray);
					break;
			}
			name = m.name;
			int i = m.disposition.cellId;
			tempY = (int) Math.floor(i / DofusMap.MAP_WIDTH);
			left = cell.width * (i % DofusMap.MAP_WIDTH);
			top = halfHeight * tempY;
			if((tempY % 2) == 1) {
				left += halfWidth;
			}
			g2d.drawString(name, left + halfWidth, top + halfHeight);
		}
	}

	/**
	 * Rebuilds draw's cell geometry from the current surface size and tests each diamond in index
	 * order, returning the first one that contains the point. A point on no diamond yields 0, the
	 * same as a hit on cell 0. Both surface and map must be set.
	 */
	public int getCellId(Point point) {
		Rectangle cell = null;
		int top= 0, left = 0;
		int majorDiag= component.getWidth() / (DofusMap.getMapWidth() + 1);
		int minorDiag = majorDiag * 14 / 34;
		
		if(minorDiag * (DofusMap.getMapHeight() + 1) > component.getHeight()) {
			minorDiag = component.getHeight() / (DofusMap.getMapHeight() + 1);
			majorDiag = minorDiag * 34 / 14;
		}
		
		cell = new Rectangle(top, left, majorDiag, minorDiag);
		
		int halfHeight = cell.height / 2;
		int halfWidth = cell.width /2;
		int tempY;
		for (int i = 0; i < map.cellsData.size(); i++) {
			tempY = (int) Math.floor(i / DofusMap.MAP_WIDTH);
			left = cell.width * (i % DofusMap.MAP_WIDTH);
			top = halfHeight * tempY;
			if((tempY % 2) == 1) {
				left += halfWidth;
			}

			final Polygon pts = new Polygon();
			pts.addPoint(left + 0, top + halfHeight);
			pts.addPoint(left + halfWidth, top + 0);
			pts.addPoint(left + cell.width, top + halfHeight);
			pts.addPoint(left + halfWidth, top + cell.height);
			
			if(pts.contains(point))
				return i;
		}
		return 0;
	}
}
