/*
 * Maps a tax collector name record from the "TaxCollectorNames" module to localized text:
 * getTaxCollectorNameById fetches the record, and getName turns nameId into text on first use and
 * keeps it in _name.
 */
package com.bratenor.dofus.datacenter.npcs;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class TaxCollectorName
{

    public int id;
    public int nameId;
    private String _name = null;
    private static final String MODULE = TaxCollectorName.class.getSimpleName() + "s";

    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, TaxCollectorName.class);
    }

    public TaxCollectorName()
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

    public static TaxCollectorName getTaxCollectorNameById(int id)
    {
        return (TaxCollectorName)GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }

}
