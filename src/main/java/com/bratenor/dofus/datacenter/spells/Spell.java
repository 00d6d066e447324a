/*
 * Represents one spell from the "Spells" module and links it to per-level records through the
 * spellLevels id list. Name, description and SpellLevel objects load lazily and are cached per
 * instance, so repeated calls return the same object. main logs the spells of each breed with
 * their types.
 */
package com.bratenor.dofus.datacenter.spells;

import com.bratenor.dofus.datacenter.breeds.Breed;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;
import org.dorleno.toolkit.Toolkit;

public class Spell {	
	public int		id;
	public int		nameId;
    public int		descriptionId;
    public int		typeId;
    public String scriptParams = null;
    public int		scriptId;
    public int		iconId;
    /**
     * Ids of SpellLevel records, one per level in order; index 0 holds level 1.
     */
    public List<Integer>		spellLevels = null;
    public Boolean		useParamCache = Boolean.valueOf(true);
	private String _name = null;
	
    private String _description = null;
    /**
     * Cache of loaded levels keyed by 1-based level number, created in the constructor so
     * getSpellLevel can use it at once.
     */
    private Map<Integer,SpellLevel> _spellLevels = null;
    
    private static final String			MODULE = "Spells";

    static{
    	GameDataFileAccessor.initD2OModule(MODULE, Spell.class);
    }
    
	public Spell() {
			_spellLevels = new HashMap<Integer, SpellLevel>();
	}
	public String getName() {
    		if(_name == null) {
    			_name = I18n.getText(Integer.valueOf(nameId));
    		}
            return _name;
    }
	public String getDescription() {
		if(_description == null) {
			_description = I18n.getText(Integer.valueOf(descriptionId));
		}
        return _description;
	}
	// levels are numbered from 1, the id list from 0
	public SpellLevel getSpellLevel(int level) {
		if(_spellLevels.get(level) == null) {
			// Level 3, for example, reads spellLevels.get(2) and passes that id to
			// SpellLevel.getLevelById; level must lie between 1 and spellLevels.size(). A null
			// result is stored, and the load is tried again on the next call.
			_spellLevels.put(level, SpellLevel.getLevelById(spellLevels.get(level - 1)));
		}
		return _spellLevels.get(level);
	}
    public static Spell getSpellById(int id) {
            return (Spell) GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }
    @SuppressWarnings("unchecked")
    public static List<Spell> getSpells() {
            return GameDataFileAccessor.getInstance().getObjects(MODULE);
    }
    
    public static void main(String args[]) {
    	Logger logger = Logger.getLogger(Spell.class);
    	List<Breed> breeds = Breed.getBreeds();
    	Breed breed;
    	for(Iterator<Breed> it = breeds.iterator(); it.hasNext();) {
    		breed = it.next();
    		
    		logger.warn("Race : " + breed.getLongName());
    		logger.warn("Race : " + breed.getShortName());
    		for(Integer spellId : breed.breedSpellsId) {
    			Spell spell = Spell.getSpellById(spellId);
    			// Called only to fill the cached name and description fields before the spell is
    			// logged.
    			spell.getName();
    			spell.getDescription();
    			logger.warn(Toolkit.toString(spell));
    			SpellType type = SpellType.getSpellTypeById(spell.typeId);
    			type.getLongName();
    			type.getShortName();
    			logger.debug(Toolkit.toString(type));
    		}
    	}
    }
}
