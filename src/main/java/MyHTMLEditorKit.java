import javax.swing.text.html.HTMLEditorKit;

/**
 * The editor kit of SimpleTextPaneTest's pane.
 */
class MyHTMLEditorKit extends HTMLEditorKit {
}
