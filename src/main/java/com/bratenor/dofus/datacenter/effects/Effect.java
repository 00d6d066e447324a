/*
 * Holds one effect record read from the "Effects" data module, with its description text fetched
 * from I18n on first request and then cached in _description. The static block registers the
 * module before getEffectById can look records up.
 */
package com.bratenor.dofus.datacenter.effects;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class Effect
{
    public int id;
    
    public int descriptionId;
    
    public int iconId;
    
    public int characteristic;
    
    public int category;
    
    public String operator;
    
    public Boolean showInTooltip;
    
    public Boolean useDice;
    
    public Boolean showInSet;
    
    private String _description;
    
    public Effect()
    {
        super();
        this.operator = null;
        this.showInTooltip = null;
        this.useDice = null;
        this.showInSet = null;
        this._description = null;
    }
    
    public String getDescription()
    {
        // Null means not yet loaded, so a text lookup that yields null is repeated on each call.
        if (this._description == null)
        {
            this._description = I18n.getText(Integer.valueOf(this.descriptionId));
        }
        return this._description;
    }
    
    public static Effect getEffectById(final int id)
    {
        return (Effect) GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }
    
    private static final String MODULE = "Effects";
    
    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, Effect.class);
    }
}
