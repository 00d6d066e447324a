/*
 * Reacts to server messages about one played character. Each annotated handler receives a decoded
 * message with the stream pair and writes the result into the PlayedCharacterManager or
 * InventoryManager chosen by getPersoId(). It may also push a chat line or level-up details to
 * that character's GUI. CharacterStatsList compares incoming stats with the stored ones before
 * replacing them, and CharacterLevelUp works out point gains and the spell to show from the stored
 * level before overwriting it, so both rely on the manager still holding the previous values.
 * CharacterStatsList, CharacterLevelUp and SetUpdate return false, and every other handler returns
 * true.
 */
package org.dorleno.logic.game.common.frames;

import com.bratenor.dofus.datacenter.breeds.Breed;
import com.bratenor.dofus.datacenter.spells.Spell;
import com.bratenor.dofus.datacenter.spells.SpellLevel;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.dorleno.enums.EnumMessageType;
import org.dorleno.gui.GuiFacade;
import org.dorleno.i18n.I18n;
import org.dorleno.internalDatacenter.spells.SpellWrapper;
import org.dorleno.logic.game.common.managers.InventoryManager;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.network.enums.ChatChannelsMultiEnum;
import org.dorleno.network.handlers.annotations.MessageType;
import org.dorleno.network.handlers.foundation.AbstractMessageHandler;
import org.dorleno.network.messages.game.character.stats.CharacterLevelUpMessage;
import org.dorleno.network.messages.game.character.stats.CharacterStatsListMessage;
import org.dorleno.network.messages.game.chat.ChatServerMessage;
import org.dorleno.network.messages.game.context.roleplay.death.GameRolePlayGameOverMessage;
import org.dorleno.network.messages.game.context.roleplay.death.GameRolePlayPlayerLifeStatusMessage;
import org.dorleno.network.messages.game.context.roleplay.spell.SpellForgottenMessage;
import org.dorleno.network.messages.game.context.roleplay.spell.SpellItemBoostMessage;
import org.dorleno.network.messages.game.context.roleplay.spell.SpellUpgradeFailureMessage;
import org.dorleno.network.messages.game.context.roleplay.spell.SpellUpgradeSuccessMessage;
import org.dorleno.network.messages.game.context.roleplay.stats.StatsUpgradeResultMessage;
import org.dorleno.network.messages.game.initialization.SetCharacterRestrictionsMessage;
import org.dorleno.network.messages.game.inventory.items.SetUpdateMessage;
import org.dorleno.network.types.game.character.characteristic.CharacterCharacteristicsInformations;

public class PlayedCharacterUpdatesFrame extends AbstractMessageHandler
{
  private final Logger logger = Logger.getLogger(getClass());
  
  /**
   * The id is handed to the base class, and handlers read it back through getPersoId() to pick
   * this character's manager, inventory and GUI instances.
   */
  public PlayedCharacterUpdatesFrame(int persoId) {
		super(persoId);
	}

  @MessageType(EnumMessageType.SetCharacterRestrictions)
  public boolean SetCharacterRestrictions(SetCharacterRestrictionsMessage msg, DataInput in, DataOutput out) throws IOException
  {
    // The server's restrictions object replaces the stored one as it is.
    PlayedCharacterManager.getInstance(getPersoId()).restrictions = msg.restrictions;
    return true;
  }
  
  @MessageType(EnumMessageType.CharacterStatsList)
  public boolean CharacterStatsList(CharacterStatsListMessage msg, DataInput in, DataOutput out) throws IOException
  {
    // This is null until the first stats message arrives, so that first message triggers no chat
    // line and no kamas sync; its stats are only stored.
    CharacterCharacteristicsInformations lastCharacteristics = PlayedCharacterManager.getInstance(getPersoId()).characteristics;
    
    if (lastCharacteristics != null)
    {
      // Any drop in energy points, not only a drop to zero, posts this ghost notice on the fight
      // channel.
      if (lastCharacteristics.energyPoints > msg.stats.energyPoints)
      {
        ChatServerMessage chatMessage = new ChatServerMessage();
        chatMessage.channel = ChatChannelsMultiEnum.CHANNEL_FIGHT.getValue();
        chatMessage.content = "Tu es aussi mort qu'il est possible et ton fantôme arpente le vaste monde";
        
        GuiFacade.getInstance(getPersoId()).getGui().chatMessageReceived(chatMessage);
      }


      // Only a change that leaves dishonor above zero is reported: going from 3 to 2 gives the
      // congratulation, from 2 to 3 the scolding, and from 1 to 0 posts nothing.
      if (msg.stats.alignmentInfos.dishonor > 0 && lastCharacteristics.alignmentInfos.dishonor != msg.stats.alignmentInfos.dishonor)
      {
        ChatServerMessage chatMessage = new ChatServerMessage();
        chatMessage.channel = ChatChannelsMultiEnum.CHANNEL_FIGHT.getValue();

        if (lastCharacteristics.alignmentInfos.dishonor > msg.stats.alignmentInfos.dishonor)
        {
          chatMessage.content = "Déshonneur : félicitation, les gosses te jettont un peu moins de pierres.";
        }
        else
        {
          chatMessage.content = "Déshonneur : booo, tu t'enfonces dans la dépravation. Honte à toi.";
        }
        GuiFacade.getInstance(getPersoId()).getGui().chatMessageReceived(chatMessage);
      }
      
      // The inventory's kamas are overwritten with the server value whenever the two differ.
      if (msg.stats.kamas != InventoryManager.getInstance(getPersoId()).getInventory().getKamas())
      {
        InventoryManager.getInstance(getPersoId()).getInventory().setKamas(msg.stats.kamas);
      }
    }
    
    // The stats are stored only after the comparisons above, so the next stats message is compared
    // against these.
    PlayedCharacterManager.getInstance(getPersoId()).characteristics = msg.stats;
    return false;
  }
  
  @MessageType(EnumMessageType.SpellUpgradeSuccess)
  public boolean SpellUpgradeSuccess(SpellUpgradeSuccessMessage msg, DataInput in, DataOutput out) throws IOException
  {
    // A successful upgrade changes no stored state here.
    return true;
  }
  
  @MessageType(EnumMessageType.SpellForgotten)
  public boolean SpellForgotten(SpellForgottenMessage msg, DataInput in, DataOutput out) throws IOException
  {
    return true;
  }
  
  @MessageType(EnumMessageType.SpellUpgradeFailure)
  public boolean SpellUpgradeFailure(SpellUpgradeFailureMessage msg, DataInput in, DataOutput out) throws IOException
  {
    // A failed spell upgrade only shows a notice on the red channel.
    GuiFacade.getInstance(getPersoId()).getGui().chatMessageReceived(new ChatServerMessage(ChatChannelsMultiEnum.CHANNEL_RED, "Augmentation du sort échouée"));
    return true;
  }
  
  @MessageType(EnumMessageType.StatsUpgradeResult)
  public boolean StatsUpgradeResult(StatsUpgradeResultMessage msg, DataInput in, DataOutput out) throws IOException
  {
    // A count of zero means the boost failed and shows the localized failure text; any other count
    // goes to the GUI.
    if (msg.nbCharacBoost == 0)
    {
      GuiFacade.getInstance(getPersoId()).getGui().chatMessageReceived(new ChatServerMessage(ChatChannelsMultiEnum.CHANNEL_RED, I18n.getUiText("ui.popup.statboostFailed.text")));
    }
    else
    {
      GuiFacade.getInstance(getPersoId()).getGui().characterBoost(msg.nbCharacBoost);
    }
    return true;
  }
  
  @SuppressWarnings("unchecked")
  @MessageType(EnumMessageType.CharacterLevelUp)
  public boolean CharacterLevelUp(CharacterLevelUpMessage msg, DataInput in, DataOutput out) throws IOException
  {
    SpellWrapper returnedSpell = null;
    // The gains come from the stored level, which must still be the old one: going from level 10
    // to 12 gives 2 spell points, 10 characteristic points and 10 heal points.
    int spellPointEarned = msg.newLevel - PlayedCharacterManager.getInstance(getPersoId()).infos.level;
    
    int caracPointEarned = (msg.newLevel - PlayedCharacterManager.getInstance(getPersoId()).infos.level) * 5;
    
    int healPointEarned = (msg.newLevel - PlayedCharacterManager.getInstance(getPersoId()).infos.level) * 5;
    
    Breed playerBreed = Breed.getBreedById(PlayedCharacterManager.getInstance(getPersoId()).infos.breed);
    
    List<Spell> spells = playerBreed.getBreedSpells();
    
    List<SpellWrapper> newSpell = new ArrayList();
    // A spell counts as newly unlocked when the minimum player level of its first spell level is
    // above the old level and at or below the new one; from 10 to 12, a spell needing 11 or 12
    // qualifies but one needing 10 does not.
    for(Spell swBreed : spells) {
      int obtentionLevel = SpellLevel.getLevelById(swBreed.spellLevels.get(0).intValue()).minPlayerLevel;
      if ((obtentionLevel <= msg.newLevel) && (obtentionLevel > PlayedCharacterManager.getInstance(getPersoId()).infos.level)) {
        // Each unlocked spell is wrapped at level 1 for this character.
        SpellWrapper swrapper = SpellWrapper.create(getPersoId(), 68, swBreed.id, 1, Boolean.valueOf(false), Integer.valueOf(PlayedCharacterManager.getInstance(getPersoId()).getId()));
        newSpell.add(swrapper);
      }
    }
    
    boolean spellObtained = true;
    Integer levelSpellObtention = null;
    // When nothing unlocks, the TreeMap keyed by minimum level keeps the upcoming spells in level
    // order, so its first value is the nearest one, and of spells sharing a level only the last
    // one seen is kept. At new level 12 with spells at 15 and 20, the spell at 15 is shown and
    // levelSpellObtention becomes 15.
    if (newSpell.size() == 0)
    {
      spellObtained = false;
      Map<Integer, SpellLevel> newSpellLevel = new TreeMap();
      Breed pBreed = Breed.getBreedById(PlayedCharacterManager.getInstance(getPersoId()).infos.breed);
      List<Spell> spell = pBreed.getBreedSpells();
      for(Spell swB : spell) {
        SpellLevel sl = SpellLevel.getLevelById(swB.spellLevels.get(0).intValue());
          int minPlayerLevel = sl.minPlayerLevel;
          if (minPlayerLevel > msg.newLevel)
          {
            newSpellLevel.put(Integer.valueOf(sl.minPlayerLevel), sl);
          }
      }
      
      // If no breed spell lies above the new level, returnedSpell and levelSpellObtention stay
      // null.
      if (newSpellLevel.size() > 0)
      {
        SpellLevel selectedSpell = newSpellLevel.values().iterator().next();
        
        returnedSpell = SpellWrapper.create(getPersoId(), 63, selectedSpell.spellId, 1, Boolean.valueOf(false));
        levelSpellObtention = selectedSpell.minPlayerLevel;
      }
    }
    else
    {
      // When several spells unlock at once, only the first one in breed order is passed on.
      returnedSpell = newSpell.get(0);
    }
    
    // The level is written only after every calculation above has read the old value.
    PlayedCharacterManager.getInstance(getPersoId()).infos.level = msg.newLevel;
    
    GuiFacade.getInstance(getPersoId()).getGui().levelUp(msg.newLevel, spellPointEarned, caracPointEarned, healPointEarned, returnedSpell, spellObtained, levelSpellObtention);
    
    return false;
  }
  
  @MessageType(EnumMessageType.GameRolePlayPlayerLifeStatus)
  public boolean GameRolePlayPlayerLifeStatus(GameRolePlayPlayerLifeStatusMessage msg, DataInput in, DataOutput out) throws IOException
  {
    // The new life state is stored on the manager and logged.
    PlayedCharacterManager.getInstance(getPersoId()).state = msg.state;
    logger.info("Player life state changed to " + msg.state);
    return true;
  }
  
  @MessageType(EnumMessageType.GameRolePlayGameOver)
  public boolean GameRolePlayGameOver(GameRolePlayGameOverMessage msg, DataInput in, DataOutput out) throws IOException
  {
    // This handler only logs; the stored life state is not changed here.
    logger.info("Game OVER : Player life state changed to 2");
    return true;
  }
  
  @MessageType(EnumMessageType.SpellItemBoost)
  public boolean SpellItemBoost(SpellItemBoostMessage msg, DataInput in, DataOutput out) throws IOException
  {
    // This handler only logs; the boost in the message is not applied.
    logger.info("SpellBoost message received : TODO");
    return true;
  }
  
  @MessageType(EnumMessageType.SetUpdate)
  public boolean SetUpdate(SetUpdateMessage msg, DataInput in, DataOutput out) throws IOException
  {
    // The set content is ignored.
    return false;
  }

}
