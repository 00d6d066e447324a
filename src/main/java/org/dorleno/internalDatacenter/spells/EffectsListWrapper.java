/*
 * Holds a list of effect instances and stores the reference given to the constructor.
 */
package org.dorleno.internalDatacenter.spells;

import com.bratenor.dofus.datacenter.effects.EffectInstance;

import java.util.List;

public class EffectsListWrapper
{
    public List<EffectInstance> effects = null;
    
    public EffectsListWrapper(List<EffectInstance> list)
    {
        effects = list;
    }
}
