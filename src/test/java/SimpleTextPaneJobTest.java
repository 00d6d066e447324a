/*
 * Drives a SimpleTextPaneTest window by calling its actionPerformed with command strings and
 * reading the plain text of its private textPane. Each test gets a new frame, built on the event
 * thread in open and disposed in close. Press waits on the event thread. When a command opens a
 * modal dialog, answerDialog has to be started first, or press would not return.
 */
import static org.junit.Assert.*;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.lang.reflect.Field;
import java.util.function.Consumer;

import javax.swing.AbstractButton;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextPane;
import javax.swing.SwingUtilities;
import javax.swing.text.Document;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * The SimpleTextPaneTest program, driven through its buttons and keys in a real window.
 */
public class SimpleTextPaneJobTest {

	private SimpleTextPaneTest frame;
	private JTextPane pane;

	@Before
	public void open() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame = new SimpleTextPaneTest());
		// TextPane is private, so it is read by reflection. Renaming that field breaks every test
		// at this point.
		Field f = SimpleTextPaneTest.class.getDeclaredField("textPane");
		f.setAccessible(true);
		pane = (JTextPane) f.get(frame);
	}

	@After
	public void close() throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.dispose());
	}

	private void press(String command) throws Exception {
		SwingUtilities.invokeAndWait(() -> frame.actionPerformed(new ActionEvent(frame, 0, command)));
	}

	private String text() throws Exception {
		Document doc = pane.getDocument();
		return doc.getText(0, doc.getLength());
	}

	/** Waits in the background for a dialog, lets the action change it, then presses a button. */
	private static void answerDialog(String button, Consumer<JDialog> action) {
		// Polls up to 200 times, 50 ms apart, for about ten seconds. The first showing JDialog
		// gets the action and then the click, both on this background thread.
		Thread t = new Thread(() -> {
			for (int i = 0; i < 200; i++) {
				for (Window w : Window.getWindows()) {
					if (w instanceof JDialog && w.isShowing()) {
						action.accept((JDialog) w);
						find(w, AbstractButton.class, button).doClick();
						return;
					}
				}
				try { Thread.sleep(50); } catch (InterruptedException e) { return; }
			}
		});
		t.setDaemon(true);
		t.start();
	}

	private static <T extends Component> T find(Container c, Class<T> type, String label) {
		for (Component child : c.getComponents()) {
			// The AbstractButton cast runs only when a label is given, so a labelled search must
			// ask for a button type. With a null label, the first match found depth first is
			// returned.
			if (type.isInstance(child) && (label == null || label.equals(((AbstractButton) child).getText()))) {
				return type.cast(child);
			}
			if (child instanceof Container) {
				T found = find((Container) child, type, label);
				if (found != null) { return found; }
			}
		}
		return null;
	}

	@Test
	public void insertHtmlAppendsTheTwoParagraphs() throws Exception {
		press("Insert HTML");
		assertTrue(text(), text().contains("line 1\nline 2"));
	}

	@Test
	public void enterInsertsAParagraphAtTheCaret() throws Exception {
		press("Insert HTML");
		int at = text().indexOf("line 2");
		SwingUtilities.invokeAndWait(() -> {
			pane.setCaretPosition(at);
			pane.getActionMap().get("enterInsert").actionPerformed(new ActionEvent(pane, 0, null));
		});
		assertTrue(text(), text().contains("line 1\n\nline 2"));
	}

	@Test
	public void aSpaceAfterASpaceIsNonBreaking() throws Exception {
		press("Insert HTML");
		int at = text().indexOf("line 2") + 4;
		Document doc = pane.getDocument();
		doc.insertString(at, " ", null);
		doc.insertString(at + 1, " ", null);
		assertTrue(text(), text().contains("line \u00a0 2"));
	}

	@Test
	public void viewSourceSaveReadsTheEditedSourceIntoANewDocument() throws Exception {
		press("Insert HTML");
		Document before = pane.getDocument();
		// Armed before press, because View Source shows a modal dialog that only Save closes. The
		// assertTrue inside runs on the helper thread, not on the test's own thread.
		answerDialog("Save", d -> {
			JTextArea source = find(d, JTextArea.class, null);
			assertTrue(source.getText().contains("line 2"));
			source.setText("<html><body><p>edited</p></body></html>");
		});
		press("View Source");
		assertNotSame(before, pane.getDocument());
		assertTrue(text().contains("edited"));
		assertFalse(text().contains("line 2"));
	}

	@Test
	public void exitAsksFirstAndNoKeepsTheWindow() throws Exception {
		String[] question = new String[1];
		answerDialog("No", d -> question[0] = d.getTitle());
		press("Exit");
		assertNotNull(question[0]);
		assertTrue(frame.isDisplayable());
		// Closing the window asks the same, and No leaves it shown.
		answerDialog("No", d -> { });
		// The close event is dispatched inside invokeAndWait, so the second answerDialog must
		// already be polling when the question blocks this call.
		SwingUtilities.invokeAndWait(() -> frame.dispatchEvent(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING)));
		assertTrue(frame.isVisible());
	}
}
