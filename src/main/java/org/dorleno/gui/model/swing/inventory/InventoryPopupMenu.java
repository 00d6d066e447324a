/*
 * Builds a right-click menu for a set of selected inventory rows. Each of its two entries hides
 * the menu and lists the rows as quantity and name in an HTML confirmation dialog. On OK it
 * removes those rows from the GUI's inventory model. The row indices are captured when the menu is
 * built, so they must still match the model when an entry is chosen.
 */
package org.dorleno.gui.model.swing.inventory;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Arrays;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import org.apache.log4j.Logger;
import org.dorleno.gui.perso.PersoGui;

public class InventoryPopupMenu extends JPopupMenu {
	private static final long serialVersionUID = -5948524733534069154L;
	private final Logger logger = Logger.getLogger(getClass());
	
	public InventoryPopupMenu(final PersoGui gui, final int[] rows) {
		add(new JMenuItem("Détruire") {
			private static final long serialVersionUID = -1L;
			{
				addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						InventoryPopupMenu.this.setVisible(false);
						StringBuilder sb = new StringBuilder("<html>Etes-vous sur de vouloir <b>détruire</b> <br><ul>");
						for(int row : rows) {
							// Column 2 is the quantity and column 1 the name in the inventory
							// model, so each list line reads as a count followed by the item name.
							sb.append(String.format("<li>%d %s</li>", gui.getInventoryModel().getValueAt(row, 2), gui.getInventoryModel().getValueAt(row, 1)));
						}
						sb.append("</ul></html>");
						if(JOptionPane.showConfirmDialog(gui, sb.toString(), "Attention...", JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE) == JOptionPane.OK_OPTION) {
							logger.warn("TODO : send message to server instead of local operation");
							// Remove from the highest index down so earlier removals don't shift later rows
							int[] sortedRows = rows.clone();
							// Sorting a copy leaves the caller's array in its original order. For
							// example, a selection of {5, 2} becomes {2, 5}, and row 5 is removed
							// before row 2, so index 2 still points at the intended item.
							Arrays.sort(sortedRows);
							for(int i = sortedRows.length - 1; i >= 0; i--) {
								gui.getInventoryModel().remove(sortedRows[i]);
							}
						}
					}
				});
			}
		});
		// Follows the same confirm-then-remove flow as the first entry and differs only in label
		// and dialog text. It too only removes the rows from the local model.
		add(new JMenuItem("Poser au sol") {
			private static final long serialVersionUID = -1L;
			{
				addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						InventoryPopupMenu.this.setVisible(false);
						StringBuilder sb = new StringBuilder("<html>Etes-vous sur de vouloir <b>poser au sol</b> <br><ul>");
						for(int row : rows) {
							sb.append(String.format("<li>%d %s</li>", gui.getInventoryModel().getValueAt(row, 2), gui.getInventoryModel().getValueAt(row, 1)));
						}
						sb.append("</ul></html>");
						if(JOptionPane.showConfirmDialog(gui, sb.toString(), "Attention...", JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE) == JOptionPane.OK_OPTION) {
							logger.warn("TODO : send message to server instead of local operation");
							// Remove from the highest index down so earlier removals don't shift later rows
							int[] sortedRows = rows.clone();
							Arrays.sort(sortedRows);
							for(int i = sortedRows.length - 1; i >= 0; i--) {
								gui.getInventoryModel().remove(sortedRows[i]);
							}
						}
					}
				});
			}
		});
	}
}
