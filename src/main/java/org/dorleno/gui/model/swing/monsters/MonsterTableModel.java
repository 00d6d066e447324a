/*
 * Lists monster groups with one row per group and renders each cell as HTML, so a group's members
 * stack on separate lines under the leader. Rows are keyed by the group's contextualId.
 */
package org.dorleno.gui.model.swing.monsters;

import com.bratenor.dofus.datacenter.monsters.Monster;

import org.dorleno.gui.model.swing.AbstractModel;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayGroupMonsterInformations;
import org.dorleno.network.types.game.context.roleplay.MonsterInGroupInformations;

public class MonsterTableModel extends AbstractModel<GameRolePlayGroupMonsterInformations> {

	private static final long serialVersionUID = 4838202144405843872L;
	
	
	public MonsterTableModel() {
		super(new String[]{"Nom", "Niveau", "Position"});
	}
	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		final GameRolePlayGroupMonsterInformations monsterGroup = getAll().get(rowIndex);
		final StringBuilder sb = new StringBuilder("<html>");
		switch(columnIndex) {
		case 0: sb.append(Monster.getMonsterById(monsterGroup.mainCreatureGenericId).getName()); break;
		case 1: sb.append(monsterGroup.mainCreaturelevel); break;
		case 2: sb.append(monsterGroup.disposition.cellId); break;
		}
		// Underlings are appended only for the name and level columns, while the position column
		// shows the group's single cell. For a level-10 leader with underlings at levels 4 and 6,
		// the level cell becomes <html>10<br>4<br>6</html>.
		if(monsterGroup.underlings != null && monsterGroup.underlings.size() != 0 && columnIndex != 2) {
			for(MonsterInGroupInformations monster : monsterGroup.underlings) {
				sb.append("<br>");
				switch(columnIndex) {
				case 0: sb.append(Monster.getMonsterById(monster.creatureGenericId).getName()); break;
				case 1: sb.append(monster.level); break;
				}
			}
		}
		return sb.append("</html>").toString();
	}
	@Override
	protected int getId(GameRolePlayGroupMonsterInformations object) {
		return object.contextualId;
	}

}
