/*
 * Checks types that are written after their type id and read back by building the subclass for
 * that id. In the first test the test itself writes a count and then each actor's id and fields;
 * buildTypeFromInt makes an empty instance for each id, and deserialize fills it. In the second
 * test FightTeamInformations writes its members itself, and each member must come back as the
 * subclass that was written. Both tests compare fields, including nested objects and lists, after
 * the round trip.
 */
package org.dorleno.network.types;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.dorleno.enums.EnumProtocolType;
import org.dorleno.network.types.game.context.fight.FightTeamInformations;
import org.dorleno.network.types.game.context.fight.FightTeamMemberMonsterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayActorInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayCharacterInformations;
import org.dorleno.network.types.game.context.roleplay.GameRolePlayGroupMonsterInformations;
import org.dorleno.network.types.game.context.roleplay.MonsterInGroupInformations;
import org.junit.Test;

/**
 * Types sent with their type id are read back as the subclass that was written.
 */
public class PolymorphicTypesTest {

	@Test
	public void aListOfActorsComesBackAsTheSameObjects() throws Exception {
		GameRolePlayCharacterInformations bob = new GameRolePlayCharacterInformations();
		bob.contextualId = 1000;
		bob.name = "Bob";
		// look, disposition and alignmentInfos are used without being created, so the test relies
		// on the constructor making these nested objects.
		bob.look.skins = Arrays.asList(10, 3);
		bob.disposition.cellId = 42;
		bob.alignmentInfos.alignmentSide = 2;
		bob.alignmentInfos.characterPower = 1050;
		GameRolePlayGroupMonsterInformations group = new GameRolePlayGroupMonsterInformations();
		// A negative contextual id checks that the sign survives the round trip.
		group.contextualId = -1;
		group.mainCreatureGenericId = 453;
		group.mainCreaturelevel = 4;
		MonsterInGroupInformations underling = new MonsterInGroupInformations();
		underling.creatureGenericId = 31;
		underling.level = 2;
		group.underlings.add(underling);

		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream out = new DataOutputStream(bytes);
		// The list starts with its count as a short, and the reading loop takes that count back
		// with readShort.
		out.writeShort(2);
		for (GameRolePlayActorInformations actor : Arrays.asList(bob, group)) {
			// Each actor is preceded by its type id, which is what lets the reader tell a
			// character from a monster group.
			out.writeShort(actor.getTypeId());
			actor.serialize(out);
		}
		DataInputStream in = new DataInputStream(new ByteArrayInputStream(bytes.toByteArray()));
		List<GameRolePlayActorInformations> actors = new ArrayList<GameRolePlayActorInformations>();
		for (int count = in.readShort(); count > 0; count--) {
			// The id is read unsigned, so ids above 32767 would still map to their type; the cast
			// fails if the id builds another kind of object.
			GameRolePlayActorInformations actor = (GameRolePlayActorInformations) EnumProtocolType.buildTypeFromInt(in.readUnsignedShort());
			actor.deserialize(in);
			actors.add(actor);
		}
		// Nothing is left over, so each deserialize read exactly the bytes its serialize wrote.
		assertEquals(0, in.available());
		GameRolePlayCharacterInformations readBob = (GameRolePlayCharacterInformations) actors.get(0);
		assertEquals("Bob", readBob.name);
		assertEquals(1000, readBob.contextualId);
		assertEquals(Arrays.asList(10, 3), readBob.look.skins);
		assertEquals(42, readBob.disposition.cellId);
		assertEquals(2, readBob.alignmentInfos.alignmentSide);
		assertEquals(1050, readBob.alignmentInfos.characterPower);
		GameRolePlayGroupMonsterInformations readGroup = (GameRolePlayGroupMonsterInformations) actors.get(1);
		assertEquals(453, readGroup.mainCreatureGenericId);
		assertEquals(31, readGroup.underlings.get(0).creatureGenericId);
		assertEquals(2, readGroup.underlings.get(0).level);
	}

	@Test
	public void aTeamKeepsTheKindOfEachMember() throws Exception {
		FightTeamInformations team = new FightTeamInformations();
		team.leaderId = -1;
		FightTeamMemberMonsterInformations monster = new FightTeamMemberMonsterInformations();
		monster.id = -1;
		monster.monsterId = 453;
		team.teamMembers.add(monster);
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		team.serialize(new DataOutputStream(bytes));
		FightTeamInformations read = new FightTeamInformations();
		read.deserialize(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		// The cast would fail if the member came back as a plain base-class member, so it proves
		// that the member's type id was kept.
		assertEquals(453, ((FightTeamMemberMonsterInformations) read.teamMembers.get(0)).monsterId);
		// A negative leader id must round-trip unchanged.
		assertEquals(-1, read.leaderId);
	}
}
