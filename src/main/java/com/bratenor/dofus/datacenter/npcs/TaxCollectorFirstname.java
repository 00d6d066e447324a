/*
 * Maps a tax collector first-name record from the "TaxCollectorFirstnames" module to its localized
 * text. getTaxCollectorFirstnameById fetches the record by id, and getFirstname turns firstnameId
 * into text once and reuses it.
 */
package com.bratenor.dofus.datacenter.npcs;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class TaxCollectorFirstname
{

    public int id;
    public int firstnameId;
    private String _firstname = null;
    private static final String MODULE = TaxCollectorFirstname.class.getSimpleName() + "s";

    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, TaxCollectorFirstname.class);
    }

    public TaxCollectorFirstname()
    {
    }

    public String getFirstname()
    {
        if (this._firstname == null)
        {
            // Boxes the int id for I18n; a null result leaves the cache empty, so the next call
            // looks up again.
            this._firstname = I18n.getText(Integer.valueOf(this.firstnameId));
        }
        return this._firstname;
    }

    public static TaxCollectorFirstname getTaxCollectorFirstnameById(int id)
    {
        return (TaxCollectorFirstname)GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }

}
