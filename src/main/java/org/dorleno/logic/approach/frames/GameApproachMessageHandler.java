/*
 * Carries one character's login on a game server after server selection, with each handler
 * answering the message that came before. HelloGame sends the ticket held in serverMessage. An
 * accepted ticket leads, after 1.5 s on a timer thread, to a character list request. The list then
 * selects its first character, or runs startup actions instead. A successful selection stores the
 * character data and, after 1 s, registers the social frame, asks for the friend and ignored
 * lists, sends the client key, removes this handler and requests the game context. A refused
 * ticket or an empty list disconnects and shows a GUI error.
 */
package org.dorleno.logic.approach.frames;

import com.bratenor.dofus.datacenter.communication.InfoMessage;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.configuration.ConfigurationException;
import org.apache.commons.configuration.SubnodeConfiguration;
import org.apache.log4j.Logger;
import org.dorleno.configuration.Configuration;
import org.dorleno.enums.EnumMessageType;
import org.dorleno.gui.GuiFacade;
import org.dorleno.i18n.I18n;
import org.dorleno.logic.game.common.frames.SocialFrame;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.misc.utils.ParamsDecoder;
import org.dorleno.network.handlers.annotations.MessageType;
import org.dorleno.network.messages.authorized.ConsoleCommandsListMessage;
import org.dorleno.network.messages.connection.SelectedServerDataMessage;
import org.dorleno.network.messages.game.approach.AuthenticationTicketAcceptedMessage;
import org.dorleno.network.messages.game.approach.AuthenticationTicketMessage;
import org.dorleno.network.messages.game.approach.AuthenticationTicketRefusedMessage;
import org.dorleno.network.messages.game.approach.HelloGameMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedErrorMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedForceMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedForceReadyMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectedSuccessMessage;
import org.dorleno.network.messages.game.character.choice.CharacterSelectionMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListErrorMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListRequestMessage;
import org.dorleno.network.messages.game.character.choice.CharactersListWithModificationsMessage;
import org.dorleno.network.messages.game.character.creation.CharacterCreationResultMessage;
import org.dorleno.network.messages.game.character.creation.CharacterNameSuggestionFailureMessage;
import org.dorleno.network.messages.game.character.creation.CharacterNameSuggestionSuccessMessage;
import org.dorleno.network.messages.game.character.deletion.CharacterDeletionErrorMessage;
import org.dorleno.network.messages.game.context.GameContextCreateRequestMessage;
import org.dorleno.network.messages.game.friend.FriendsGetListMessage;
import org.dorleno.network.messages.game.friend.IgnoredGetListMessage;
import org.dorleno.network.messages.game.startup.StartupActionFinishedMessage;
import org.dorleno.network.messages.game.startup.StartupActionsExecuteMessage;
import org.dorleno.network.messages.game.startup.StartupActionsListMessage;
import org.dorleno.network.messages.security.ClientKeyMessage;
import org.dorleno.network.messages.server.basic.SystemMessageDisplayMessage;
import org.dorleno.network.server.ServerConnection;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.dorleno.toolkit.RandomToolkit;
import org.dorleno.toolkit.Toolkit;
import org.dorleno.types.data.ServerCommand;

public class GameApproachMessageHandler extends AbstractGameApproachMessageHandler {
	private final Logger logger = Logger.getLogger(getClass());

	/**
	 * Kept from construction only for its ticket, which HelloGame sends back to the game server.
	 */
	private SelectedServerDataMessage serverMessage;
	
	/**
	 * Replaced, not appended to, on each list message; only the entry at index 0 is ever selected.
	 */
	private ArrayList<CharacterBaseInformations> charactersList;
	
    public GameApproachMessageHandler(final int persoId, final SelectedServerDataMessage msg)
    {
        super(persoId);
        serverMessage = msg;
    }

    @Override
    public boolean CharacterNameSuggestionFailure(CharacterNameSuggestionFailureMessage msg, DataInput in, DataOutput out)
            throws IOException {
        logger.warn("Generation de nom impossible !");
    	return false;
    }

    @Override
    public boolean CharacterNameSuggestionSuccess(CharacterNameSuggestionSuccessMessage msg, DataInput in, DataOutput out)
    		throws IOException {
    	logger.info("Nom de perso sugg\u00e9r\u00e9 par le serveur : " + msg.suggestion);
    	return false;
    }

    @Override
    public boolean CharacterSelectedError(CharacterSelectedErrorMessage msg, DataInput in, DataOutput out) throws IOException{
        logger.error("Impossible de selectionner ce personnage.");
    	return false;
    }

    @Override
    public boolean CharacterSelectedForce(CharacterSelectedForceMessage msg, DataInput in, DataOutput out) throws IOException {
        // The id is only logged; the ready reply carries no character data.
        int characterId = msg.id;
        logger.debug("Selection forc\u00e9e du perso " + characterId);
        (new CharacterSelectedForceReadyMessage()).pack(getPersoId(), out);
        return false;
    }

    @Override
    public boolean CharacterSelectedSuccess(final CharacterSelectedSuccessMessage cssmsg, DataInput in, final DataOutput out) throws IOException {
        // Stored at once, before the delayed task, in both the character manager and the GUI.
        PlayedCharacterManager.getInstance(getPersoId()).infos = cssmsg.infos;
        
        GuiFacade.getInstance(getPersoId()).getGui().setInfos(cssmsg.infos);
        
        // One-shot timer: the task runs once after 1000 ms on the timer's own thread, while this
        // method returns false at once. The task captures cssmsg and out, which is why both
        // parameters are final.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
			@Override
			public void run() {
				// Its one task: the timer's thread ends with it.
				t.cancel();
			    // The social frame is added before the friend and ignored list requests are
			    // injected.
			    ServerConnection.getCurrentServerConnection(getPersoId()).addHandler(new SocialFrame(getPersoId()), true);
			    
		        ServerConnection.getCurrentServerConnection(getPersoId()).injectMessage(new FriendsGetListMessage(), false);
		        // Each injected request is followed by a 500 ms pause; an interrupt only ends the
		        // pause early.
		        try { Thread.sleep(500); } catch(InterruptedException e) {}
                ServerConnection.getCurrentServerConnection(getPersoId()).injectMessage(new IgnoredGetListMessage(), false);
                try { Thread.sleep(500); } catch(InterruptedException e) {}
			
				// The uid in the ini config section is the client key. A missing or empty value
				// gets a fresh random key, which is stored and saved so later logins read the same
				// one. A failed save is only logged, and the new key is still sent.
				SubnodeConfiguration section = Configuration.getIniConfiguration(getPersoId()).getSection("config");
	            String key = section.getString("uid", "");
	            if (key.equals(""))
	            {
	                key = RandomToolkit.getRandomFlashKey();
	                section.setProperty("uid", key);
	                try {
						Configuration.getIniConfiguration(getPersoId()).save();
					} catch (ConfigurationException e) {
						logger.error("Can't save ini file", e);
					}
	            }

	            ClientKeyMessage flashKeyMsg = new ClientKeyMessage(key);
	            // If the key cannot be sent, the task stops here: the handler stays registered and
	            // no game context is requested.
	            try {
	            	flashKeyMsg.pack(getPersoId(), out);
	            } catch(IOException e) {
	            	logger.error("Cannot send ClientKeyMessage !", e);
	            	GuiFacade.getInstance(getPersoId()).getGui().error("Impossible d'envoyer le message ClientKeyMessage");
	            	return;
	            }
				
				logger.info("Character selected : " + cssmsg.infos.name + " (Lv " + cssmsg.infos.level + ")");
				

	            // Removed only after the key is packed; GameApproachMessageHandler.this names the
	            // outer handler, not the TimerTask.
	            ServerConnection.getCurrentServerConnection(getPersoId()).removeHandler(GameApproachMessageHandler.this, false);
				
				
				
	            // The game context request is the last step; if it fails, this handler has already
	            // been removed.
	            try {
					(new GameContextCreateRequestMessage()).pack(getPersoId(), out);
				} catch (IOException e) {
					logger.error("Cannot send GameContextCreateRequestMessage !", e);
	            	GuiFacade.getInstance(getPersoId()).getGui().error("Impossible d'envoyer le message GameContextCreateRequestMessage");
				}
			}
		}, 1000);
		return false;
    }

    @Override
	public boolean CharactersList(CharactersListMessage msg, DataInput in, DataOutput out) throws IOException {
		// A fresh list for each message drops the characters from any earlier list.
		charactersList  = new ArrayList<CharacterBaseInformations>();
		for(CharacterBaseInformations cbi : msg.characters) {
			logger.debug(" - [" + cbi.id + "] " + cbi.name + " (Lv " + cbi.level + ") - " + cbi.entityLook);
			charactersList.add(cbi);
		}
		logger.info("Tutoriel" + (msg.tutorielAvailable ? "" : " non") + " disponible");
        if(charactersList.size() > 0){
            // When startup actions are pending, the server is asked to execute them and no
            // character is selected in this call.
            if(msg.hasStartupActions){
            	StartupActionsExecuteMessage saem = new StartupActionsExecuteMessage();
            	saem.pack(getPersoId(), out);
            }
            else
            {
                // The first listed character is always chosen; for example, a list of three
                // selects the one at index 0.
                CharacterSelectionMessage csmsg = new CharacterSelectionMessage(charactersList.get(0));
                logger.debug("Selection du perso id = " + csmsg.id);
                csmsg.pack(getPersoId(), out);
            }
        }
        else{
            // An empty list ends the session: disconnect first, then a GUI error asking for a
            // character to be created.
            logger.error("No character on this account. Connect to game with official client and create a character");
            ServerConnection.getCurrentServerConnection(getPersoId()).disconnect();
            GuiFacade.getInstance(getPersoId()).getGui().error("Pas de perso sur ce serveur\nCr\u00e9\u00e9z en un avant d'utiliser Dorleno' Bot");
        }
		return false;
	}

    @Override
    public boolean CharactersListError(DataInput in, DataOutput out) throws IOException {
        // Same logging and GUI error as the overload that takes the message; the connection stays
        // open.
        logger.error("Characters list error.");
    	GuiFacade.getInstance(getPersoId()).getGui().error(I18n.getUiText("ui.connexion.charactersListError"));
        return false;
    }

    @Override
    public boolean CharactersListWithModifications(CharactersListWithModificationsMessage msg, DataInput in, DataOutput out) throws IOException {
    	// Passed on unchanged, which compiles because this message type is a
    	// CharactersListMessage.
    	return CharactersList(msg, in, out);
    }

    @Override
    public boolean HelloGame(HelloGameMessage msg, DataInput in, DataOutput out) throws IOException {
        // The configured language is sent along with the ticket from the server selection step.
        final String currentLang = Configuration.getConfiguration(getPersoId()).getLang();
        final AuthenticationTicketMessage atmsg = new AuthenticationTicketMessage(serverMessage.ticket, currentLang);
        atmsg.pack(getPersoId(), out);
        return false;
    }

    @Override
    public boolean AuthenticationTicketAccepted(AuthenticationTicketAcceptedMessage msg, DataInput in, final DataOutput out) throws IOException {
        logger.info("Ticket accepted by server :) ");
        // One-shot timer: after 1500 ms the task sends the list request and flushes, while the
        // handler returns at once.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
			@Override
			public void run() {
				// Its one task: the timer's thread ends with it.
				t.cancel();
				// The flush casts out to OutputStream, so out must also be an OutputStream. A send
				// failure disconnects, logs any failure of that disconnect, and then shows a GUI
				// error.
				try {
					(new CharactersListRequestMessage()).pack(getPersoId(), out);
					((OutputStream)out).flush();
				} catch (IOException e) {
					logger.error("Cannot send CharactersListRequestMessage", e);
					try {
						ServerConnection.getCurrentServerConnection(getPersoId()).disconnect();
					} catch (IOException e1) {
						logger.error("Cannot disconnect from server", e1);
					}
	            	GuiFacade.getInstance(getPersoId()).getGui().error("Erreur d'envoi du message CharactersListRequestMessage");
				}
				
			}
		}, 1500);
        return false;
    }

    @Override
    public boolean AuthenticationTicketRefused(AuthenticationTicketRefusedMessage msg, DataInput in, DataOutput out) throws IOException {
        // Logged, reported in the GUI, then disconnected; no retry follows.
        logger.warn("Ticket refus\u00e9");
    	GuiFacade.getInstance(getPersoId()).getGui().error("Ticket refus\u00e9 par le serveur");
        ServerConnection.getCurrentServerConnection(getPersoId()).disconnect();
        return false;
    }

    @Override
    public boolean CharactersListError(CharactersListErrorMessage msg, DataInput in, DataOutput out) throws IOException {
        logger.error("Characters list error.");
    	GuiFacade.getInstance(getPersoId()).getGui().error(I18n.getUiText("ui.connexion.charactersListError"));
        return false;
    }

    @Override
    public boolean CharacterCreationResult(CharacterCreationResultMessage msg, DataInput in, DataOutput out) throws IOException {
        logger.warn("CharacterCreationResult : message non g\u00e9r\u00e9");
    	return false;
    }

    @Override
    public boolean CharacterDeletionError(CharacterDeletionErrorMessage msg, DataInput in, DataOutput out) throws IOException {
        logger.warn("CharacterDeletionError : message non g\u00e9r\u00e9");
    	return false;
    }
    
    @Override
    public boolean StartupActionsList(StartupActionsListMessage msg, DataInput in, DataOutput out) throws IOException {
    	// Only logged; nothing is sent in reply.
    	logger.warn("tiens tiens un StartupActionsListMessage : message non g\u00e9r\u00e9");
    	return false;
    }
    
    @Override
    public boolean StartupActionFinished(StartupActionFinishedMessage msg, DataInput in, DataOutput out) throws IOException {
    	logger.warn("StartupActionFinishedMessage : message non g\u00e9r\u00e9");
    	return false;
    }
    
    @Override
    public boolean ConsoleCommandsList(ConsoleCommandsListMessage msg, DataInput in, DataOutput out) throws IOException {
    	// Aliases and descriptions are paired by index, so descriptions needs at least as many
    	// entries as aliases. Each ServerCommand is built and not kept, so any effect comes from
    	// its constructor.
    	for(int i = 0; i < msg.aliases.size(); i++) {
    		new ServerCommand(msg.aliases.get(i), msg.descriptions.get(i));
    	}
    	return false;
    }
    
    /**
     * Tagged here directly, because the abstract base declares no system message handler. It
     * returns true, where every approach handler returns false.
     */
    @MessageType(EnumMessageType.SystemMessageDisplay)
    public boolean DelayedSystemMessageDisplay(final SystemMessageDisplayMessage msg, DataInput in, final DataOutput out) throws IOException
    {
    	// With hangUp set, the connection is closed first, and the message is still shown
    	// afterwards.
    	if(msg.hangUp) {
    		ServerConnection.getCurrentServerConnection(getPersoId()).disconnect();
    	}
    	systemMessageDisplay(msg);
		return true;
    }

	private void systemMessageDisplay(final SystemMessageDisplayMessage msg)
	{
		// The zero is overwritten by the lookup below.
		int textId = 0;
		// The parameters are copied into an ArrayList for ParamsDecoder.applyParams.
		ArrayList<String> messageParameters = new ArrayList<String>();
		for (String param : msg.parameters) {
			messageParameters.add(param);
		}
		// InfoMessage ids are the message id offset by 40000; for example, msgId 12 looks up
		// 40012.
		textId = InfoMessage.getInfoMessageById(40000 + msg.msgId).textId;
		String text = I18n.getText(textId);
		// When no text exists for the id, the whole message is dumped through Toolkit.toString
		// instead.
		if (text != null) {
			text = ParamsDecoder.applyParams(text, messageParameters);
		} else {
			text = "SystemMessage : " + Toolkit.toString(msg);
		}
		// Shown as a GUI warning, not as an error.
		GuiFacade.getInstance(getPersoId()).getGui().warning(text);
	}
}
