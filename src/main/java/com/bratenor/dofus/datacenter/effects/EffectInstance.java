package com.bratenor.dofus.datacenter.effects;

/**
 * One effect of a spell level, stored inside the spell level's object.
 */
public class EffectInstance implements Cloneable
{

    /**
     * Copied by clone() along with every subclass field.
     */
    public int effectId;

    /**
     * A copy of every field, of whichever subclass this is.
     */
    @Override
    public EffectInstance clone()
    {
        // The class is Cloneable, so super.clone() never throws here; the catch only satisfies the
        // compiler.
        try
        {
            // A shallow copy: object fields of a subclass are shared with the original.
            return (EffectInstance)super.clone();
        }
        catch (CloneNotSupportedException e)
        {
            throw new RuntimeException(e);
        }
    }

}
