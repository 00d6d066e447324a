/*
 * Pairs an effect list with the name of its spell. The name is read in the constructor, so spell
 * must not be null.
 */
package org.dorleno.internalDatacenter.spells;

import com.bratenor.dofus.datacenter.effects.EffectInstance;
import com.bratenor.dofus.datacenter.spells.Spell;

import java.util.List;

public class EffectsWrapper
{
    public List<EffectInstance> effects   = null;
    public String               spellName = null;
    
    public EffectsWrapper(List<EffectInstance> list, Spell spell)
    {
        effects = list;
        spellName = spell.getName();
    }
}
