/*
 * Each instance holds one breed record from game data, with public fields for ids, looks, colours
 * and stat tables. The static block registers the class with GameDataFileAccessor under module
 * "Breeds", and getBreedById and getBreeds read records back through the accessor's singleton.
 * Name and description texts are looked up through I18n on first use and cached in private fields,
 * and breed spells are resolved to Spell objects the same way. The six stats getters share one
 * stepwise lookup over level-keyed tables.
 */
package com.bratenor.dofus.datacenter.breeds;

import com.bratenor.dofus.datacenter.spells.Spell;

import java.util.LinkedList;
import java.util.List;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class Breed {

    /**
     * identifier of breed
     */
    public int id;
    /**
     * identifier of short name of breed
     */
    public int shortNameId;

    public int longNameId;

    /**
     * identifier of description of breed
     */
    public int descriptionId;
    /**
     * identifier of gameplay description of breed
     */
    public int gameplayDescriptionId;
    /**
     * 3d look of male breed
     */
    public String maleLook           = null;
    /**
     * 3d look of female breed
     */
    public String femaleLook         = null;
    /**
     * identifier of bones of breed
     */
    public int creatureBonesId;
    /**
     * identifier of the male artwork
     */
    public int maleArtwork;
    /**
     * identifier of the female artwork
     */
    public int femaleArtwork;
    /**
     * getStatsPointsNeededFor reads each inner list in order, taking index 0 as a starting level
     * and index 1 as the points value.
     */
    public List<List<Integer>> statsPointsForStrength     = null;
    public List<List<Integer>> statsPointsForIntelligence = null;
    public List<List<Integer>> statsPointsForChance       = null;
    public List<List<Integer>> statsPointsForAgility      = null;
    public List<List<Integer>> statsPointsForVitality     = null;
    public List<List<Integer>> statsPointsForWisdom       = null;
    /**
     * identifiers of spells which are breed spells
     */
    public List<Integer> breedSpellsId                    = null;
    public List<Integer> maleColors                       = null;
    public List<Integer> femaleColors                     = null;
    private String       _shortName                       = null;
    private String       _longName                        = null;
    private String       _description                     = null;
    private String       _gameplayDescription             = null;
    private List<Spell>  _breedSpells                     = null;
    /**
     * Evaluates to "Breeds", the module key used for registration and lookups.
     */
    private static final String MODULE = Breed.class.getSimpleName() + "s";

    /**
     * Runs once when the class is first initialized, which happens before getBreedById or
     * getBreeds can execute.
     */
    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, Breed.class);
    }

    public String getShortName()
    {
        // The text is cached once fetched; if I18n returns null, the lookup is simply repeated on
        // the next call. The other three text getters follow the same pattern.
        if (_shortName == null)
        {
            _shortName = I18n.getText(Integer.valueOf(shortNameId));
        }
        return _shortName;
    }

    public String getLongName()
    {
        if (_longName == null)
        {
            _longName = I18n.getText(Integer.valueOf(longNameId));
        }
        return _longName;
    }

    public String getDescription()
    {
        if (_description == null)
        {
            _description = I18n.getText(Integer.valueOf(descriptionId));
        }
        return _description;
    }

    public String getGameplayDescription()
    {
        if (_gameplayDescription == null)
        {
            _gameplayDescription = I18n.getText(Integer.valueOf(gameplayDescriptionId));
        }
        return _gameplayDescription;
    }

    public List<Spell> getBreedSpells()
    {
        // Resolution waits until Spell.getSpellById(1) returns non-null; until then the method
        // returns null and retries on the next call.
        if (_breedSpells == null && Spell.getSpellById(1) != null)
        {
            _breedSpells = new LinkedList<Spell>();
            for (int spellId : this.breedSpellsId)
            {
                // The list keeps the order of breedSpellsId, adding whatever getSpellById returns
                // for each id.
                _breedSpells.add(Spell.getSpellById(spellId));
            }
        }
        return _breedSpells;
    }
    
    /**
     * Returns the points of the last entry whose level is at most the given level. With
     * [[1,1],[100,2],[200,3]], level 150 stops at i=2 and returns 2, and level 250 runs off the
     * end with i=3 and returns 3. The table must be non-empty with a first level no higher than
     * the requested one; otherwise the index becomes -1 and get throws.
     */
    private int getStatsPointsNeededFor(List<List<Integer>> type, int level) 
    {
    	int i;
    	
    	for(i = 0; i < type.size(); i++)
    	{
    		if(level < type.get(i).get(0))
    			return type.get(i-1).get(1);
    	}
		return type.get(i-1).get(1);
    }
    
    /**
     * Each of the six getters passes its own stat table to the shared lookup.
     */
    public int getStatsPointsNeededForStrength(int level) {
    	return getStatsPointsNeededFor(statsPointsForStrength, level);
    }

    public int getStatsPointsNeededForIntelligence(int level) {
    	return getStatsPointsNeededFor(statsPointsForIntelligence, level);
    }

    public int getStatsPointsNeededForChance(int level) {
    	return getStatsPointsNeededFor(statsPointsForChance, level);
    }

    public int getStatsPointsNeededForAgility(int level) {
    	return getStatsPointsNeededFor(statsPointsForAgility, level);
    }

    public int getStatsPointsNeededForVitality(int level) 
    {
    	return getStatsPointsNeededFor(statsPointsForVitality, level);
    }
    
    public int getStatsPointsNeededForWisdom(int level)
    {
    	return getStatsPointsNeededFor(statsPointsForWisdom, level);
    }

    public static Breed getBreedById(int id)
    {
        return (Breed) GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }

    /**
     * Returns the list the accessor holds for this module.
     */
    public static List<Breed> getBreeds()
    {
        return GameDataFileAccessor.getInstance().getObjects(MODULE);
    }
}
