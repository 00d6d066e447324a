/*
 * Colours every cell of a row from the text in column 3 of that row. The text is matched
 * case-insensitively against the alignment labels that the PvP table model produces.
 */
package org.dorleno.gui.model.swing.pvp;

import java.awt.Color;
import java.awt.Component;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

public class PvpCellRenderer extends DefaultTableCellRenderer {
	private static final long serialVersionUID = 2952053815773524351L;
	
	private String name;
	
	public PvpCellRenderer(String name) {
		this.name = name;
	}
	
	@Override
	public Component getTableCellRendererComponent(JTable table, Object value, boolean isSelected, boolean hasFocus, int row, int column) {
		// The superclass call sets the text and the selection colours. The branches below then
		// replace both colours, so selected rows also show their alignment colours.
		Component c = super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
		// Column 3 is read through the table's view indices. A value such as Ange-5 matches the
		// first branch, while Mercenaire-2 matches none of the three and falls to the blue
		// default.
		final String alignementCellValue = table.getValueAt(row, 3).toString().toLowerCase();
		if(alignementCellValue.indexOf("ange") != -1) {// Ange
			c.setBackground(Color.white);
			c.setForeground(Color.BLACK);
		} else if(alignementCellValue.indexOf("démon") != -1) {// Démon
			c.setBackground(Color.red.brighter().brighter());
			c.setForeground(Color.BLACK);
		} else if(alignementCellValue.indexOf("neutre") != -1) {// Neutre
			c.setForeground(Color.white);
			c.setBackground(Color.gray);
		} else {
			c.setForeground(Color.BLACK);
			c.setBackground(Color.BLUE.brighter());
		}
		return c;
	}
	
}
