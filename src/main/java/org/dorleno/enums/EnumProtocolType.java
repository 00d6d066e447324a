/*
 * Each constant pairs a protocol id with a NetworkType class and files itself in a shared id table
 * from its constructor. fromInt looks a constant up by id, and buildTypeFromInt creates an empty
 * instance of its class through the no-argument constructor. Lookup goes only through the table,
 * so the declaration order, which is not by id, does not matter. The ids are all distinct, so no
 * constant replaces another in the table.
 */
package org.dorleno.enums;

import java.util.HashMap;
import java.util.Map;

import org.dorleno.network.types.NetworkType;
import org.dorleno.network.types.game.actions.fight.AbstractFightDispellableEffect;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.dorleno.network.types.game.context.fight.FightTeamMemberInformations;
import org.dorleno.network.types.game.context.fight.FightTeamMemberMonsterInformations;
import org.dorleno.network.types.game.context.fight.FightTeamMemberTaxCollectorInformations;
import org.dorleno.network.types.game.context.fight.GameFightFighterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayActorInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayCharacterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayGroupMonsterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayHumanoidInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayMerchantInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayMerchantWithGuildInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayMutantInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayNamedActorInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayPrismInformations;
import org.dorleno.network.types.game.context.roleplay.HumanInformations;
import org.dorleno.network.types.game.friend.FriendInformations;
import org.dorleno.network.types.game.house.HouseInformations;

/**
 * The network types that are sent with their type id in front, so that the reader builds the
 * subclass the writer sent.
 */
public enum EnumProtocolType {
	AbstractFightDispellableEffect(401, AbstractFightDispellableEffect.class),
	CharacterBaseInformations(409, CharacterBaseInformations.class),
	FightTeamMemberInformations(418, FightTeamMemberInformations.class),
	FightTeamMemberMonsterInformations(419, FightTeamMemberMonsterInformations.class),
	FightTeamMemberTaxCollectorInformations(420, FightTeamMemberTaxCollectorInformations.class),
	FriendInformations(437, FriendInformations.class),
	GameFightFighterInformations(423, GameFightFighterInformations.class),
	GameRolePlayActorInformations(141, GameRolePlayActorInformations.class),
	GameRolePlayCharacterInformations(36, GameRolePlayCharacterInformations.class),
	GameRolePlayGroupMonsterInformations(160, GameRolePlayGroupMonsterInformations.class),
	GameRolePlayHumanoidInformations(159, GameRolePlayHumanoidInformations.class),
	GameRolePlayMerchantInformations(424, GameRolePlayMerchantInformations.class),
	GameRolePlayMerchantWithGuildInformations(146, GameRolePlayMerchantWithGuildInformations.class),
	GameRolePlayMutantInformations(3, GameRolePlayMutantInformations.class),
	GameRolePlayNamedActorInformations(154, GameRolePlayNamedActorInformations.class),
	GameRolePlayPrismInformations(161, GameRolePlayPrismInformations.class),
	HouseInformations(441, HouseInformations.class),
	HumanInformations(425, HumanInformations.class);

	/**
	 * Has no initialiser: static field initialisers run after the constants are built, so one here
	 * would replace the filled table with an empty one and every lookup would miss.
	 */
	private static Map<Integer, EnumProtocolType> fromInt;
	private final int value;
	private final Class<? extends NetworkType> typeClass;

	EnumProtocolType(final int value, final Class<? extends NetworkType> clazz) {
		this.value = value;
		this.typeClass = clazz;
		// Registration goes through an instance method because an enum constructor may not refer
		// to a non-constant static field directly.
		this.init(value);
	}

	/**
	 * Files this constant under its id. Constants are built before the static fields are
	 * initialised, so the first one creates the table, as in EnumMessageType.
	 */
	public void init(final int id) {
		if (fromInt == null)
			fromInt = new HashMap<Integer, EnumProtocolType>();
		// A repeated id would replace the earlier constant; with the ids above, each constant
		// lands in its own entry.
		fromInt.put(id, this);
	}

	public int getValue() {
		return value;
	}

	public Class<? extends NetworkType> getTypeClass() {
		return typeClass;
	}

	/**
	 * Returns null for an id that no constant declares.
	 */
	public static EnumProtocolType fromInt(final int typeId) {
		return fromInt.get(typeId);
	}

	/**
	 * A new instance of the type of this id.
	 */
	public static NetworkType buildTypeFromInt(final int typeId) {
		try {
			// buildTypeFromInt(36) finds GameRolePlayCharacterInformations and returns a new one.
			// An unknown id makes fromInt return null, so this line throws NullPointerException,
			// which the catch does not cover.
			return fromInt(typeId).typeClass.getDeclaredConstructor().newInstance();
		} catch (ReflectiveOperationException e) {
			// A class lacking a no-argument constructor, one whose constructor cannot be accessed,
			// or one whose constructor throws ends here as an unchecked IllegalStateException.
			throw new IllegalStateException(e);
		}
	}
}
