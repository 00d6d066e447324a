/*
 * Wraps one inventory item instance: its unique id, template id, slot position, quantity and
 * living-object fields. It can keep one wrapper per unique id in a static cache. create either
 * reuses the cached wrapper for a uid or builds a new one, then overwrites its position, template
 * and quantity, so every holder of the cached object sees the update. Template data, such as
 * whether effects are hidden, comes from Item.getItemById when asked for.
 */
package org.dorleno.internalDatacenter.items;

import com.bratenor.dofus.datacenter.items.Item;

import java.net.URI;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dorleno.network.enums.CharacterInventoryPositionEnum;
import org.dorleno.network.types.game.data.items.effects.ObjectEffect;
import org.dorleno.types.enums.SpellShapeEnum;

public class ItemWrapper implements Cloneable {
    /**
     * Icon URIs that belong to the current template. create sets them to null whenever the
     * template id changes.
     */
    private URI                         _uriPngMode                       = null;
    private URI         _backGroundIconUri                = null;
    private Boolean                     _active                           = true;
    private URI                         _uri                              = null;
    
    /**
     * Stays at the not-equipped inventory position until create sets a slot.
     */
    public int                          position                          = CharacterInventoryPositionEnum.INVENTORY_POSITION_NOT_EQUIPED;
    public int                          objectUID                         = 0;
    public int                          objectGID                         = 0;
    public int                          quantity                          = 0;
    public Integer                      livingObjectId                    = null;
    public Integer                          livingObjectMood                  = null;
    public Integer                      livingObjectSkin                  = null;
    public Integer                      livingObjectCategory              = null;
    public Integer                      livingObjectXp                    = null;
    public Integer                      livingObjectLevel                 = null;
    public String                           livingObjectFoodDate              = null;
    public Integer                          presetIcon                        = null;
    
    private static final Logger         logger                            = Logger.getLogger(ItemWrapper.class);
    
    public static final int             ITEM_TYPE_CERTIFICATE             = 97;
    public static final int             ITEM_TYPE_LIVING_OBJECT = 113;
    
    public static final int                 ACTION_ID_LIVING_OBJECT_FOOD_DATE = 808;
    public static final int                 ACTION_ID_LIVING_OBJECT_ID = 970;
    public static final int                 ACTION_ID_LIVING_OBJECT_MOOD = 971;
    public static final int                 ACTION_ID_LIVING_OBJECT_SKIN = 972;
    public static final int                 ACTION_ID_LIVING_OBJECT_CATEGORY = 973;
    public static final int                 ACTION_ID_LIVING_OBJECT_LEVEL = 974;
    public static final int             ACTION_ID_USE_PRESET = 707;

    
    /**
     * Looks up the template by objectGID on every call. An unknown template counts as not hiding
     * effects.
     */
    public boolean getHideEffects(){
        Item item = Item.getItemById(objectGID);
        if (item != null){
            return item.hideEffects;
        }
        return false;
    }
    
    /**
     * The copy is built without create, so it is not put in the cache. Icon URIs, _active and
     * presetIcon keep their defaults instead of the source's values.
     */
    @Override
    public ItemWrapper clone()
    {
        ItemWrapper item = new ItemWrapper();
        item.objectUID = objectUID;
        item.position = position;
        item.objectGID = objectGID;
        item.quantity = quantity;
        item.livingObjectCategory = livingObjectCategory;
        item.livingObjectFoodDate = livingObjectFoodDate;
        item.livingObjectId = livingObjectId;
        item.livingObjectLevel = livingObjectLevel;
        item.livingObjectMood = livingObjectMood;
        item.livingObjectSkin = livingObjectSkin;
        item.livingObjectXp = livingObjectXp;
        return item;
    }
    
    /**
     * useCache is unboxed on every path, so it must not be null. When useCache is false a fresh
     * wrapper is built even if the uid is cached, and the cache is not changed.
     */
    public static ItemWrapper create(final int position, final int uid, final int gid, final int quantity, final List effects, final Boolean useCache)
    {
        ItemWrapper itemWrapper = null;
        if(_cache.get(uid) != null && useCache)
        {
            itemWrapper = _cache.get(uid);
        }
        else
        {
            itemWrapper = new ItemWrapper();
            itemWrapper.objectUID = uid;
            
            if(useCache)
                _cache.put(uid, itemWrapper);
        }
        // This comparison must run before objectGID is assigned. A reused wrapper that moves from
        // gid 100 to gid 200 must drop the icon URIs built for gid 100.
        if(itemWrapper.objectGID != gid)
        {
            itemWrapper._uri = null;
            itemWrapper._uriPngMode = null;
        }
        
        itemWrapper.position = position;
        itemWrapper.objectGID = gid;
        itemWrapper.quantity = quantity;
        Item item = Item.getItemById(gid);
        
        int zoneShape  = 0;
        int zoneSize = 0;
        if (item != null && item.isWeapon())
        {

            switch (item.typeId)
            {
            case 4:
                zoneShape = SpellShapeEnum.T;
                zoneSize = 1;
                break;

            case 7:
                zoneShape = SpellShapeEnum.X;
                zoneSize = 1;
                break;

            default:
                break;
            }
        }
        if(item != null){
            logger.debug("uid=" + uid + ", gui=" + gid + ", name=" + item.getName());
        }
        // This reset runs on every call, including cache hits, so a reused wrapper never keeps an
        // earlier category.
        itemWrapper.livingObjectCategory = 0;
        
        
        return itemWrapper;
    }
    
    /**
     * Drops all cached wrappers. After this, getItemFromUId returns null until create runs again
     * with caching on.
     */
    public static void clearCache(){
        _cache.clear();
    }
    
    public static ItemWrapper create(final int position, final int uid, final int gid, final int quantity, final List<ObjectEffect> effects)
    {
        return create(position, uid, gid, quantity, effects, Boolean.valueOf(true));
    }
    
    /**
     * Keyed by objectUID and shared by all callers of this class.
     */
    static Map<Integer, ItemWrapper> _cache = new HashMap<Integer, ItemWrapper>();

    /**
     * Finds only wrappers that were made with caching on; any other uid gives null.
     */
    public static ItemWrapper getItemFromUId(int uid)
    {

        return _cache.get(uid);
    }
}
