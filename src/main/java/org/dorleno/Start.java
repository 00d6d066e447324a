package org.dorleno;

import java.io.File;
import java.io.IOException;

import org.apache.commons.configuration.SubnodeConfiguration;
import org.dorleno.configuration.Configuration;
import org.dorleno.gui.GuiFacade;
import org.dorleno.network.handlers.impl.basic.BasicConnectionMessageHandler;
import org.dorleno.network.handlers.impl.basic.HandShakeMessageHandler;
import org.dorleno.network.server.ServerConnection;

/**
 * Starts the bot for one character: its settings (the ini file given, config.ini by default), its
 * window, then the connection to the login server that the settings name (loginHost and loginPort
 * in the [config] section).
 */
public class Start {

	/**
	 * Only character 0 is started; every lookup below uses this same id.
	 */
	public static void main(String[] args) throws IOException {
		final int persoId = 0;
		File iniFile = new File(args.length > 0 ? args[0] : "config.ini");
		// Checked before the configuration gets the file, so only an ini file that was missing at
		// start is given the default values.
		boolean newFile = !iniFile.exists();
		Configuration configuration = Configuration.getConfiguration(persoId);
		configuration.setIniFile(iniFile);
		if (newFile) {
			configuration.setDefaultValues();
		}
		// Opens this character's window before connecting, so the handlers always find one.
		GuiFacade.getInstance(persoId).getGui().statusChanged("Connexion au serveur d'identification");
		SubnodeConfiguration config = Configuration.getIniConfiguration(persoId).getSection("config");
		// getInt with no default throws when loginPort is missing from the section.
		ServerConnection.connect(persoId, config.getString("loginHost"), config.getInt("loginPort"),
				new BasicConnectionMessageHandler(persoId), new HandShakeMessageHandler(persoId));
	}
}
