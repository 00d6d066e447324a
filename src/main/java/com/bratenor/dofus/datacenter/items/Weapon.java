/*
 * An Item record that answers isWeapon with true and adds apCost.
 */
package com.bratenor.dofus.datacenter.items;

public class Weapon extends Item
{

    public int apCost;

    @Override
    public boolean isWeapon()
    {
        return true;
    }

}
