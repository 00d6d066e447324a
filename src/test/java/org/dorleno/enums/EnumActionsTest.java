/*
 * Checks that EnumActions.fromInt returns the first declared constant when two constants share a
 * code, that it handles a negative code, and that it returns null for a code no constant uses.
 */
package org.dorleno.enums;

import static org.junit.Assert.*;

import org.junit.Test;

public class EnumActionsTest {

	@Test
	public void theFirstDeclaredConstantOfACodeWins() {
		assertEquals(EnumActions.ACTION_CHARACTER_MOVEMENT, EnumActions.fromInt(1));
		assertEquals(1, EnumActions.PARAM_CLIENT_OPEN_UI_GUILD_TELEPORT_HOUSE.getValue());
		assertEquals(EnumActions.ACTION_ENDS_TURN, EnumActions.fromInt(-2));
		assertNull(EnumActions.fromInt(13));
	}
}
