/*
 * Holds an NPC action record from the "NpcActions" module, with its name text fetched from I18n on
 * the first getName call and kept in _name. Class initialization registers the module, so
 * getNpcActionById always finds it registered.
 */
package com.bratenor.dofus.datacenter.npcs;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class NpcAction
{

    public int id;
    public int nameId;
    private String _name = null;
    private static final String MODULE = NpcAction.class.getSimpleName() + "s";

    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, NpcAction.class);
    }

    public NpcAction()
    {
    }

    public String getName()
    {
        if (this._name == null)
        {
            this._name = I18n.getText(Integer.valueOf(this.nameId));
        }
        return this._name;
    }

    public static NpcAction getNpcActionById(int id)
    {
        return (NpcAction)GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }

}
