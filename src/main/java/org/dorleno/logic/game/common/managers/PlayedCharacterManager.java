/*
 * Holds the state of one played character, with one instance per character id kept in a static map
 * that getInstance fills on first use. Message handlers write the public fields such as infos,
 * characteristics, restrictions and state, and the methods derive answers from them: party and
 * follow flags, summon counting, whether a spell can be cast, a level-difference weight and group
 * chief status. canCastThisSpell needs characteristics and fightStates to be set; getId and
 * levelDiff need infos, and so does isChief once a chief id is set. destroy drops the instance, so
 * the next getInstance builds a fresh one.
 */
package org.dorleno.logic.game.common.managers;

import com.bratenor.dofus.datacenter.items.Item;
import com.bratenor.dofus.datacenter.items.Weapon;
import com.bratenor.dofus.datacenter.spells.Spell;
import com.bratenor.dofus.datacenter.spells.SpellLevel;
import com.bratenor.dofus.datacenter.spells.SpellState;

import java.awt.Point;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.log4j.Logger;
import org.dorleno.internalDatacenter.items.ItemWrapper;
import org.dorleno.internalDatacenter.spells.SpellWrapper;
import org.dorleno.internalDatacenter.world.WorldPointWrapper;
import org.dorleno.network.enums.CharacterSpellModificationTypeEnum;
import org.dorleno.network.types.game.character.characteristic.CharacterCharacteristicsInformations;
import org.dorleno.network.types.game.character.characteristic.CharacterSpellModification;
import org.dorleno.network.types.game.character.choice.CharacterBaseInformations;
import org.dorleno.network.types.game.character.restriction.ActorRestrictionsInformations;

public class PlayedCharacterManager
{
  /**
   * This flag can be true only if isInParty was true when setPartyLeader ran.
   */
  private Boolean _isPartyLeader = Boolean.valueOf(false);
  /**
   * This id is meaningful only while _isFollowingPlayer is true; clearing the follow flag sets it
   * to -1.
   */
  private int _followingPlayerId;
  private Boolean _isFollowingPlayer = Boolean.valueOf(false);
  public CharacterBaseInformations infos;
  public ActorRestrictionsInformations restrictions;
  public CharacterCharacteristicsInformations characteristics;
  public List<SpellWrapper> spellsInventory;
  public List<ItemWrapper> inventory;
  public ItemWrapper currentWeapon;
  public int inventoryWeight;
  public int inventoryWeightMax;
  public WorldPointWrapper currentMap;
  public Boolean isInExchange;
  public Boolean isInHisHouse;
  public Boolean isInHouse;
  public Point lastCoord;
  public Boolean isInParty;
  public int state;
  /**
   * This list must be non-null before canCastThisSpell runs, because its first loop iterates the
   * list directly.
   */
  public List<Integer> fightStates;
  public Boolean publicMode;
  public Boolean isRidding;
  public Object mount;
  public int currentSummonedCreature;
  public Boolean isFighting;
  public Boolean isSpectator;
  /**
   * A value of -1 means no chief has been set.
   */
  private int chiefId;
	private boolean followChief;
	private boolean joinFights;
  
  static Map<Integer, PlayedCharacterManager> instances =new HashMap<Integer, PlayedCharacterManager>();

  private static final Logger logger = Logger.getLogger(PlayedCharacterManager.class);
  private PlayedCharacterManager(int persoId)
  {
	this.isInParty = false;
	this.publicMode = false;
	this.infos = null;
	this.restrictions = null;
	this.characteristics = null;
	this.spellsInventory = null;
	this.inventory = null;
	this.currentWeapon = null;
	this.currentMap = null;
	this.isInExchange = false;
	this.isInHisHouse = false;
	this.isInHouse = false;
	this.isRidding = false;
	this.mount = null;
	this.currentSummonedCreature = 0;
	this.isFighting = false;
	this.isSpectator = false;
	this.lastCoord = new Point(0, 0);
	this.chiefId = -1;
	followChief = false;
	joinFights = false;
	// The constructor registers itself in the map, and getInstance relies on that to find the new
	// instance.
	instances.put(persoId, this);
  }
  
  public int getId() {
	  return infos.id;
  }
  
  public Boolean isIncarnation()
  {
    return false;
  }
  
  public void setPartyLeader(Boolean pLeader)
  {
    // The leader flag is forced to false outside a party and is not recomputed if isInParty
    // changes later.
    if (!this.isInParty.booleanValue()) {
      this._isPartyLeader = Boolean.valueOf(false);
    }
    else {
      this._isPartyLeader = pLeader;
    }
  }
  
  public Boolean isPartyLeader()
  {
    return this._isPartyLeader;
  }
  
  public int getFollowingPlayerId()
  {
    if (!isFollowingPlayer().booleanValue()) {
      return -1;
    }
    return this._followingPlayerId;
  }
  
  public void followingPlayerId(int playerId)
  {
    // The follow flag is raised before the id is stored, so getFollowingPlayerId returns this id
    // from then on.
    setFollowingPlayer(Boolean.valueOf(true));
    this._followingPlayerId = playerId;
  }
  
  public Boolean isFollowingPlayer()
  {
    return this._isFollowingPlayer;
  }
  
  public void setFollowingPlayer(Boolean follow)
  {
    if (follow.booleanValue())
    {
      this._isFollowingPlayer = Boolean.valueOf(true);
    }
    else
    {
      this._isFollowingPlayer = Boolean.valueOf(false);
      this._followingPlayerId = -1;
    }
  }
  
  public void destroy()
  {
	  // Only this character is forgotten; getInstance makes a new one on the next call.
	  instances.values().remove(this);
  }
  
  public void resetSummonedCreature()
  {
    this.currentSummonedCreature = 0;
  }
  
  public void addSummonedCreature()
  {
    this.currentSummonedCreature += 1;
  }
  
  public void removeSummonedCreature()
  {
    // The counter never goes below zero.
    if (this.currentSummonedCreature > 0) {
      this.currentSummonedCreature -= 1;
    }
  }
  
  private int getMaxSummonedCreature()
  {
    // The maximum is the sum of the four parts of the summon boost, so base 1 plus an object bonus
    // of 2 allows 3 creatures.
    return this.characteristics.summonableCreaturesBoost.base + this.characteristics.summonableCreaturesBoost.objectsAndMountBonus + this.characteristics.summonableCreaturesBoost.alignGiftBonus + this.characteristics.summonableCreaturesBoost.contextModif;
  }
  
  private int getCurrentSummonedCreature()
  {
    return this.currentSummonedCreature;
  }
  
  private Boolean canSummon()
  {
    // This is true while one more creature fits: with a maximum of 3 and 2 summoned it is true,
    // and with 3 summoned it is false.
    if (getMaxSummonedCreature() >= getCurrentSummonedCreature() + 1) {
      return Boolean.valueOf(true);
    }
    return Boolean.valueOf(false);
  }
  
  public Boolean canCastThisSpell(int spellId, int spellLevel)
  {
    // This overload passes a distance of 2.
    return canCastThisSpell(spellId, spellLevel, 2);
  }
  
  public Boolean canCastThisSpell(int spellId, int lSpellLevel, int pDist)
  {
    Weapon weapon = null;
    
    Spell spell = Spell.getSpellById(spellId);
    SpellLevel spellLevel = spell.getSpellLevel(lSpellLevel);
    // An unknown level of the spell means it cannot be cast.
    if (spellLevel == null) {
      return Boolean.valueOf(false);
    }
    int apCost = 0;
    int actionPoints = this.characteristics.actionPointsCurrent;
    // Spell id 0 with a weapon equipped takes its AP cost from the weapon item; without a weapon
    // it falls back to the spell level's cost.
    if ((spellId == 0) && (this.currentWeapon != null))
    {
      weapon = (Weapon)Item.getItemById(this.currentWeapon.objectGID);
      if (weapon == null) {
        return Boolean.valueOf(false);
      }
      apCost = weapon.apCost;
    }
    else
    {
      apCost = spellLevel.apCost;
    }
    spellModificator _spellModificator = new spellModificator();
    // The modifications for this spell are sorted by type, and a later entry of the same type
    // overwrites an earlier one.
    for (CharacterSpellModification characterSpellModificator : this.characteristics.spellModifications) {
      if (characterSpellModificator.spellId == spellId)
      {
        switch (characterSpellModificator.modificationType)
        {
        case CharacterSpellModificationTypeEnum.AP_COST: 
          _spellModificator.apCost = characterSpellModificator.value;
          break;
        case CharacterSpellModificationTypeEnum.CAST_INTERVAL: 
          _spellModificator.castInterval = characterSpellModificator.value;
          break;
        case CharacterSpellModificationTypeEnum.CAST_INTERVAL_SET: 
          _spellModificator.castIntervalSet = characterSpellModificator.value;
          break;
        case CharacterSpellModificationTypeEnum.MAX_CAST_PER_TURN: 
          _spellModificator.maxCastPerTurn = characterSpellModificator.value;
          break;
        case CharacterSpellModificationTypeEnum.MAX_CAST_PER_TARGET: 
          _spellModificator.maxCastPerTarget = characterSpellModificator.value;
        }
      }
    }
    // The base cost plus the summed AP-cost modification must not exceed the current action
    // points: a cost of 4 with modifier 0 passes at 6 AP and fails at 3.
    if (apCost + _spellModificator.getTotalBonus(_spellModificator.apCost) > actionPoints) {
      return Boolean.valueOf(false);
    }
    // For each active state: a state that prevents fighting blocks weapon attacks, a state the
    // level forbids blocks the cast, and a state that prevents casting blocks it unless the level
    // lists that state as required.
    for (Integer integer : this.fightStates)
    {
      int fightState = integer.intValue();
      SpellState spellState = SpellState.getSpellStateById(fightState);
      if ((spellState.preventsFight) && 
        (spellId == 0)) {
        return Boolean.valueOf(false);
      }
      if (spellLevel.statesForbidden != null) {
        if (spellLevel.statesForbidden.indexOf(Integer.valueOf(fightState)) != -1) {
          return Boolean.valueOf(false);
        }
      }
      if (spellState.preventsSpellCast) {
        if (spellLevel.statesRequired != null) {
          if (spellLevel.statesRequired.indexOf(Integer.valueOf(fightState)) == -1) {
            return Boolean.valueOf(false);
          }
        } else
          return Boolean.valueOf(false);
      }
    }
    // Like the checks above, a level without a required-states list requires none.
    if (spellLevel.statesRequired != null) {
      for (int stateRequired : spellLevel.statesRequired) {
        // The condition reduces to fightStates being non-null and containing the state: required
        // [5] passes with states [5, 7] and fails with [7].
        if ((this.fightStates != null) && ((this.fightStates == null) || (this.fightStates.indexOf(Integer.valueOf(stateRequired)) != -1))) {
          continue;
        }
        return Boolean.valueOf(false);
      }
    }
    // A summoning spell also needs a free summon slot.
    if ((spellLevel.getCanSummon()) && (!canSummon())) {
      return Boolean.valueOf(false);
    }
    return Boolean.valueOf(true);
  }
  
  public int levelDiff(int foeLevel)
  {
    int ponderateDiff = 0;
    int myLevel = this.infos.level;
    int sign = 1;
    if (foeLevel < myLevel) {
      sign = -1;
    }
    // Beyond a 20-level gap the result is just the sign: at level 50, a foe at 75 gives 1 and a
    // foe at 25 gives -1.
    if (Math.abs(foeLevel - myLevel) > 20)
    {
      ponderateDiff = 1 * sign;
    }
    else if (foeLevel < myLevel)
    {
      if (foeLevel / myLevel < 1.2D) {
        ponderateDiff = 0;
      } else {
        ponderateDiff = 1 * sign;
      }
    }
    else if (myLevel / foeLevel < 1.2D)
    {
      ponderateDiff = 0;
    }
    else
    {
      ponderateDiff = 1 * sign;
    }
    return ponderateDiff;
  }
  
  public static PlayedCharacterManager getInstance(int persoId) {
	  // The constructor puts itself in the map, so the second lookup finds the instance just
	  // built.
	  if(instances.get(persoId) == null) new PlayedCharacterManager(persoId);
	  return instances.get(persoId);
  }
	/**
	 * Cette méthode retourne vrai si le personnage est le chef du groupe.
	 * Retourne vrai aussi si le personnage n'est pas en groupe.
	 * On suppose donc que si un joueur n'est pas en groupe, il est son propre chef.
	 * @return vrai si le personnage est le chef, faux s'il est suiveur
	 */
	public boolean isChief() {
		// Because chiefId is tested first, infos is read only when a chief is set.
		if(chiefId != -1 && chiefId != infos.id) {
			return false;
		}
		return true;
	}
	
	/**
	 * Renvoi l'ID du chef du groupe.
	 * @return ID du chef de groupe
	 */
	public int getChiefId() {
		return chiefId;
	}

	/**
	 * Défini l'ID du chef du groupe.
	 */
	public void setChiefId(int chiefId) {
		this.chiefId = chiefId;
	}

	/**
	 * Si oui, le personnage suit l'action du leader.
	 */
	public boolean isFollowChief() {
		return followChief;
	}

	/**
	 * Définit si le personnage doit suivre les actions du leader.
	 */
	public void setFollowChief(boolean followChief) {
		this.followChief = followChief;
	}

	/**
	 * Si oui, le personnage attaque toujours si le leader l'engage en combat.
	 */
	public boolean isJoinFights() {
		return joinFights;
	}

	/**
	 * Défini si oui, le personnage attaque toujours si le leader l'engage en combat.
	 */
	public void setJoinFights(boolean joinFights) {
		this.joinFights = joinFights;
	}
}
