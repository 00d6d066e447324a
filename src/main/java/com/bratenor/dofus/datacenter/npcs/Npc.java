/*
 * Describes one NPC record loaded from the "Npcs" game data module, whose name is the simple class
 * name plus "s", and resolves its display name through I18n only when first asked. The static
 * block registers the module when the class initializes, before getNpcById can run.
 */
package com.bratenor.dofus.datacenter.npcs;

import java.util.List;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class Npc
{

    public int                                id;
    public int			nameId;
    public List<List<Integer>>                dialogMessages = null;
    public List<List<Integer>>                dialogReplies = null;
    public List<Integer>                      actions = null;
    public int		gender;
    /**
     * Cache for getName; it stays null until the first call, and again whenever the lookup yields
     * null, so that case repeats the lookup.
     */
    private String _name = null;
    private static final String MODULE = Npc.class.getSimpleName() + "s";

    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, Npc.class);
    }

    public Npc()
    {
    }

    public String getName()
    {
        if (this._name == null)
        {
            this._name = I18n.getText(Integer.valueOf(nameId));
        }
        return this._name;
    }

    public static Npc getNpcById(int id)
    {
        return (Npc)GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }

}
