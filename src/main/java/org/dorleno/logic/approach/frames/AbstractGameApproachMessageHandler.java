/*
 * Declares abstract handlers for the messages of the game-server approach phase, from the hello
 * and ticket answers through character listing, creation, deletion, selection and startup actions.
 * Each method is tagged with the EnumMessageType it serves. It receives the decoded message along
 * with the connection's DataInput and DataOutput, so a subclass can reply by packing messages onto
 * the output. Each returns a boolean, and the concrete handler in this package returns false from
 * every one of them.
 */
package org.dorleno.logic.approach.frames;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.enums.EnumMessageType;
import org.dorleno.network.handlers.annotations.MessageType;
import org.dorleno.network.handlers.foundation.AbstractMessageHandler;
import org.dorleno.network.messages.authorized.ConsoleCommandsListMessage;
import org.dorleno.network.messages.game.approach.AuthenticationTicketAcceptedMessage;
import org.dorleno.network.messages.game.approach.AuthenticationTicketRefusedMessage;
import org.dorleno.network.messages.game.approach.HelloGameMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedErrorMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedForceMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedSuccessMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListErrorMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListWithModificationsMessage;
import org.dorleno.network.messages.game.character.creation.CharacterCreationResultMessage;
import org.dorleno.network.messages.game.character.creation.CharacterNameSuggestionFailureMessage;
import org.dorleno.network.messages.game.character.creation.CharacterNameSuggestionSuccessMessage;
import org.dorleno.network.messages.game.character.deletion.CharacterDeletionErrorMessage;
import org.dorleno.network.messages.game.startup.StartupActionFinishedMessage;
import org.dorleno.network.messages.game.startup.StartupActionsListMessage;

public abstract class AbstractGameApproachMessageHandler extends
		AbstractMessageHandler {

	/**
	 * The persoId goes to the base constructor; the concrete handler gets a character id through
	 * getPersoId to reach that character's connection, configuration and GUI.
	 */
	protected AbstractGameApproachMessageHandler(int persoId) {
		super(persoId);
	}
	
	/**
	 * The concrete handler answers this with the authentication ticket and the configured
	 * language.
	 */
	@MessageType(EnumMessageType.HelloGame)
	public abstract boolean HelloGame(HelloGameMessage msg, DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.AuthenticationTicketRefused)
	public abstract boolean AuthenticationTicketRefused(AuthenticationTicketRefusedMessage msg, DataInput in, DataOutput out) throws IOException;

	/**
	 * On acceptance, the concrete handler requests the character list after a delay.
	 */
	@MessageType(EnumMessageType.AuthenticationTicketAccepted)
	public abstract boolean AuthenticationTicketAccepted(AuthenticationTicketAcceptedMessage msg, DataInput in, DataOutput out) throws IOException;

	/**
	 * Receives the account's characters. The concrete handler forwards
	 * CharactersListWithModifications here, so both messages follow the same selection rules.
	 */
	@MessageType(EnumMessageType.CharactersList)
	public abstract boolean CharactersList(CharactersListMessage msg, DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.CharactersListError)
	public abstract boolean CharactersListError(CharactersListErrorMessage msg, DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.CharacterCreationResult)
	public abstract boolean CharacterCreationResult(CharacterCreationResultMessage msg, DataInput in, DataOutput out) throws IOException;
	
	@MessageType(EnumMessageType.CharacterDeletionError)
	public abstract boolean CharacterDeletionError(CharacterDeletionErrorMessage msg, DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.CharacterNameSuggestionSuccess)
	public abstract boolean CharacterNameSuggestionSuccess(CharacterNameSuggestionSuccessMessage msg, DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.CharacterNameSuggestionFailure)
	public abstract boolean CharacterNameSuggestionFailure(CharacterNameSuggestionFailureMessage msg, DataInput in, DataOutput out) throws IOException;

	/**
	 * The concrete handler answers with a CharacterSelectedForceReadyMessage and makes no
	 * selection of its own.
	 */
	@MessageType(EnumMessageType.CharacterSelectedForce)
	public abstract boolean CharacterSelectedForce(CharacterSelectedForceMessage msg, DataInput in, DataOutput out) throws IOException;

	/**
	 * After this message, the concrete handler stores the character data and, following a delay,
	 * ends the approach phase by removing itself.
	 */
	@MessageType(EnumMessageType.CharacterSelectedSuccess)
	public abstract boolean CharacterSelectedSuccess(CharacterSelectedSuccessMessage msg, DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.CharacterSelectedError)
	public abstract boolean CharacterSelectedError(CharacterSelectedErrorMessage msg, DataInput in, DataOutput out) throws IOException;
	
	/**
	 * Startup action messages are declared here but only logged by the concrete handler.
	 */
	@MessageType(EnumMessageType.StartupActionsList)
	public abstract boolean StartupActionsList(StartupActionsListMessage msg, DataInput in, DataOutput out) throws IOException;
	
	@MessageType(EnumMessageType.StartupActionFinished)
	public abstract boolean StartupActionFinished(StartupActionFinishedMessage msg, DataInput in, DataOutput out) throws IOException;

	/**
	 * Carries parallel alias and description lists, which the concrete handler reads index by
	 * index.
	 */
	@MessageType(EnumMessageType.ConsoleCommandsList)
	public abstract boolean ConsoleCommandsList(ConsoleCommandsListMessage msg, DataInput in, DataOutput out) throws IOException;

	@MessageType(EnumMessageType.CharactersListWithModifications)
	public abstract boolean CharactersListWithModifications(CharactersListWithModificationsMessage msg, DataInput in, DataOutput out) throws IOException;
	
	/**
	 * Overload with no message object, tagged with the same type as the CharactersListError method
	 * above; a subclass has to implement both.
	 */
	@MessageType(EnumMessageType.CharactersListError)
	public abstract boolean CharactersListError(DataInput in, DataOutput out) throws IOException;
}
