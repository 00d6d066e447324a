/*
 * Monster records of the "Monsters" module, registered on class initialisation, which
 * getMonsterById triggers before its lookup; the name is fetched once and kept.
 */
package com.bratenor.dofus.datacenter.monsters;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class Monster
{

    public int id;
    public int nameId;
    private String _name = null;
    private static final String MODULE = "Monsters";

    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, Monster.class);
    }

    public String getName()
    {
        if (this._name == null)
        {
            // A null text is not kept, so it is looked up again on the next call.
            this._name = I18n.getText(Integer.valueOf(this.nameId));
        }
        return this._name;
    }

    public static Monster getMonsterById(int id)
    {
        return (Monster)GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }

}
