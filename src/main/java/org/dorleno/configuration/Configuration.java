/*
 * Keeps one Configuration per character id in a static map, each backed by an INI file that is
 * loaded lazily through commons-configuration. Getters and setters work on the sections "user",
 * "config" and "version". The password is kept as Base64 of its UTF-8 bytes, and the install
 * directory is kept as a file URI string. The map and the loading both lock on
 * Configuration.class.
 */
package org.dorleno.configuration;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.HierarchicalINIConfiguration;
import org.apache.commons.configuration.SubnodeConfiguration;
import org.apache.commons.configuration.tree.ConfigurationNode;
import org.apache.log4j.Logger;
import org.dorleno.toolkit.Base64;
import org.dorleno.toolkit.RandomToolkit;

@SuppressWarnings("unchecked")
public class Configuration {

	final static Logger LOG = Logger.getLogger(Configuration.class);

	private HierarchicalINIConfiguration builder = null;
	private static final String PASSWORD = "password";
	private String DOFUS_INSTALL_URL;
	private File iniFile = new File("config.ini");
	private final int persoId;

	/**
	 * Filled by getConfiguration on the first request for an id. Entries are never removed, so
	 * getDofusInstallStatic sees every id asked for so far.
	 */
	private final static Map<Integer, Configuration> configurations = new HashMap<Integer, Configuration>();

	protected Configuration(int persoId) {
		this.persoId = persoId;
	}

	public static synchronized Configuration getConfiguration(int persoId) {
		Configuration conf = configurations.get(persoId);
		if (conf == null) {
			conf = new Configuration(persoId);
			configurations.put(persoId, conf);
		}
		return conf;
	}

	/**
	 * Builds the builder on the first call for an id, and again after setIniFile has cleared it.
	 * If loading throws ConfigurationException, the error is logged and null is returned.
	 */
	public static synchronized HierarchicalINIConfiguration getIniConfiguration(int persoId) {
		Configuration conf = Configuration.getConfiguration(persoId);
		if (conf.builder == null) {
			try {
				conf.builder = new HierarchicalINIConfiguration(conf.iniFile) {

					private static final long serialVersionUID = -671892910889540778L;
					private Logger logger = Logger.getLogger(this.getClass());

					// A null name returns the global section through the private getGlobalSection
					// method, read by reflection. A name that is not yet in the file gets a new
					// empty node attached to the root, so properties set on it become part of the
					// configuration instead of failing.
					@Override
					public SubnodeConfiguration getSection(String name) {
						if (name == null) {
							try {
								Method m = HierarchicalINIConfiguration.class.getDeclaredMethod("getGlobalSection");
								m.setAccessible(true);
								return (SubnodeConfiguration) m.invoke(this);
							} catch (Exception e) {
								logger.error(e, e);
							}
						} else {
							SubnodeConfiguration snc = null;
							try {
								// configurationAt throws IllegalArgumentException when the key
								// does not select exactly one node, which is the case for a
								// section that does not exist yet.
								snc = configurationAt(name);
							} catch (IllegalArgumentException iex) {
								ConfigurationNode node = createNode(name);
								node.setReference(Boolean.TRUE);
								getRootNode().addChild(node);

								snc = createSubnodeConfiguration(node, name);
							}
							return snc;
						}
						// Reached only when the reflective call for the global section failed.
						return null;
					}
				};
			} catch (ConfigurationException e) {
				LOG.error(e, e);
			}
		}
		return conf.builder;
	}

	public String getPassword() {
		String pass = getIniConfiguration(persoId).getSection("user").getString(PASSWORD, "");
		try {
			return new String(Base64.decode(pass), "UTF-8");
		} catch (UnsupportedEncodingException e) {
			LOG.error(e, e);
			return "";
		}
	}

	public void setPassword(String password) {
		try {
			String pass = Base64.encode(password.getBytes("UTF-8"));
			getIniConfiguration(persoId).getSection("user").setProperty(PASSWORD, pass);
		} catch (UnsupportedEncodingException e) {
			LOG.error(e, e);
		}
	}

	public String getDofusInstall() {
		// Read once and kept in the field, so later calls, even after setIniFile, return the kept
		// value until setDofusInstall replaces it.
		if (DOFUS_INSTALL_URL == null) {
			DOFUS_INSTALL_URL = getIniConfiguration(persoId).getSection("config").getString(
					"dofusInstallPath",
					"file:///C:/Program%20Files/Dofus%202/app/data");
		}
		return DOFUS_INSTALL_URL;
	}

	/**
	 * Uses the first configuration in the map's iteration order whose lookup does not throw. With
	 * no configuration created yet, the built-in default is returned.
	 */
	public static synchronized String getDofusInstallStatic() {
		String key = "file:///C:/Program%20Files/Dofus%202/app/data";
		for (int persoId : configurations.keySet()) {
			try {
				return getIniConfiguration(persoId).getSection("config").getString("dofusInstallPath", key);
			} catch (Exception e) {
				LOG.error(e, e);
			}
		}
		return key;
	}

	/**
	 * Accepts either a directory that contains app/data, which is stored as that subdirectory's
	 * URI, or the app/data directory itself, which is stored as is. Any other directory throws
	 * IllegalArgumentException, and nothing is stored.
	 */
	public void setDofusInstall(File file) {
		File dofusAppDataDir = new File(file, "app/data");
		if (dofusAppDataDir.exists()) {
			DOFUS_INSTALL_URL = dofusAppDataDir.toURI().toASCIIString();
			getIniConfiguration(persoId).getSection("config").setProperty("dofusInstallPath", DOFUS_INSTALL_URL);
		} else {
			if (file.getName().equalsIgnoreCase("data")) {
				if (file.getParentFile().getName().equalsIgnoreCase("app")) {
					DOFUS_INSTALL_URL = file.toURI().toASCIIString();
					getIniConfiguration(persoId).getSection("config").setProperty("dofusInstallPath",
							DOFUS_INSTALL_URL);
					return;
				}
			}
			throw new IllegalArgumentException("Ne ressemble pas au répertoire de dofus");
		}
	}

	public String getLang() {
		SubnodeConfiguration section = getIniConfiguration(persoId).getSection("config");
		return section.getString("lang_current", "fr");
	}

	/**
	 * buildType and lang_current are overwritten on each call. uid is generated only when it is
	 * missing or empty, and the file is saved only in that case.
	 */
	public void setDefaultValues() {

		getIniConfiguration(persoId).getSection("version").setProperty("buildType", 0);
		SubnodeConfiguration section = getIniConfiguration(persoId).getSection("config");
		section.setProperty("lang_current", "fr");

		String key = section.getString("uid", "");
		if(key.equals(""))
		{
			key = RandomToolkit.getRandomFlashKey();
			section.setProperty("uid", key);
			try {
				getIniConfiguration(persoId).save();
			} catch (ConfigurationException e) {
				e.printStackTrace();
			}
		}
	}

	public void setIniFile(File selectedIniFile) {
		// Dropping the builder forces the next access to load the new file; under the lock of
		// the loading, so that a load under way keeps neither the old builder nor the old file.
		synchronized (Configuration.class) {
			this.builder = null;
			this.iniFile = selectedIniFile;
		}
	}

}
