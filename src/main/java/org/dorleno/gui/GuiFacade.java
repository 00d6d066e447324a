/*
 * Keeps one facade, and so one PersoGui window, per character id in a shared map; getInstance
 * creates it on the first request.
 */
package org.dorleno.gui;

import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;

import javax.swing.SwingUtilities;

import org.dorleno.gui.perso.PersoGui;

/**
 * One window per character, opened on the first request.
 */
public class GuiFacade {

	private static final Map<Integer, GuiFacade> instances = new HashMap<Integer, GuiFacade>();
	private PersoGui gui;

	private GuiFacade(final int persoId) {
		// On the event thread the window is built directly, since invokeAndWait there would throw;
		// elsewhere invokeAndWait blocks until the window exists, so getGui returns it at once.
		if (SwingUtilities.isEventDispatchThread()) {
			gui = new PersoGui(persoId);
			return;
		}
		try {
			SwingUtilities.invokeAndWait(() -> gui = new PersoGui(persoId));
		} catch (InterruptedException | InvocationTargetException e) {
			throw new IllegalStateException("Cannot open the window of " + persoId, e);
		}
	}

	public static synchronized GuiFacade getInstance(int persoId) {
		GuiFacade facade = instances.get(persoId);
		if (facade == null) {
			facade = new GuiFacade(persoId);
			instances.put(persoId, facade);
		}
		return facade;
	}

	public GUI getGui() {
		return gui;
	}
}
