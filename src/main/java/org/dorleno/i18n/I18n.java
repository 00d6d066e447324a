/*
 * Resolves localized strings through the shared I18nFileAccessor, by numeric id or by symbolic
 * name, and fills numbered parameters such as %1 and %2 into the result. A lookup that finds
 * nothing, or finds the literal string "null", gives a bracketed placeholder that names the
 * missing key instead of null. Read failures are logged and turned into a fallback string.
 */
package org.dorleno.i18n;

import java.io.IOException;

import org.apache.log4j.Logger;
import org.dorleno.common.AbstractDataManager;

public class I18n extends AbstractDataManager {
	private final static Logger logger = Logger.getLogger(I18n.class);
	
    public static String getText(Integer textId) {
        return getText(textId, null, "%");
    }
    
    public static String getText(Integer textId, String[] params) {
        return getText(textId, params, "%");
    }
    
    /**
     * A null id returns null, while an unknown id returns the "[UNKNOWN_TEXT_ID_<id>]"
     * placeholder. Only IOException is caught here.
     */
    public static String getText(Integer textId, String[] params, String paramStartMarker) {
        try {
            if (textId == null) {
                return null;
            }
            String text = I18nFileAccessor.getInstance().getText(textId);
            if (I18nFileAccessor.getInstance().getText(textId) == null || "null".equals(text)){
                return "[UNKNOWN_TEXT_ID_" + textId + "]";
            }
            return replaceParams(text, params, paramStartMarker);
        }
        catch (IOException exception) {
        	logger.error("Can't get text of id=" + textId, exception);
            return exception.toString();
        }
    }
    
    public static String getUiText(String symbol) {
        return getUiText(symbol, null, "%");
    }
    
    public static String getUiText(String symbol, Object[] params) {
        return getUiText(symbol, params, "%");
    }
    
    /**
     * Any Exception is caught here, not only IOException, and the symbol itself is returned as the
     * fallback text.
     */
    public static String getUiText(String symbol, Object[] params, String paramStartMarker) {
    	try{
	        String text = I18nFileAccessor.getInstance().getNamedText(symbol);
	        if (I18nFileAccessor.getInstance().getNamedText(symbol) == null || "null".equals(text)){
	            return "[UNKNOWN_TEXT_NAME_" + symbol + "]";
	        }
	        return replaceParams(text, params, paramStartMarker);
	    }
    	catch(Exception e){
    		logger.error("Can't get UiText for " + symbol, e);
    		return symbol;
    	}
    }

    /**
     * Each marker followed by its 1-based index is replaced by the matching element. For example,
     * "Hi %1, %2 left" with {"Ann", 3} becomes "Hi Ann, 3 left". A null element is inserted as the
     * text "null".
     */
    private static String replaceParams(String text, Object[] params, String paramStartMarker) { 
        if (params == null || params.length == 0){
        	return text;
        }
        for (int cpt = 1; cpt <= params.length; ++cpt) {
            text = text.replace(paramStartMarker + cpt, params[cpt - 1] + "");
        }
        return text;
    }
}
