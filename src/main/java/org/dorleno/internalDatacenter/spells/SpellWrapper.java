/*
 * Wraps one spell at a chosen level for a played character and exposes its range, zone, cooldown
 * and whether it can be cast; character state comes from PlayedCharacterManager by persoId. create
 * finds or makes a wrapper in one of two static caches: a global one keyed by spell id, and a
 * per-player one keyed by player id, then by spell id. On every call create refreshes the
 * wrapper's fields and rebuilds its effect lists from the level data. Each wrapper stores its own
 * cooldown, which is reported only while the character is fighting.
 */
package org.dorleno.internalDatacenter.spells;

import com.bratenor.dofus.datacenter.effects.EffectInstance;
import com.bratenor.dofus.datacenter.spells.Spell;
import com.bratenor.dofus.datacenter.spells.SpellLevel;

import java.net.URI;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.dorleno.internalDatacenter.items.ItemWrapper;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.util.display.spellZone.ICellZoneProvider;
import org.dorleno.util.display.spellZone.IZoneShape;

public class SpellWrapper implements Cloneable, ICellZoneProvider
{
    private URI           _uri             = null;

    /**
     * Only create sets this. On a wrapper made with the bare constructor it stays null, so the
     * range and critical-failure getters throw NullPointerException.
     */
    private SpellLevel _spellLevel      = null;

    public int             position;

    public int             id               = 0;

    public int             spellLevel;

    public List<EffectInstance>   effects          = null;
    public List<EffectInstance>     criticalEffect   = null;
    public int             gfxId;

    public int             playerId;

    private int            _actualCooldown = 0;

    private static Map<Integer, SpellWrapper> cache = new HashMap<Integer, SpellWrapper>();
    /**
     * Maps a player id to that player's map from spell id to wrapper. create adds these maps when
     * it first needs them.
     */
    private static Map<Integer, Map<Integer, SpellWrapper>> playersCache = new HashMap<Integer, Map<Integer, SpellWrapper>>();


    URI _errorIconUri = null;
    private final int persoId;

    public void setActualCooldown(int i)
    {

        _actualCooldown = i;
    }

    public int getActualCooldown()
    {

        // Outside a fight this returns 0 whatever is stored, and the stored value is kept for
        // later.
        return PlayedCharacterManager.getInstance(persoId).isFighting ? _actualCooldown : 0;
    }

    public SpellWrapper(int persoId) {
        this.persoId = persoId;
    }
    
	public SpellLevel getSpellLevelInfos() {
		return _spellLevel;
	}

	@Override
	public int getMinimalRange()
	{
		return _spellLevel.getMinimalRange();
	}

	@Override
	public int getMaximalRange()
	{
		return _spellLevel.getMaximalRange();
	}

	@Override
	public boolean isCastZoneInLine()
	{
		return _spellLevel.isCastZoneInLine();
	}

	@Override
	public List<IZoneShape> getSpellZoneEffects()
	{		
		SpellLevel spellLevel = null;
		if(id == 0 && PlayedCharacterManager.getInstance(persoId).currentWeapon != null){
			spellLevel = null;
		}
		else{
			spellLevel = getSpell().getSpellLevel(this.spellLevel);
			if(spellLevel != null)
				return spellLevel.getSpellZoneEffects();
		}
		return null;
	}
	
	public Boolean getHideEffects(){
		// With id 0 and a weapon equipped, the flag comes from the weapon item. Otherwise it comes
		// from the spell's level, and is false if that level is missing.
		if(id == 0 && PlayedCharacterManager.getInstance(persoId).currentWeapon != null)
			return PlayedCharacterManager.getInstance(persoId).currentWeapon.getHideEffects();
		SpellLevel spellLevel = getSpell().getSpellLevel(this.spellLevel);
		if(spellLevel != null)
			return spellLevel.hideEffects;
		return false;
	}


    public String getInfo1()
    {

        // For example, a stored cooldown of 2 during a fight gives "2". Outside a fight
        // getActualCooldown is 0, so the result is null.
        if (getActualCooldown() != 0 && PlayedCharacterManager.getInstance(persoId).isFighting != null)
        {
            return getActualCooldown() + "";
        }
        return null;
    }

    public boolean isActive()
    {
        // The manager is asked only for the played character's own wrappers during a fight; every
        // other case counts as castable.
        if(PlayedCharacterManager.getInstance(persoId).isFighting &&  playerId == PlayedCharacterManager.getInstance(persoId).getId())
        {
            return PlayedCharacterManager.getInstance(persoId).canCastThisSpell(getSpellId(), spellLevel);
        }
        return true;
    }

    public Spell getSpell()
    {
        return Spell.getSpellById(id);
    }

    public int getSpellId()
    {
        return getSpell().id;
    }

    public int getPlayerCriticalRate()
    {
        return 0;
    }

    public int getPlayerCriticalFailureRate()
    {

        int result = 0;

        result += _spellLevel.criticalFailureProbability;

        return result;
    }

    Object getProperty(String propertyName)
    {

        return "";
    }

    @SuppressWarnings("unused")
    private Object getWeaponProperty(String propertyName)
    {
        ItemWrapper weapon = PlayedCharacterManager.getInstance(persoId).currentWeapon;
        if (weapon == null) { return null; }


        return null;
    }

    private Number getCriticalHitProbability()
    {

        return 0;
    }

    /**
     * The copy comes from create with caching off, so it is a new wrapper that is not registered,
     * with freshly cloned effects. The cooldown is not copied and starts at 0.
     */
    @Override
    public SpellWrapper clone() {
    	Boolean cache = false;

    	return SpellWrapper.create(persoId, 
    			position,
    			id,
    			spellLevel,
    			cache,
    			playerId);
    }

    public static SpellWrapper create(final int persoId, final int position, final int spellId, final int spellLevel)
    {
        // These overloads pass player id 0, not null, so their cached wrappers go into
        // playersCache under key 0.
        return create(persoId, position, spellId, spellLevel, Boolean.valueOf(true), Integer.valueOf(0));
    }

    public static SpellWrapper create(final int persoId, final int position, final int spellId, final int spellLevel, final Boolean useCache)
    {

        return create(persoId, position, spellId, spellLevel, useCache, Integer.valueOf(0));
    }

    public static SpellWrapper create(final int persoId, final int position, final int spellId, final int spellLevel,
            final Boolean useCache, final Integer playerId)
    {
        SpellWrapper spellWrapper = null;

        Boolean cache = useCache;

        // Spell id 0 is never cached, so each call for it builds a new wrapper.
        if (spellId == 0)
        {
            cache = false;

        }
        if (cache)
        {
            // The global cache is checked only when playerId is null. Any other value looks in
            // that player's map.
            if (SpellWrapper.cache.get(spellId) != null && playerId == null)
            {
                spellWrapper = SpellWrapper.cache.get(spellId);
            }
            else
            {
                if (playersCache.get(playerId) != null && playersCache.get(playerId).get(spellId) != null)
                {
                    spellWrapper = playersCache.get(playerId).get(spellId);
                }
            }
        }


        if (spellWrapper == null)
        {
            spellWrapper = new SpellWrapper(persoId);
            spellWrapper.id = spellId;

            if (cache)
            {
                if (playerId != null)
                {
                    if (playersCache.get(playerId) == null)
                        playersCache.put(playerId, new HashMap<Integer, SpellWrapper>());

                    playersCache.get(playerId).put(spellId, spellWrapper);
                }
                else
                {
                    SpellWrapper.cache.put(spellId, spellWrapper);
                }

            }
        }

        // These assignments also run on cache hits, so a reused wrapper takes this call's level,
        // player and position and gets rebuilt effects. A position of -1 keeps the wrapper's
        // current slot.
        spellWrapper.id = spellId;
        spellWrapper.gfxId = spellId;
        if (position != -1) spellWrapper.position = position;
        spellWrapper.spellLevel = spellLevel;
        spellWrapper.playerId = playerId;


        spellWrapper.effects = new LinkedList<EffectInstance>();
        spellWrapper.criticalEffect = new LinkedList<EffectInstance>();

        
        // Levels are 1-based: level 1 reads element 0 of spellLevels. Level 0, or a level past the
        // list's size, throws IndexOutOfBoundsException.
        spellWrapper._spellLevel = SpellLevel.getLevelById(Spell.getSpellById(spellId).spellLevels.get(spellLevel - 1).intValue());
        for(EffectInstance effectInstance : spellWrapper._spellLevel.effects)
        {
           
            // Each effect is replaced by its clone before it is added, so the wrapper's lists hold
            // clone results and not the level's own instances.
            effectInstance = effectInstance.clone()	;
            
            spellWrapper.effects.add(effectInstance);
        }
        
        for(EffectInstance effectInstance : spellWrapper._spellLevel.criticalEffect)
        {
           
            spellWrapper.criticalEffect.add(effectInstance.clone());
            
        }


        return spellWrapper;
    }

    public static SpellWrapper getSpellWrapperById(final int spellId, final int id)
    {
        // For a non-zero player id, a spell missing from that player's map is filled in with a
        // clone of the globally cached wrapper, if there is one, before the result is returned. A
        // player with no map gets null.
        if (id != 0)
        {
            if (playersCache.get(id) == null) return null;

            if (playersCache.get(id).get(spellId) == null)
            {
                if (cache.get(spellId) != null) playersCache.get(id).put(spellId, cache.get(spellId).clone());
            }

            return playersCache.get(id).get(spellId);
        }
        else
        {
            return SpellWrapper.cache.get(spellId);
        }
    }



    static void resetAllCoolDown(int id)
    {

        // The player's map must exist; otherwise values() is called on null and throws
        // NullPointerException.
        for (SpellWrapper sw : playersCache.get(id).values())
        {
            sw.setActualCooldown(0);
        }
    }



    static void removeAllSpellWrapperBut(int id)
    {

        Iterator<Integer> it = playersCache.keySet().iterator();
        while (it.hasNext())
        {
            // The Integer key is unboxed for this comparison, so keys are compared by value. Only
            // playersCache shrinks; the global cache is kept.
            if (it.next() != id) it.remove();
        }

    }

}
