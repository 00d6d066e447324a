/*
 * Item records of the "Items" game data module. The static block registers the module with the
 * accessor when the class is first initialised, and a call to getItemById triggers that before its
 * lookup. Name and description are fetched by their text ids on first request and then kept;
 * Weapon overrides isWeapon.
 */
package com.bratenor.dofus.datacenter.items;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class Item
{

    public int id;
    public int nameId;
    public int typeId;
    public int descriptionId;
    public boolean hideEffects;
    private String _name = null;
    private String _description = null;
    private static final String MODULE = "Items";

    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, Item.class);
    }

    public String getName()
    {
        if (this._name == null)
        {
            this._name = I18n.getText(Integer.valueOf(this.nameId));
        }
        return this._name;
    }

    public String getDescription()
    {
        if (this._description == null)
        {
            this._description = I18n.getText(Integer.valueOf(this.descriptionId));
        }
        return this._description;
    }

    /**
     * Weapons are stored as Weapon objects in the same module.
     */
    public boolean isWeapon()
    {
        return false;
    }

    public static Item getItemById(int id)
    {
        // A stored object that is not an Item fails this cast with ClassCastException.
        return (Item)GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }

}
