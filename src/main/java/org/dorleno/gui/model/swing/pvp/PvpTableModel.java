/*
 * Lists characters' PvP details as rows of name, a derived level, breed, alignment with grade, and
 * cell, and keys each row by contextualId. Each call to getValueAt returns a String. It also logs
 * the row's id, the column and the result at trace level.
 */
package org.dorleno.gui.model.swing.pvp;

import org.dorleno.gui.model.swing.AbstractModel;
import org.dorleno.network.enums.AlignmentSideEnum;
import org.dorleno.network.enums.BreedEnum;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayCharacterInformations;

public class PvpTableModel extends AbstractModel<GameRolePlayCharacterInformations> {

	private static final long serialVersionUID = 6668501232687518245L;


	public PvpTableModel() {
		super(new String[]{"Nom", "Niveau", "Race", "Alignement", "Position"});
	}

	@Override
	public Object getValueAt(int rowIndex, int columnIndex) {
		final GameRolePlayCharacterInformations perso = getAll().get(rowIndex);
		// Stays INVALID for a column index past 4, or when the breed lookup throws.
		String result = "INVALID";
		if(perso == null) {
			logger.warn("Can't find character");
			result = "Personnage introuvable à la colonne " + columnIndex;
		} else
			switch(columnIndex) {
			case 0 : result = perso.name; break;
			// The level column shows characterPower minus contextualId. For example, a power of
			// 1234 with an id of 1000 shows 234.
			case 1 : result = String.valueOf(perso.alignmentInfos.characterPower - perso.contextualId); break;
			case 2:
				try {
					if (perso.look.skins.size() > 0) {
						// The breed value is the first skin id divided by 10 using integer
						// division. For example, skin 91 gives 9, which is passed to
						// BreedEnum.fromInt.
						result = BreedEnum.fromInt(perso.look.skins.get(0) / 10).name();
					} else {
						result = "Inconnu";
					}
					break;
				} catch (Exception e) {
					// The exception is logged with its stack trace, and the cell keeps INVALID.
					logger.error(e, e);
				}
				break;
			case 3 : 
				// alignmentSide is used as an index into AlignmentSideEnum.values(), so a value
				// outside the enum's range throws ArrayIndexOutOfBoundsException instead of
				// reaching the default branch.
				switch(AlignmentSideEnum.values()[perso.alignmentInfos.alignmentSide]) {
				case ALIGNMENT_NEUTRAL : result = "Neutre"; break;
				case ALIGNMENT_ANGEL : result = new StringBuilder("Ange-").append(perso.alignmentInfos.alignmentGrade).toString(); break;
				case ALIGNMENT_EVIL : result = new StringBuilder("Démon-").append(perso.alignmentInfos.alignmentGrade).toString(); break;
				case ALIGNMENT_MERCENARY : result = new StringBuilder("Mercenaire-").append(perso.alignmentInfos.alignmentGrade).toString(); break;
				default: result = "Inconnu"; break;
				} break;
			case 4 : result = new StringBuilder("Cell ").append(perso.disposition.cellId).toString(); break;
			}
		logger.trace(new StringBuilder("id = ").append(perso != null ? String.valueOf(perso.contextualId) : "?").append(" + column #").append(columnIndex).append(" = ").append(result).toString());
		return result;
	}

	@Override
	protected int getId(GameRolePlayCharacterInformations object) {
		return object.contextualId;
	}

}
