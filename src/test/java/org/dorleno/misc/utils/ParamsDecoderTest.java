/*
 * Checks that applyParams replaces each %N in a text with the Nth parameter, counted from 1, and
 * leaves the rest of the text as written.
 */
package org.dorleno.misc.utils;

import static org.junit.Assert.*;

import java.util.Arrays;

import org.junit.Test;

/**
 * System message texts get their parameters through applyParams.
 */
public class ParamsDecoderTest {

	@Test
	public void referencesGiveTheirParameters() {
		assertEquals("Bob a gagné 12 kamas.", ParamsDecoder.applyParams("%1 a gagné %2 kamas.", Arrays.asList("Bob", "12")));
		assertEquals("x=b", ParamsDecoder.applyParams("x=%2", Arrays.asList("a", "b")));
		assertEquals("ab", ParamsDecoder.applyParams("%1%2", Arrays.asList("a", "b")));
		assertEquals("sans paramètre", ParamsDecoder.applyParams("sans paramètre", Arrays.<String>asList()));
		// A percent sign followed by a space is expected to stay as it is, while %1 after it is
		// still replaced.
		assertEquals("50% de a", ParamsDecoder.applyParams("50% de %1", Arrays.asList("a")));
	}
}
