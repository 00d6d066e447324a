/*
 * Represents one record of a game data module whose entries are loaded through
 * GameDataFileAccessor, and resolves its text lazily through I18n. The static block registers the
 * module with this class before any lookup, and the static getters fetch one record by id or the
 * whole list.
 */
package com.bratenor.dofus.datacenter.communication;

import java.util.List;

import org.apache.log4j.Logger;
import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.i18n.I18n;

public class InfoMessage
{
    public int typeId;
    
    public int messageId;
    
    public int textId;
    
    private String _text = null;
    
    public InfoMessage()
    {
        super();
    }
    
    public String getText()
    {
        // Null means the text has not been loaded yet, so a lookup that returns null is repeated
        // on every call.
        if (this._text == null)
        {
            this._text = I18n.getText(Integer.valueOf(this.textId));
        }
        return this._text;
    }
    
    public static InfoMessage getInfoMessageById(final int id)
    {
        return (InfoMessage) GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }
    
    public static List<InfoMessage> getInfoMessages()
    {
        return GameDataFileAccessor.getInstance().getObjects(MODULE);
    }
    
    /**
     * Evaluates to "InfoMessages"; it is declared above the static block, so it is already set
     * when that block registers it.
     */
    private static final String MODULE = InfoMessage.class.getSimpleName() + "s";
    
    static
    {
        GameDataFileAccessor.initD2OModule(MODULE, InfoMessage.class);
    }
    
    public static void main(String[] args)
    {
        final Logger logger = Logger.getLogger(InfoMessage.class);
        final List<InfoMessage> messages = getInfoMessages();
        for (final InfoMessage i : messages)
        {
            logger.info(i.textId + ": " + i.getText());
        }
        
    }
}
