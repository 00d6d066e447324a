package org.dorleno;

import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTextArea;

import org.dorleno.gui.GUI;
import org.dorleno.gui.GuiFacade;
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
						w.dispose();
						return true;
					}
				}
			}
			return false;
		});
		return text[0];
	}

	public static String chat(GUI gui) {
		return find((Container) gui, JTextArea.class).getText();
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
