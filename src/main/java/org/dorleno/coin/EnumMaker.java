/*
 * Loads every compiled class under ./bin whose path contains org.dorleno.network.messages, keeps
 * the concrete NetworkMessage types, instantiates each through its no-argument constructor and
 * prints one enum-style line per message built from the class name and its message id. A closing
 * line gives how many messages were found.
 */
package org.dorleno.coin;

import java.io.File;
import java.io.FileFilter;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Modifier;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.log4j.Logger;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.toolkit.file.FileToolkit;

@SuppressWarnings("cast")
public class EnumMaker {
	private final static Logger logger = Logger.getLogger(EnumMaker.class);

	@SuppressWarnings("unchecked")
	public static void main(String[] args)
			throws InstantiationException, IllegalAccessException, SecurityException, NoSuchMethodException, IllegalArgumentException, InvocationTargetException {
		List<File> files = FileToolkit.getFiles(new File("./bin"), new FileFilter() {

			@Override
			public boolean accept(File pathname) {
				if (pathname.isDirectory() || pathname.getName().endsWith(".class")) {
					return true;
				}
				return false;
			}
		});
		int cpt = 0;
		for (File file : files) {
			Class<?> clazz = fqcFromFile(file);
			if (clazz != null) {
				if (NetworkMessage.class.isAssignableFrom(clazz) == false) {
					System.out.println("refusing " + clazz + ", it's not a NetworkMessage");
					continue;
				}
				if (clazz.isInterface()) {
					System.out.println("refusing " + clazz + ", it's an interface");
					continue;
				}
				if ((clazz.getModifiers() & Modifier.ABSTRACT) != 0) {
					System.out.println("refusing " + clazz + ", it's an abstract class");
					continue;
				}
				// A class without a no-argument constructor throws NoSuchMethodException here,
				// which ends main. setAccessible lets private and protected constructors be used
				// too.
				Constructor<NetworkMessage> c = (Constructor<NetworkMessage>) clazz.getDeclaredConstructor(null);
				c.setAccessible(true);
				NetworkMessage msg = c.newInstance();
				String anno = clazz.getSimpleName();
				// The suffix is dropped only when present, e.g. FooMessage gives Foo, while FooAck
				// stays FooAck.
				if (anno.endsWith("Message")) {
					anno = anno.substring(0, anno.length() - "Message".length());
				}
				logger.info(anno + "(" + msg.getMessageId() + ", " + clazz.getSimpleName() + ".class), ");
				System.err.println(anno + "(" + msg.getMessageId() + ", " + clazz.getSimpleName() + ".class), ");
				cpt++;
			}
		}
		System.err.println("found " + cpt + " messages");
	}

	/**
	 * Shared and re-pointed at each path by reset. The unescaped dots match any character,
	 * including path separators. For .../bin/org/dorleno/network/messages/a/FooMessage.class,
	 * group 1 is org/dorleno/network/messages/a/FooMessage.
	 */
	static Matcher m = Pattern.compile("(org.dorleno.network.messages.*).class").matcher("");

	private static Class<?> fqcFromFile(File file) {
		if (m.reset(file.getAbsolutePath()).find()) {
			String s = m.group(1);
			// e.g. org/dorleno/network/messages/a/FooMessage becomes
			// org.dorleno.network.messages.a.FooMessage.
			s = s.replace('/', '.').replace('\\', '.');
			try {
				return Class.forName(s);
			} catch (ClassNotFoundException e) {
				// A class that cannot be loaded is logged, and the null return makes main skip
				// that file.
				logger.error(e, e);
			}
		}
		return null;
	}
}
