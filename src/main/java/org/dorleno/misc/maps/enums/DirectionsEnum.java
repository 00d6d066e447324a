package org.dorleno.misc.maps.enums;

/**
 * The eight directions on the map as they look on screen, clockwise from the right. Along the map
 * axes, DOWN_RIGHT is +x, UP_LEFT is -x, UP_RIGHT is +y and DOWN_LEFT is -y.
 */
public enum DirectionsEnum {
	RIGHT(0),
	DOWN_RIGHT(1),
	DOWN(2),
	DOWN_LEFT(3),
	LEFT(4),
	UP_LEFT(5),
	UP(6),
	UP_RIGHT(7);

	private final int value;

	private DirectionsEnum(int value) {
		this.value = value;
	}

	/**
	 * Null for any value outside 0 to 7. Each value equals the constant's ordinal.
	 */
	public static DirectionsEnum fromInt(int value) {
		for (DirectionsEnum direction : values()) {
			if (direction.value == value)
				return direction;
		}
		return null;
	}
}
