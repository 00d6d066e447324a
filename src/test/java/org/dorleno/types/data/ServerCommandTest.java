/*
 * Checks the static registry that the ServerCommand constructor fills. A second command with the
 * same name keeps the first one's help and a single list entry, and completion extends a prefix to
 * the longest start shared by all matching names.
 */
package org.dorleno.types.data;

import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.HashSet;

import org.junit.Test;

/**
 * The console commands registry and its completion.
 */
public class ServerCommandTest {

	@Test
	public void registryKeepsTheFirstOfADuplicateAndCompletes() {
		new ServerCommand("zsetName", "first");
		new ServerCommand("zsetName", "second");
		new ServerCommand("zsetNick", "nick");
		new ServerCommand("zwho", "who");
		assertEquals("first", ServerCommand.getHelp("zsetName"));
		assertEquals(1, ServerCommand.getCommandList().stream().filter("zsetName"::equals).count());
		assertNull(ServerCommand.getHelp("zunknown"));

		assertEquals("zwho", ServerCommand.autoComplete("zw"));
		// "zs" matches zsetName and zsetNick, whose longest shared start is zsetN.
		assertEquals("zsetN", ServerCommand.autoComplete("zs"));
		assertNull(ServerCommand.autoComplete("zq"));
		assertEquals(new HashSet<>(Arrays.asList("zsetName", "zsetNick")),
				new HashSet<>(ServerCommand.getAutoCompletePossibilities("zset")));
	}
}
