/*
 * Extends ObjectItemInRolePlay with an ItemDurability block under protocol id 185. The inherited
 * item fields are written first and the durability block after them.
 */
package org.dorleno.network.types.game.paddock;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.context.roleplay.ObjectItemInRolePlay;
import org.dorleno.network.types.game.mount.ItemDurability;

public class PaddockItem extends ObjectItemInRolePlay {

    /**
     * The full constructor keeps the given reference; the default constructor and reset create a
     * new ItemDurability, so serialize always has an object to write after those.
     */
    public ItemDurability durability = null;
    public static final int protocolId = 185;

    public PaddockItem() {
        super(PaddockItem.protocolId);
        durability = new ItemDurability();
    }

    public PaddockItem(final int cellId, final int objectGID, final ItemDurability durability) {
        super(PaddockItem.protocolId, cellId, objectGID);
        this.durability = durability;
    }

    @Override
    public void reset() {
        super.reset();
        durability = new ItemDurability();
    }

    @Override
    public void serialize(DataOutput output) throws IOException {
        super.serialize(output);
        durability.serialize(output);
    }

    @Override
    public void deserialize(DataInput input) throws IOException {
        super.deserialize(input);
        // Reading into a new instance replaces any ItemDurability supplied through the constructor
        // rather than changing it in place.
        durability = new ItemDurability();
        durability.deserialize(input);
    }
}
