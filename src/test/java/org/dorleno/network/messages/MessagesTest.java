/*
 * Checks messages built through their value constructors. For each identification message,
 * getMessageId must return that class's own protocolId. A characters list written by serialize
 * must give its characters back to a fresh message through deserialize. Each chat channel's CSS
 * class must follow from its constant's name.
 */
package org.dorleno.network.messages;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Arrays;

import org.dorleno.network.enums.ChatChannelsMultiEnum;
import org.dorleno.network.messages.connection.IdentificationAccountForceMessage;
import org.dorleno.network.messages.connection.IdentificationAccountForceWithServerIdMessage;
import org.dorleno.network.messages.connection.IdentificationMessageWithServerIdMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListMessage;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.dorleno.network.types.version.Version;
import org.junit.Test;

/**
 * Messages made by their constructors: the id they are framed with, and what they read back.
 */
public class MessagesTest {

	@Test
	public void identificationsMadeWithTheirValuesKeepTheirOwnId() {
		// Each message is built with its values, not with the no-argument constructor, and must
		// still report its class's protocolId.
		assertEquals(IdentificationAccountForceMessage.protocolId,
				new IdentificationAccountForceMessage(new Version(), "a", "b", false, "c").getMessageId());
		assertEquals(IdentificationMessageWithServerIdMessage.protocolId,
				new IdentificationMessageWithServerIdMessage(new Version(), "a", "b", false, 37).getMessageId());
		assertEquals(IdentificationAccountForceWithServerIdMessage.protocolId,
				new IdentificationAccountForceWithServerIdMessage(new Version(), "a", "b", false, "c", 37).getMessageId());
	}

	@Test
	public void aNewCharactersListReadsItsCharacters() throws Exception {
		CharacterBaseInformations character = new CharacterBaseInformations();
		character.name = "Bob";
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// Only the name is set; the character's other fields keep their defaults on the way
		// through memory.
		new CharactersListMessage(false, false, Arrays.asList(character)).serialize(new DataOutputStream(bytes));
		// Built with no arguments, as a reader would build it, so that only deserialize can fill
		// its characters list.
		CharactersListMessage read = new CharactersListMessage();
		read.deserialize(new DataInputStream(new ByteArrayInputStream(bytes.toByteArray())));
		assertEquals("Bob", read.characters.get(0).name);
	}

	@Test
	public void eachChatChannelHasItsOwnStyle() {
		// The expected class is the constant's name without its first eight characters (the
		// CHANNEL_ prefix), in lower case, followed by Channel; a constant named CHANNEL_ABC would
		// need abcChannel.
		for (ChatChannelsMultiEnum channel : ChatChannelsMultiEnum.values())
			assertEquals(channel.name().substring("CHANNEL_".length()).toLowerCase() + "Channel", channel.getCssClass());
	}
}
