/*
 * Adds a guild name and a GuildEmblem to the PaddockAbandonnedInformations data under protocol id
 * 131. The wire order is the PaddockBuyableInformations fields, the guild id, the guild name as a
 * length-prefixed string and then the emblem. deserialize reads them back in that same order.
 */
package org.dorleno.network.types.game.paddock;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.types.game.guild.GuildEmblem;

public class PaddockPrivateInformations extends PaddockAbandonnedInformations {

    /**
     * Null after the default constructor, while reset sets it to an empty string; serialize needs
     * it non-null for writeUTF.
     */
    public String guildName = null;
    public GuildEmblem guildEmblem = null;
    public static final int protocolId = 131;

    public PaddockPrivateInformations() {
        super(PaddockPrivateInformations.protocolId);
        guildEmblem = new GuildEmblem();
    }

    /**
     * The emblem reference is stored as given, and isLocked is passed on to the parent as its
     * locked int.
     */
    public PaddockPrivateInformations(
            final int maxOutdoorMount,
            final int price,
            final int isLocked,
            final int guildId,
            final String guildName,
            final GuildEmblem guildEmblem) {
        super(PaddockPrivateInformations.protocolId, maxOutdoorMount, price, isLocked, guildId);
        this.guildName = guildName;
        this.guildEmblem = guildEmblem;
    }

    @Override
    public void reset() {
        super.reset();
        guildName = "";
        guildEmblem = new GuildEmblem();
    }

    @Override
    public void serialize(final DataOutput output) throws IOException {
        super.serialize(output);
        output.writeUTF(this.guildName);
        guildEmblem.serialize(output);
    }

    @Override
    public void deserialize(final DataInput input) throws IOException {
        super.deserialize(input);
        this.guildName = input.readUTF();
        // A new GuildEmblem is built on every read, so the one set at construction is replaced
        // rather than changed.
        guildEmblem = new GuildEmblem();
        guildEmblem.deserialize(input);
    }
}
