/*
 * Offers a one-entry menu for a row of the monster table. After the user confirms, it moves the
 * character identified by the GUI's persoId to the cell where that monster group stands.
 */
package org.dorleno.gui.model.swing.monsters;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPopupMenu;

import org.apache.log4j.Logger;
import org.dorleno.gui.map.MoveCharacter;
import org.dorleno.gui.perso.PersoGui;

public class MonsterPopupMenu extends JPopupMenu {
	private static final long serialVersionUID = 2486647837689905381L;
	private final Logger logger = Logger.getLogger(getClass());
	
	public MonsterPopupMenu(final PersoGui persoGui, final int row) {
		add(new JMenuItem("Attaquer") {
			private static final long serialVersionUID = -1L;
			{
				addActionListener(new ActionListener() {
					public void actionPerformed(ActionEvent e) {
						MonsterPopupMenu.this.setVisible(false);
						StringBuilder sb = new StringBuilder("<html>Etes-vous sur de vouloir <b>attaquer</b> ce groupe de monstre ?</html>");
						if(JOptionPane.showConfirmDialog(persoGui, sb.toString(), "Attention...", JOptionPane.OK_CANCEL_OPTION, JOptionPane.ERROR_MESSAGE) == JOptionPane.OK_OPTION) {
							// The row index fixed when the menu was built is read against the
							// model's live list at click time. The target cell therefore comes
							// from whatever group sits at that index then.
							MoveCharacter.getInstance(persoGui.getPersoId()).moveCharacterTo(persoGui.getMonsterModel().getAll().get(row).disposition.cellId);
						}
					}
				});
			}
		});
	}
}
