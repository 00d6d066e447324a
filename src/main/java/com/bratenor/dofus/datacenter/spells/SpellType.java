/*
 * Gives a spell type record from the "SpellTypes" module its long and short display names. Each
 * name has its own id and cache field, filled by I18n on the first call to its getter, so asking
 * for one does not load the other.
 */
package com.bratenor.dofus.datacenter.spells;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class SpellType {

    public int id;
    public int longNameId;
    public int shortNameId;
    
    private String _longName = null;
    private String _shortName = null;
    
    /**
     * Resolves to "SpellTypes", the simple class name plus "s".
     */
    private static final String MODULE = SpellType.class.getSimpleName() + "s";
    
    static{
    	GameDataFileAccessor.initD2OModule(MODULE, SpellType.class);
    }
    
    public SpellType() {
    }
    
    public String getLongName() {
        if (_longName == null) {
                _longName = I18n.getText(Integer.valueOf(longNameId));
        }
        return _longName;
    }
    
    public String getShortName() {
        if (_shortName == null) {
                _shortName = I18n.getText(Integer.valueOf(shortNameId));
        }
        return _shortName;
    }

    public static SpellType getSpellTypeById(int typeId) {
        return (SpellType) GameDataFileAccessor.getInstance().getObject(MODULE,typeId);
    }

}
