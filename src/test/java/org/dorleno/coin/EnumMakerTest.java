/*
 * Copies the compiled message classes from ./classes into ./bin, runs EnumMaker and collects what
 * it prints on standard error. The constant lines it prints are then compared, as sets so their
 * order does not count, with lines built from EnumMessageType itself.
 */
package org.dorleno.coin;

import static org.junit.Assert.*;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.HashSet;
import java.util.Set;
import java.util.stream.Stream;

import org.dorleno.TestSupport;
import org.dorleno.enums.EnumMessageType;
import org.junit.Test;

/**
 * EnumMaker lists the message classes found below ./bin as the constants of EnumMessageType.
 */
public class EnumMakerTest {

	@Test
	public void everyLineAgreesWithEnumMessageType() throws Exception {
		Path classes = Paths.get("classes").toAbsolutePath();
		Path bin = Paths.get("bin");
		// Files.walk yields each folder before its contents, so createDirectories always runs
		// before anything is copied into that folder.
		try (Stream<Path> files = Files.walk(classes.resolve("org/dorleno/network/messages"))) {
			for (Path file : (Iterable<Path>) files::iterator) {
				Path target = bin.resolve(classes.relativize(file));
				if (Files.isDirectory(file))
					Files.createDirectories(target);
				else
					Files.copy(file, target, StandardCopyOption.REPLACE_EXISTING);
			}
		}
		String err = TestSupport.printed(true, () -> {
			try {
				EnumMaker.main(new String[0]);
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		});
		Set<String> expected = new HashSet<String>();
		// Builds each expected line as NAME(id, SimpleName.class) followed by a comma and a space,
		// the same ending that the filter below keeps.
		for (EnumMessageType type : EnumMessageType.values())
			expected.add(type.name() + "(" + type.getValue() + ", " + type.getMessageClass().getSimpleName() + ".class), ");
		Set<String> printed = new HashSet<String>();
		// The \R pattern splits on any line break, so either line-ending style gives the same
		// lines; only lines ending in the constant form are kept.
		for (String line : err.split("\\R"))
			if (line.endsWith(".class), "))
				printed.add(line);
		assertEquals(expected, printed);
		// The summary count must equal the number of constants, so a message found twice or left
		// out also fails here.
		assertTrue(err.contains("found " + expected.size() + " messages"));
		assertTrue(new File("bin").isDirectory());
	}
}
