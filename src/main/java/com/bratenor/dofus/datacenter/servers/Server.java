/*
 * Describes one game server record from the "Servers" module, with lookups by id or for the whole
 * list. Its name and comment are separate I18n texts, each fetched on first request and cached in
 * its own field, so reading one never loads the other.
 */
package com.bratenor.dofus.datacenter.servers;

import java.util.List;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class Server {

    public int			id;
    public int			nameId;
    public int			commentId;
    /**
     * Typed as Number, so callers choose the primitive they read it as, for example with
     * longValue().
     */
    public Number			openingDate;
    public String			language;
    public int			populationId;
    public int			gameTypeId;
    public int			communityId;
    public List<String>			restrictedToLanguages;
    private String _name;
    private String _comment;
    private static final String			MODULE = "Servers";

    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, Server.class);
    }

    public Server() {
    }

    public String getName() {
        if(_name == null) {
            _name = I18n.getText(Integer.valueOf(nameId));
        }
        return _name;
    }

    public String getComment() {
        if(_comment == null) {
            _comment = I18n.getText(Integer.valueOf(commentId));
        }
        return _comment;
    }

    public static Server getServerById(int id) {
        return (Server) GameDataFileAccessor.getInstance().getObject(MODULE,id);
    }

    public static List<Server> getServers() {
        return GameDataFileAccessor.getInstance().getObjects(MODULE);
    }

}
