/*
 * Describes a spell state record from the "SpellStates" module; its Boolean flags stay null unless
 * data sets them, so null means unset rather than false. getName converts nameId to text through
 * I18n once and caches it.
 */
package com.bratenor.dofus.datacenter.spells;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class SpellState {
	public int	id;
    public int		nameId;
    public Boolean preventsSpellCast = null;
    public Boolean	preventsFight = null;
    public Boolean	critical = null;
    private String _name = null;
    private static final String MODULE = "SpellStates";
    
    static{
    	GameDataFileAccessor.initD2OModule(MODULE, SpellState.class);
    }
    
    
    public String getName() {
        if (_name == null) {
                _name = I18n.getText(Integer.valueOf(nameId));
        }
        return _name;
    }
    
    public static SpellState getSpellStateById(int id) {
        return (SpellState) GameDataFileAccessor.getInstance().getObject(MODULE,id);
    }
}
