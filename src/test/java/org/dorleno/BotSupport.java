/*
 * Starts the program the way a user would, from a settings file written into a new temporary
 * folder. It gives the tests ways to wait, answer dialogs, click map cells and search the window's
 * components. The helpers poll rather than block: waitFor retries a condition and fails with an
 * AssertionError when time runs out. Answer runs on a background thread, so a test can arm it
 * before the click that opens a dialog. Find and all walk the component tree depth first.
 */
package org.dorleno;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.awt.Point;
import java.awt.Window;
import java.awt.event.MouseEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;
import javax.swing.SwingUtilities;

import org.dorleno.gui.GUI;
import org.dorleno.gui.GuiFacade;
import org.dorleno.gui.map.MapDrawer;
import org.dorleno.gui.model.swing.monsters.MonsterTableModel;
import org.dorleno.gui.model.swing.pvp.PvpTableModel;
import org.dorleno.stubs.GameDataWriter;
import org.dorleno.stubs.GameServers;
import org.dorleno.toolkit.Base64;

/**
 * The bot started as its user starts it, against the game servers stand-in, and what its window
 * shows.
 */
public class BotSupport {

	/** The settings of the README's example, pointing at the stand-ins and at a new install tree. */
	public static File config(GameServers servers, String password) throws Exception {
		File folder = Files.createTempDirectory("bot").toFile();
		File data = GameDataWriter.write(new File(folder, "install"));
		File ini = new File(folder, "config.ini");
		try (FileWriter out = new FileWriter(ini)) {
			// The password is stored as Base64 of its UTF-8 bytes, and the install path as a file
			// URI. LoginPort is read from servers at this point, so they are started before config
			// is called.
			out.write("[user]\nname = " + GameServers.ACCOUNT + "\npassword = " + Base64.encode(password.getBytes("UTF-8"))
					+ "\nautoSelectServer = false\n\n[version]\nmajor = 2\nminor = 0\nrevision = 0\nbuildType = 0\n\n[config]\ndofusInstallPath = "
					+ data.toURI() + "\nlang_current = fr\nloginHost = 127.0.0.1\nloginPort = " + servers.getLoginPort() + "\n");
		}
		return ini;
	}

	public static GUI start(GameServers servers, String password) throws Exception {
		Start.main(new String[] { config(servers, password).getPath() });
		return GuiFacade.getInstance(0).getGui();
	}

	public static void waitFor(String what, BooleanSupplier condition) throws InterruptedException {
		// 400 tries, 50 ms apart, give a condition about 20 seconds before the test fails.
		for (int i = 0; i < 400; i++) {
			if (condition.getAsBoolean())
				return;
			Thread.sleep(50);
		}
		throw new AssertionError("waited in vain for " + what);
	}

	/** The message of the dialog shown, once one shows; the dialog is closed. */
	public static String dialog() throws InterruptedException {
		String[] text = new String[1];
		waitFor("a dialog", () -> {
			for (Window w : Window.getWindows()) {
				if (w instanceof JDialog && w.isShowing()) {
					JOptionPane pane = find((Container) w, JOptionPane.class);
					if (pane != null) {
						text[0] = String.valueOf(pane.getMessage());
						// Disposing closes the dialog without pressing any of its buttons, so
						// their actions never run.
						w.dispose();
						return true;
					}
				}
			}
			return false;
		});
		return text[0];
	}

	/** Presses the button of the next dialog shown, from another thread. */
	public static void answer(final String button) {
		Thread t = new Thread(() -> {
			try {
				waitFor("a dialog to answer", () -> {
					for (Window w : Window.getWindows()) {
						if (w instanceof JDialog && w.isShowing()) {
							for (JButton b : all((Container) w, JButton.class)) {
								if (button.equals(b.getText())) {
									// The click is queued on the event thread instead of being
									// made from this background thread. Returning true ends the
									// poll, so each call answers at most one dialog.
									SwingUtilities.invokeLater(b::doClick);
									return true;
								}
							}
						}
					}
					return false;
				});
			} catch (InterruptedException e) {
				// the test ends
			}
		});
		t.setDaemon(true);
		t.start();
	}

	/** Clicks the middle of the cell in the window's map. */
	public static void clickCell(GUI gui, int cellId) throws Exception {
		Container content = ((JFrame) gui).getContentPane();
		final JComponent panel = (JComponent) ((BorderLayout) content.getLayout()).getLayoutComponent(BorderLayout.CENTER);
		MapDrawer drawer = new MapDrawer(new MonsterTableModel(), new PvpTableModel());
		drawer.setRenderingSurface(panel);
		drawer.setMap(gui.getCurrentMap());
		// The panel is split into 15 cells across and 21 half rows down, with cells 34:14. Width
		// is fitted first; if the resulting height would overflow, height is fitted instead and
		// width follows. For a 510 by 420 panel, width 34 and height 14 stand, since 14 × 21 = 294
		// ≤ 420.
		int width = panel.getWidth() / 15;
		int height = width * 14 / 34;
		if (height * 21 > panel.getHeight()) {
			height = panel.getHeight() / 21;
			width = height * 34 / 14;
		}
		// Cells run 14 to a row, with odd rows shifted right by half a cell, and each row sits
		// half a cell lower. Cell 27 is row 1, column 13. With the sizes above, x = 34×13 + 17 +
		// 17 = 476 and y = 7 + 7 = 14.
		int row = cellId / 14;
		final int x = width * (cellId % 14) + (row % 2 == 1 ? width / 2 : 0) + width / 2;
		final int y = height / 2 * row + height / 2;
		// The separate MapDrawer, built on the same panel and map, checks that the computed point
		// maps back to the cell before any click is sent.
		if (drawer.getCellId(new Point(x, y)) != cellId)
			throw new AssertionError("no point found for cell " + cellId);
		SwingUtilities.invokeAndWait(() -> panel.dispatchEvent(
				new MouseEvent(panel, MouseEvent.MOUSE_CLICKED, System.currentTimeMillis(), 0, x, y, 1, false, MouseEvent.BUTTON1)));
	}

	public static String chat(GUI gui) {
		return find((Container) gui, JTextArea.class).getText();
	}

	public static <T> List<T> all(Container c, Class<T> type) {
		List<T> found = new ArrayList<T>();
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				found.add(type.cast(child));
			if (child instanceof Container)
				found.addAll(all((Container) child, type));
		}
		return found;
	}

	public static <T> T find(Container c, Class<T> type) {
		for (Component child : c.getComponents()) {
			if (type.isInstance(child))
				return type.cast(child);
			if (child instanceof Container) {
				T found = find((Container) child, type);
				if (found != null)
					return found;
			}
		}
		return null;
	}

	public static String read(File file) throws IOException {
		return new String(Files.readAllBytes(file.toPath()), "UTF-8");
	}
}
