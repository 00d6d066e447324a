/*
 * A small Swing window edits HTML in a JTextPane. Its buttons exit, append a fixed pair of
 * paragraphs to the body, or open the document's source for editing. The documents shown come from
 * startNewDocument, which installs a MyHTMLDocument and a MyHTMLEditorKit on the pane and sets
 * parsing options. On Save, the source dialog rebuilds the document that way and reads the edited
 * text into it. Enter is rebound to insert a new paragraph at the caret, and the close button
 * shares Exit's confirmation prompt.
 */
import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.StringReader;
import java.io.StringWriter;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.KeyStroke;
import javax.swing.border.EmptyBorder;
import javax.swing.text.AttributeSet;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Element;
import javax.swing.text.ElementIterator;
import javax.swing.text.Style;
import javax.swing.text.StyleConstants;
import javax.swing.text.html.HTML;
import javax.swing.text.html.HTMLDocument;
import javax.swing.text.html.HTMLEditorKit;
import javax.swing.text.html.StyleSheet;
import javax.swing.text.html.parser.ParserDelegator;

public class SimpleTextPaneTest extends JFrame implements ActionListener {
	private HTMLDocument document;
	private JTextPane textPane = new JTextPane();
	private Action insertBreakAction = new DefaultEditorKit.InsertBreakAction();
	/**
	 * Markup appended at the end of the body element each time Insert HTML is pressed, so repeated
	 * presses add duplicate paragraphs.
	 */
	String htmlContent = "<p>line 1</p><p>line 2</p>";
    public SimpleTextPaneTest(){
    	super("SimpleTextPaneTest");
    	init();
    }
	public static void main(String[] argv) {
		new SimpleTextPaneTest();
	}
	/**
	 * The UI is built first so the text pane sits in its scroll pane before a document is
	 * installed and the frame is shown.
	 */
	public void init(){
        buildUi();
        startNewDocument();
        setVisible(true);
	}
	private HTMLDocument createDocument() {
		HTMLEditorKit htmlEditorKit = new HTMLEditorKit();
		StyleSheet styles = htmlEditorKit.getStyleSheet();
		StyleSheet ss = new StyleSheet();
		ss.addStyleSheet(styles);
		HTMLDocument document = new HTMLDocument();
		htmlEditorKit.setStyleSheet(ss);
		textPane.setEditorKit(htmlEditorKit);
		textPane.setDocument(document);
		HTMLEditorKit.Parser parser = new ParserDelegator();
		document.setParser(parser);
		return document;
	}
	/**
	 * Called at startup and again when edited source is saved; each call replaces the pane's
	 * editor kit and document with fresh ones, so the returned document starts empty.
	 */
	public HTMLDocument startNewDocument() {
		MyHTMLEditorKit htmlEditorKit = new MyHTMLEditorKit();
		MyHTMLDocument document = new MyHTMLDocument();
		textPane.setEditorKit(htmlEditorKit);
		textPane.setDocument(document);
		// A parser must be set on the document for insertBeforeEnd in insertContent to work.
		HTMLEditorKit.Parser parser = new ParserDelegator();
		document.setParser(parser);
		// Makes reading ignore a charset meta tag in the HTML instead of failing with a
		// charset-change exception.
		document.putProperty("IgnoreCharsetDirective", Boolean.TRUE);
		// Tags the parser does not know are dropped rather than kept when HTML is read.
		document.setPreservesUnknownTags(false);
		Style mainStyle = document.getStyle("default");   
		// Adds a style named "p" to the pane's document, derived from the default style, with zero
		// space above and below.
		Style marginStylePlusMainStyle = textPane.addStyle("p", mainStyle);   
		StyleConstants.setSpaceBelow(marginStylePlusMainStyle, 0);   
		StyleConstants.setSpaceAbove(marginStylePlusMainStyle, 0);   
		return document;
	}
	private void insertContent() {
		Element bodyElement = getElement("body");
		HTMLDocument document = (HTMLDocument) textPane.getDocument();
		try {
			document.insertBeforeEnd(bodyElement, htmlContent);
		} catch (Exception ex) {
			ex.printStackTrace();
		}
	}
	/**
	 * ElementIterator walks the whole element tree depth first, so the first match in document
	 * order wins. Only elements whose NameAttribute is an HTML.Tag are compared by name, and null
	 * comes back when none match.
	 */
	private Element getElement(String name) {
		ElementIterator iterator = new ElementIterator(textPane.getDocument());
		Element element;
		while ((element = iterator.next()) != null) {
			AttributeSet attributes = element.getAttributes();
			Object attributeName = attributes.getAttribute(StyleConstants.NameAttribute);
			if (attributeName instanceof HTML.Tag) {
				if (element.getName().equals(name)) { return element; }
			}
		}
		return null;
	}
	/**
	 * Dispatches on the button text; compareTo equal to 0 means an exact match, and an unknown
	 * command does nothing.
	 */
	public void actionPerformed(ActionEvent ae) {
		String actionCommand = ae.getActionCommand();
		if (actionCommand.compareTo("Exit") == 0) {
			exit();
		} 
		else if (actionCommand.compareTo("Insert HTML") == 0) {
			insertContent();
		} else if (actionCommand.compareTo("View Source") == 0) {
			Action viewSourceAction = new ViewSourceAction();
			viewSourceAction.actionPerformed(ae);
		}
	}
	public void exit() {
		String exitMessage = "Are you sure you want to exit?";
		// showConfirmDialog returns 0 for Yes, which equals OK_OPTION; No, Cancel or closing the
		// prompt returns without exiting.
		if (JOptionPane.showConfirmDialog(this, exitMessage) == JOptionPane.OK_OPTION) {
			System.exit(0);
		}
	}
	private void buildUi() {
		// Closing the window asks as Exit does, and only a Yes ends the program.
		setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
		addWindowListener(new FrameListener());
		// Create a north panel
		JPanel panel = new JPanel();
		getContentPane().add(panel, BorderLayout.NORTH);
		// Add the buttons to the north panel
		JButton exitButton = new JButton("Exit");
		JButton viewSrc = new JButton("View Source");
		JButton insertHTML = new JButton("Insert HTML");
		viewSrc.addActionListener(this);
		insertHTML.addActionListener(this);
		panel.add(exitButton);
		panel.add(viewSrc);
		panel.add(insertHTML);
		exitButton.addActionListener(this);
		JPanel editorControlPanel = new JPanel();
		editorControlPanel.setLayout(new FlowLayout());
		JPanel specialPanel = new JPanel();
		specialPanel.setLayout(new FlowLayout());
		JPanel alignPanel = new JPanel();
		alignPanel.setLayout(new FlowLayout());

		// Create a scroll panel
		JScrollPane scrollPane = new JScrollPane(textPane);
		Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
		// Five eighths of the screen in each direction; a 1920 by 1080 screen gives 1200 by 675.
		Dimension scrollPaneSize = new Dimension(5 * screenSize.width / 8, 5 * screenSize.height / 8);
		scrollPane.setPreferredSize(scrollPaneSize);
		JPanel toolPanel = new JPanel();
		toolPanel.setLayout(new BorderLayout());
		toolPanel.add(editorControlPanel, BorderLayout.NORTH);
		toolPanel.add(specialPanel, BorderLayout.CENTER);
		toolPanel.add(alignPanel, BorderLayout.SOUTH);
		getContentPane().add(scrollPane, BorderLayout.CENTER);
		setSize(400, 400);
		setLocationRelativeTo(null);
		
		// remap the Enter key
		KeyStroke enter = KeyStroke.getKeyStroke(KeyEvent.VK_ENTER, 0, false);
		// Replaces the pane's default Enter handling with the "enterInsert" action below, which
		// calls enterPressed.
		textPane.getInputMap().put(enter, "enterInsert");
		textPane.getActionMap().put("enterInsert", new AbstractAction()
		{
			public void actionPerformed(ActionEvent e) {
				enterPressed();
			}
		});		
	}
	private void enterPressed() {
		try{
			HTMLDocument doc = (HTMLDocument) textPane.getDocument();   
			HTMLEditorKit kit = (HTMLEditorKit) textPane.getEditorKit();   
			int offset = textPane.getCaretPosition();
			// Inserts an empty paragraph at the caret; the two zero depths tell insertHTML to pop
			// and push no enclosing elements. Any exception is only printed.
			kit.insertHTML(doc, offset, "<p>\n</p>", 0, 0, null);
		}
		catch (Exception x) {   
		    x.printStackTrace();
		} 			
	}
	class FrameListener extends WindowAdapter {
		public void windowClosing(WindowEvent we) {
			exit();
		}
	}

	/**
	 * A modal dialog showing editable source. Save sets m_succeeded and closes, while Cancel or
	 * the window's close button only closes. Because it is modal, setVisible(true) in the caller
	 * blocks until then, after which succeeded and getSource are read.
	 */
	class HtmlSourceDlg extends JDialog
	{
		protected boolean      m_succeeded = false;
		protected JTextArea    m_sourceTxt;

		public HtmlSourceDlg(JFrame parent, String source)
		{
			super(parent, "HTML Source", true);

			JPanel pp = new JPanel(new BorderLayout());
			pp.setBorder(new EmptyBorder(10, 10, 5, 10));

			m_sourceTxt = new JTextArea(source, 20, 60);
			m_sourceTxt.setFont(new Font("Courier", Font.PLAIN, 12));
			JScrollPane sp = new JScrollPane(m_sourceTxt);
			pp.add(sp, BorderLayout.CENTER);

			JPanel p = new JPanel(new FlowLayout());
			JPanel p1 = new JPanel(new GridLayout(1, 2, 10, 0));
			JButton bt = new JButton("Save");
			ActionListener lst = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					m_succeeded = true;
					dispose();
				}
			};
			bt.addActionListener(lst);
			p1.add(bt);

			bt = new JButton("Cancel");
			lst = new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					dispose();
				}
			};
			bt.addActionListener(lst);
			p1.add(bt);
			p.add(p1);
			pp.add(p, BorderLayout.SOUTH);

			getContentPane().add(pp, BorderLayout.CENTER);
			pack();
			setResizable(true);
			setLocationRelativeTo(parent);
		}

		public boolean succeeded()
		{
			return m_succeeded;
		}

		public String getSource()
		{
			return m_sourceTxt.getText();
		}
	}

	/**
	 * Provides an action to view the HTML document source in a separate dialog.
	 */
	class ViewSourceAction extends AbstractAction {
		/**
		 * Serializes the whole document, from offset 0 to its length, through the pane's kit into
		 * a string, then shows it in the dialog. If the user saves, the edited text is parsed into
		 * a fresh document that replaces the old one.
		 */
		public void actionPerformed(ActionEvent e) {
			try {
				HTMLEditorKit m_kit = (HTMLEditorKit) textPane.getEditorKit();
				HTMLDocument m_doc = (HTMLDocument) textPane.getDocument();
				StringWriter sw = new StringWriter();
				m_kit.write(sw, m_doc, 0, m_doc.getLength());
				sw.close();
				HtmlSourceDlg dlg = new HtmlSourceDlg(null, sw.toString());
				dlg.setVisible(true);
				// Cancel leaves the current document untouched.
				if (!dlg.succeeded()) { return; }
				StringReader sr = new StringReader(dlg.getSource());
				// A new empty document is used, so the edited source replaces the old content
				// instead of being added to it.
				m_doc = startNewDocument(); 
				m_kit.read(sr, m_doc, 0);
				sr.close();
				textPane.setDocument(m_doc);
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}
}
