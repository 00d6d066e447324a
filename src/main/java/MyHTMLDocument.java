/*
 * Turns a typed single space into a non-breaking space when the character just before the
 * insertion point is already a space, so runs of spaces are not collapsed by HTML rendering. Every
 * other string is inserted unchanged.
 */
import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.Document;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.StyleSheet;

class MyHTMLDocument extends HTMLDocument {

	public MyHTMLDocument(){
		super();
	}
	public MyHTMLDocument(StyleSheet ss){
		super(ss);
	}
	public void insertString(int offset, String  str, AttributeSet a)
    throws BadLocationException {
        if ((str.equals(" ")) && (isPreviousCharacterSpace(this, offset -1))) {
            super.insertString(offset, "\u00a0", a);
        }
        else {
            super.insertString(offset, str, a);
        }
    }
    private boolean isPreviousCharacterSpace(Document doc, int where) {
        boolean valueToReturn = false;
        try {
            // At offset 0 the position is -1, so getText throws and the empty catch leaves the
            // result false.
            String previous = doc.getText(where, 1);
            if (previous != null) {
                if (previous.equals(" ")) {
                    valueToReturn = true;
                }
            }
        }
        catch (Exception ex) {}//mostly we don't care of previous character is not valid space
        return valueToReturn;
    }
}
