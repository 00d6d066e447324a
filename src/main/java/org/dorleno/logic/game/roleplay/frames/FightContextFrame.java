package org.dorleno.logic.game.roleplay.frames;

import com.bratenor.dofus.datacenter.monsters.Monster;
import com.bratenor.dofus.datacenter.npcs.TaxCollectorName;
import com.bratenor.dofus.datacenter.spells.Spell;
import com.bratenor.dofus.datacenter.spells.SpellLevel;

import java.io.DataInput;
import java.io.DataOutput;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.apache.log4j.Logger;
import org.dorleno.enums.EnumActions;
import org.dorleno.enums.EnumMessageType;
import org.dorleno.gui.GUI;
import org.dorleno.gui.GuiFacade;
import org.dorleno.gui.map.MoveCharacter;
import org.dorleno.internalDatacenter.spells.SpellWrapper;
import org.dorleno.logic.game.astar.AStar;
import org.dorleno.logic.game.astar.Location;
import org.dorleno.logic.game.astar.Node;
import org.dorleno.logic.game.common.managers.PlayedCharacterManager;
import org.dorleno.misc.maps.DataMapProvider;
import org.dorleno.misc.maps.MapPoint;
import org.dorleno.misc.maps.path.MovementPath;
import org.dorleno.misc.maps.path.finding.LosDetector;
import org.dorleno.misc.maps.path.finding.geom.Cross;
import org.dorleno.misc.maps.path.finding.geom.Custom;
import org.dorleno.misc.maps.path.finding.geom.Lozenge;
import org.dorleno.misc.maps.selection.Selection;
import org.dorleno.misc.maps.selection.SelectionManager;
import org.dorleno.network.handlers.annotations.MessageType;
import org.dorleno.network.handlers.foundation.AbstractMessageHandler;
import org.dorleno.network.messages.game.actions.GameActionAcknowledgementMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightCastRequestMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightDeathMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightDispellableEffectMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightLifePointsVariationMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightPointsVariationMessage;
import org.dorleno.network.messages.game.actions.fight.GameActionFightSpellCastMessage;
import org.dorleno.network.messages.game.actions.sequence.SequenceEndMessage;
import org.dorleno.network.messages.game.actions.sequence.SequenceStartMessage;
import org.dorleno.network.messages.game.character.stats.CharacterStatsListMessage;
import org.dorleno.network.messages.game.context.GameEntitiesDispositionMessage;
import org.dorleno.network.messages.game.context.GameMapMovementMessage;
import org.dorleno.network.messages.game.context.GameMapMovementRequestMessage;
import org.dorleno.network.messages.game.context.fight.GameFightEndMessage;
import org.dorleno.network.messages.game.context.fight.GameFightHumanReadyStateMessage;
import org.dorleno.network.messages.game.context.fight.GameFightJoinMessage;
import org.dorleno.network.messages.game.context.fight.GameFightPlacementPossiblePositionsMessage;
import org.dorleno.network.messages.game.context.fight.GameFightReadyMessage;
import org.dorleno.network.messages.game.context.fight.GameFightStartMessage;
import org.dorleno.network.messages.game.context.fight.GameFightStartingMessage;
import org.dorleno.network.messages.game.context.fight.GameFightSynchronizeMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnEndMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnFinishMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnListMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnReadyMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnReadyRequestMessage;
import org.dorleno.network.messages.game.context.fight.GameFightTurnStartMessage;
import org.dorleno.network.messages.game.context.fight.GameFightUpdateTeamMessage;
import org.dorleno.network.messages.game.context.fight.challenge.ChallengeInfoMessage;
import org.dorleno.network.messages.game.context.fight.challenge.ChallengeResultMessage;
import org.dorleno.network.messages.game.context.fight.challenge.ChallengeTargetsListMessage;
import org.dorleno.network.messages.game.context.fight.character.GameFightShowFighterMessage;
import org.dorleno.network.server.ServerConnection;
import org.dorleno.network.types.game.context.IdentifiedEntityDispositionInformations;
import org.dorleno.network.types.game.context.fight.FightResultListEntry;
import org.dorleno.network.types.game.context.fight.FightTeamMemberInformations;
import org.dorleno.network.types.game.context.fight.FightTeamMemberMonsterInformations;
import org.dorleno.network.types.game.context.fight.FightTeamMemberTaxCollectorInformations;
import org.dorleno.network.types.game.context.fight.GameFightFighterInformations;
import org.dorleno.toolkit.Toolkit;

public class FightContextFrame extends AbstractMessageHandler
{
	private final Logger logger = Logger.getLogger(this.getClass());
	
	final Map<Integer, List<GameFightFighterInformations>> fighters = new HashMap<Integer, List<GameFightFighterInformations>>(2);
	private int startFightState = 0; 
	private int spellCounter = 0;
	private volatile boolean myTurnInProcess = false;
    
    public FightContextFrame(final int persoId)
    {
        super(persoId);
    }

    @MessageType(EnumMessageType.GameFightStarting)
    public boolean GameFightStarting(GameFightStartingMessage msg, DataInput in, DataOutput out) 
    {
    	GuiFacade.getInstance(getPersoId()).getGui().statusChanged("Combat (" + msg.fightType + ")");
    	
    	fighters.clear();
    	startFightState = 0;
    	return false;
    }
    
    @MessageType(EnumMessageType.GameFightJoin)
    public boolean GameFightJoin(GameFightJoinMessage msg, DataInput in, DataOutput out) 
    {
    	GuiFacade.getInstance(getPersoId()).getGui().statusChanged("Combat rejoint");
    	return false;
    }
    
    @MessageType(EnumMessageType.GameFightPlacementPossiblePositions)
    public boolean GameFightPlacementPossiblePositions(GameFightPlacementPossiblePositionsMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("Placement");
    	return false;
    }
    
    @MessageType(EnumMessageType.GameFightShowFighter)
    public boolean GameFightShowFighter(GameFightShowFighterMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("Show figther " + Toolkit.toString(msg.informations));
    	// Store the fighter in its team
    	List<GameFightFighterInformations> fighterTeam = fighters.get(msg.informations.teamId);
    	if(fighterTeam == null)
    	{
    		fighterTeam = new LinkedList<GameFightFighterInformations>();
    		fighters.put(msg.informations.teamId, fighterTeam);
    	}
    	fighterTeam.add(msg.informations);
    	return false;
    }
    
    @MessageType(EnumMessageType.GameEntitiesDisposition)
    public boolean GameEntitiesDisposition(GameEntitiesDispositionMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("GameEntitiesDisposition");
    	for (IdentifiedEntityDispositionInformations info : msg.dispositions) 
    	{
			Monster monster = Monster.getMonsterById(info.id);
			if(monster != null)
			{
				String str = monster.getName();
				logger.debug("Monster : " + str);
			}
		}
    	return false;
    }
    
    @MessageType(EnumMessageType.GameFightUpdateTeam)
    public boolean GameFightUpdateTeam(GameFightUpdateTeamMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("GameFightUpdateTeam" + msg.fightId + " - " + Toolkit.toString(msg.team));
    	// Check all types of team members !
    	final PlayedCharacterManager instance = PlayedCharacterManager.getInstance(getPersoId());
    	if(instance.isChief())
    	{
	    	final int myId = instance.getId();
	    	if(myId == msg.team.leaderId)
	    	{
	    		logger.debug("This is my team(" + msg.team.teamId + ") and I am the leader !");
	    		startFightState |= 0x100;
	    	}
	    	for (FightTeamMemberInformations member : msg.team.teamMembers) 
	    	{
				logger.debug("Member : " + Toolkit.toString(member));
				if(member.getClass() == FightTeamMemberInformations.class)
				{
					if(member.id == myId)
					{
						startFightState |= 0x100;
					}
				}
				else if(member instanceof FightTeamMemberMonsterInformations)
				{
					startFightState |= 0x001;
					FightTeamMemberMonsterInformations monsterInfo = (FightTeamMemberMonsterInformations) member;
					Monster monsterById = Monster.getMonsterById(monsterInfo.monsterId);
					if(monsterById != null)
					{
						logger.debug("Ennemi : " + monsterById.getName() + ", grade " + 
								monsterInfo.grade);
					}
				}
				else if(member instanceof FightTeamMemberTaxCollectorInformations)
				{
					startFightState |= 0x010;
					FightTeamMemberTaxCollectorInformations monsterInfo = (FightTeamMemberTaxCollectorInformations) member;
					TaxCollectorName monsterById = TaxCollectorName.getTaxCollectorNameById(monsterInfo.lastNameId);
					if(monsterById != null)
					{
						logger.debug("Ennemi : " + monsterById.getName() + ", level " + 
								monsterInfo.level);
					}
				}
			}
    	}
    	
    	// Consider we are ready after the team update
    	Toolkit.sleepMilliSeconds(500, 800);
    	sendReady(true);
    	return false;
    }

	private void sendReady(boolean ready) 
	{
		GameFightReadyMessage msg = new GameFightReadyMessage();
    	msg.isReady = ready;
    	ServerConnection.getCurrentServerConnection(getPersoId()).injectMessage(msg, false);
	}
    
    @MessageType(EnumMessageType.GameFightHumanReadyState)
    public boolean GameFightHumanReadyState(GameFightHumanReadyStateMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("GameFightHumanReadyState : " + msg.characterId);
    	return false;
    }
    
    @MessageType(EnumMessageType.GameFightStart)
    public boolean GameFightStart(GameFightStartMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("GameFightStartMessage");
    	final GUI gui = GuiFacade.getInstance(getPersoId()).getGui();
		gui.statusChanged("Début du combat");
    	return false;
    }
    
    @MessageType(EnumMessageType.GameFightTurnList)
    public boolean GameFightTurnList(GameFightTurnListMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("Deads : " +  Arrays.toString(msg.deadsIds.toArray()));
		logger.debug("Livings : " +  Arrays.toString(msg.ids.toArray()));
    	return false;
    }
    
    @MessageType(EnumMessageType.ChallengeTargetsList)
    public boolean ChallengeTargetsList(ChallengeTargetsListMessage msg, DataInput in, DataOutput out) 
    {
    	return false;
    }
    
    @MessageType(EnumMessageType.ChallengeInfo)
    public boolean ChallengeInfo(ChallengeInfoMessage msg, DataInput in, DataOutput out) 
    {
    	return false;
    }
    
    @MessageType(EnumMessageType.GameFightSynchronize)
    public boolean GameFightSynchronize(GameFightSynchronizeMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("Fighters:");
    	fighters.clear();
    	for (GameFightFighterInformations fighter : msg.fighters) 
    	{
    		List<GameFightFighterInformations> fighterTeam = fighters.get(fighter.teamId);
        	if(fighterTeam == null)
        	{
        		fighterTeam = new LinkedList<GameFightFighterInformations>();
        		fighters.put(fighter.teamId, fighterTeam);
        	}
        	fighterTeam.add(fighter);
		}
    	return false;
    }
    
    @MessageType(EnumMessageType.CharacterStatsList)
    public boolean CharacterStatsList(CharacterStatsListMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug(Toolkit.toString(msg.stats));
    	return false;
    }
    
    @MessageType(EnumMessageType.GameFightTurnReadyRequest)
    public boolean GameFightTurnReadyRequest(GameFightTurnReadyRequestMessage msg, DataInput in, DataOutput out) 
    {
    	// Dort des millisecondes au hasard pour faire persos humains
    	Toolkit.sleepMilliSeconds(500, 1000);
    	
    	PlayedCharacterManager myself = PlayedCharacterManager.getInstance(getPersoId());
    	GameFightFighterInformations fighter = searchFighter(myself.getId());
    	
    	myself.characteristics.actionPointsCurrent = fighter.stats.actionPoints;
    	
    	GameFightTurnReadyMessage message = new GameFightTurnReadyMessage();
    	message.isReady = true;
    	ServerConnection.getCurrentServerConnection(getPersoId()).injectMessage(message, false);
    	
    	return false;
    }
    
    @MessageType(EnumMessageType.GameMapMovement)
    public boolean GameMapMovement(GameMapMovementMessage msg, DataInput in, DataOutput out) 
    {
    	GuiFacade.getInstance(getPersoId()).getGui().moveOccured(msg);
    	// Moves the character
    	World: for(int team : fighters.keySet())
    	{
    		for (GameFightFighterInformations player : fighters.get(team))
    		{
    			if(player.contextualId == msg.actorId)
    			{
    				MovementPath path = MoveCharacter.getClientMovement(msg.keyMovements);
    				int cellId = path.getEnd().getCellId();
    				player.disposition.cellId = cellId;
    				break World;
    			}	
    		}
    	}
    	return false;
    }
    
    @MessageType(EnumMessageType.GameFightTurnStart)
    public boolean GameFightTurnStart(GameFightTurnStartMessage msg, DataInput in, DataOutput out) 
    {
    	spellCounter = 0;

        fightStep(msg.id);
              
    	return false;
    }

	/**
	 * Search the nearest reachable target
	 * @param myself
	 * @param fighter
	 * @param grid
	 */
	private Location searchNearestTarget(PlayedCharacterManager myself,
		GameFightFighterInformations fighter, int grid[][]) 
	{
		int length = Integer.MAX_VALUE;
		Location nearestMonster = null;
		Location monsterLocation;
		MoveCharacter moveCharacter = MoveCharacter.getInstance(getPersoId());
		MapPoint myPosition = MapPoint.fromCellId(fighter.disposition.cellId);
		Location startLocation = new Location(myPosition.getX(), moveCharacter.translateY(myPosition));
		for (GameFightFighterInformations monster : fighters.get(1)) 
		{
			if(!monster.alive)
				continue;
			MapPoint monsterPosition = MapPoint.fromCellId(monster.disposition.cellId);
			monsterLocation = new Location(monsterPosition.getX(), moveCharacter.translateY(monsterPosition));
			AStar astar = new AStar(grid, MoveCharacter.getCosts(), startLocation, monsterLocation, false);
			List<Node> solution = astar.AStarSearch(null);
			if(solution != null && solution.size() > 0)
			{
				if(length > solution.size())
				{
					length = solution.size();
					nearestMonster = monsterLocation;
				}
			}
		}
		if(nearestMonster != null)
		{
			return nearestMonster;
		}
		return null;
	}

	/**
	 * Build the grid for AStar using only blocking cells
	 * @param fighter
	 * @param allFighters
	 * @param moveCharacter
	 */
	private int[][] buildMapForAstar(
			final GameFightFighterInformations fighter,
			final List<GameFightFighterInformations> allFighters, 
			final MoveCharacter moveCharacter) 
	{
		// Dupe la table blocante d'origine
		int grid[][] = moveCharacter.getGrid();
		int allowsFarMovement[][] = Toolkit.clone2DArray(grid); 
		// Mets les joueurs en blocants
		for(GameFightFighterInformations f : allFighters)
		{
			if(f == fighter)
				// Ne pas me bloquer !
				continue;
			
			if(!f.alive)
				// Dead cannot move, no use to block here !
				continue;
			
			try
			{
				MapPoint position = MapPoint.fromCellId(f.disposition.cellId);
				Location location = new Location(position.getX(), 
						moveCharacter.translateY(position));
				allowsFarMovement[location.x][location.y] = 
					MoveCharacter.getCosts()[4];
			}
			catch(RuntimeException e)
			{
				// Le cas si le perso est sur des cellules non valides
				// (est invisible)
				// Ne tiens pas compte des persos invisibles
				logger.debug("Ne tiens pas " +
					"compte des persos invisibles");
			}
		}
		return allowsFarMovement;
	}
	
    @MessageType(EnumMessageType.GameFightTurnEnd)
    public boolean GameFightTurnEnd(GameFightTurnEndMessage msg, DataInput in, DataOutput out) 
    {
    	myTurnInProcess = false;
    	final PlayedCharacterManager myself = PlayedCharacterManager.getInstance(getPersoId());
    	if(msg.id == myself.getId())
    	{
    		GuiFacade.getInstance(getPersoId()).getGui().statusChanged("Fin de mon tour");
    	}
    	logger.debug("GameFightTurnEnd player id: " + msg.id);
    	
    	return false;
    }
    
    @MessageType(EnumMessageType.SequenceStart)
    public boolean SequenceStart(SequenceStartMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("SequenceStartMessage author: " + msg.authorId + ", type=" + msg.sequenceType);
    	
    	return false;
    }
    
    @MessageType(EnumMessageType.SequenceEnd)
    public boolean SequenceEnd(SequenceEndMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("SequenceEnd author: " + msg.authorId + ", type=" + msg.actionId);
    	if(msg.authorId == PlayedCharacterManager.getInstance(getPersoId()).getId())
    	{
    		ServerConnection.getCurrentServerConnection(getPersoId()).injectMessage(
    				new GameActionAcknowledgementMessage(true, msg.actionId), 
    				false);
    	}
    	
    	return false;
    }
    
    @MessageType(EnumMessageType.GameActionFightPointsVariation)
    public boolean GameActionFightPointsVariation(GameActionFightPointsVariationMessage msg, DataInput in, DataOutput out) 
    {
    	final EnumActions actionType = EnumActions.fromInt(msg.actionId);
		logger.debug("GameActionFightPointsVariation author: " + msg.targetId + ", delta=" + msg.delta + ", source=" + msg.sourceId + ", action=" + actionType);
		if(msg.targetId == PlayedCharacterManager.getInstance(getPersoId()).getId())
		{
			switch(actionType)
			{
				case ACTION_CHARACTER_MOVEMENT_POINTS_WIN:
				case ACTION_CHARACTER_MOVEMENT_POINTS_LOST:
					PlayedCharacterManager.getInstance(getPersoId()).characteristics.movementPointsCurrent += msg.delta;
					break;
				case ACTION_CHARACTER_ACTION_POINTS_LOST:
				case ACTION_CHARACTER_ACTION_POINTS_WIN:
					PlayedCharacterManager.getInstance(getPersoId()).characteristics.actionPointsCurrent += msg.delta;
					break;
				case ACTION_CHARACTER_ACTION_POINTS_USE:
					PlayedCharacterManager.getInstance(getPersoId()).characteristics.actionPointsCurrent += msg.delta;
					fightStep(msg.targetId);
					break;
					
				case ACTION_CHARACTER_MOVEMENT_POINTS_USE:
					PlayedCharacterManager.getInstance(getPersoId()).characteristics.movementPointsCurrent += msg.delta;
					fightStep(msg.targetId);
					break;
				default:
					break;
			}
		}
    	return false;
    }
    
    @MessageType(EnumMessageType.ChallengeResult)
    public boolean ChallengeResult(ChallengeResultMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("ChallengeResult author: " + msg.challengeId + ", success=" + msg.success);
    	
    	return false;
    }
    
    @MessageType(EnumMessageType.GameActionFightSpellCast)
    public boolean GameActionFightSpellCast(GameActionFightSpellCastMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("GameActionFightSpellCast author: " + Spell.getSpellById(msg.spellId).getName() + ", critique=" + msg.critical);
    	
    	return false;
    }
    
    @MessageType(EnumMessageType.GameActionFightLifePointsVariation)
    public boolean GameActionFightLifePointsVariation(GameActionFightLifePointsVariationMessage msg, DataInput in, DataOutput out) 
    {
		if(msg.targetId == PlayedCharacterManager.getInstance(getPersoId()).getId())
		{
			PlayedCharacterManager.getInstance(getPersoId()).characteristics.lifePoints += msg.delta;
		}
    	logger.debug("GameActionFightLifePointsVariation author: " + msg.targetId + ", variation=" + msg.delta);
    	
    	return false;
    }
    
    @MessageType(EnumMessageType.GameActionFightDeath)
    public boolean GameActionFightDeath(GameActionFightDeathMessage msg, DataInput in, DataOutput out) 
    {
    	// Update of the fighter status
    	List<GameFightFighterInformations> allFighters = getAllFighters();
    	for (GameFightFighterInformations fighter : allFighters) 
    	{
			if(fighter.contextualId == msg.targetId)
			{
				fighter.alive = false;
				break;
			}
		}
    	
    	logger.debug("GameActionFightDeath source: " + msg.sourceId + ", destination=" + msg.targetId + ", action=" + msg.actionId);
    	
    	return false;
    }
    
    @MessageType(EnumMessageType.GameActionFightDispellableEffect)
    public boolean GameActionFightDispellableEffect(GameActionFightDispellableEffectMessage msg, DataInput in, DataOutput out) 
    {
    	logger.debug("GameActionFightDispellableEffect source: " + msg.sourceId);
    	return false;
    }
    
    @MessageType(EnumMessageType.GameFightEnd)
    public boolean GameFightEnd(GameFightEndMessage msg, DataInput in, DataOutput out) 
    {
    	// Get rewards !
    	int kamas = 0;
    	for(FightResultListEntry result : msg.results)
    	{
    		if(result.id == PlayedCharacterManager.getInstance(getPersoId()).getId())
    		{
    			kamas = result.rewards.kamas;
    			break;
    		}
    	}
    	
    	
		PlayedCharacterManager.getInstance(getPersoId()).characteristics.kamas += kamas;
	    logger.debug("GameFightEnd kamas gagnés: " + kamas);
    	GuiFacade.getInstance(getPersoId()).getGui().statusChanged("En promenade");
    	
    	return false;
    }
    
    private Selection drawRange(SpellLevel spellLevel)
    {
    	final PlayedCharacterManager myself = PlayedCharacterManager.getInstance(getPersoId());
    	final GameFightFighterInformations fighter = searchFighter(myself.getId());
    	
		int myCellId = fighter.disposition.cellId;
		
		logger.debug("Je suis sur la cellule " + myCellId);
		
		int range = spellLevel.range;
		
		if (spellLevel.castInLine || spellLevel.castTestLos || range != 63)
		{
			range = Math.min(range, 280);
			boolean castTestLos = spellLevel.castTestLos;

			List<GameFightFighterInformations> teams = getAllFighters();
			
			DataMapProvider mapProvider = new DataMapProvider(getPersoId(), GuiFacade.getInstance(getPersoId()).getGui().getCurrentMap(), teams);
			Selection rangeSelection = new Selection();
			if (spellLevel.castInLine)
			{
				rangeSelection.zone = new Cross(spellLevel.minRange, range, mapProvider);
			} 
			else
			{
				rangeSelection.zone = new Lozenge(spellLevel.minRange, range, mapProvider);
			}

			if (castTestLos)
			{
				logger.debug("CastTestLos");
				drawLos(myCellId, mapProvider, rangeSelection);
			}
		
			return rangeSelection;
		}
	    
		return null;
    }

	private List<GameFightFighterInformations> getAllFighters() {
		List<GameFightFighterInformations> teams = new ArrayList<GameFightFighterInformations>(
				fighters.get(0).size() + fighters.get(1).size());
		teams.addAll(fighters.get(0));
		teams.addAll(fighters.get(1));
		return teams;
	}

	/**
	 * Search the fighter with the given id
	 * @param id
	 */
	private GameFightFighterInformations searchFighter(int id)
	{
		for(int team : fighters.keySet())
    	{
			for (GameFightFighterInformations fighter : fighters.get(team)) 
			{
				if(fighter.contextualId == id)
					return fighter;
			}
    	}
		return null;
	}
	
	private List<Integer> drawLos(int cellId, DataMapProvider currentMap, Selection rangeSelection)
    {
        Selection losSelection = new Selection();
        List<Integer> sourceCells = rangeSelection.zone.getCells(cellId);
        List<Integer> cells = LosDetector.getCell(currentMap, sourceCells, MapPoint.fromCellId(cellId));

        rangeSelection.setCells(cells);
        losSelection.zone = new Custom(cells, currentMap);

        SelectionManager.getInstance(getPersoId()).addSelection(losSelection, "SpellCastLos", cellId);
        logger.debug("Those cells are not targetable :");
        for (int lCellId : losSelection.getCells()) 
        {
        	logger.debug(MapPoint.fromCellId(lCellId));
		}
        return cells;
    }
	
	private void fightStep(final int id) 
	{
		Runnable r = new Runnable() 
        {
        	public void run() 
        	{
        		try
        		{
	        		Thread.sleep(50);
	        		doIt(id);
        		}
        		catch(Exception e)
        		{
        			logger.error(e, e);
        			// Nothing more is sent for this turn: end it so that the fight goes on
        			if(myTurnInProcess)
        				ServerConnection.getCurrentServerConnection(getPersoId()).injectMessage(new GameFightTurnFinishMessage(), false);
        		}
        	}

			private void doIt(int id) 
			{
				if (PlayedCharacterManager.getInstance(getPersoId()).infos.id == id)
				{
		    		GuiFacade.getInstance(getPersoId()).getGui().statusChanged("Début de mon tour");
		    		myTurnInProcess = true;
		    		while(myTurnInProcess)
		    		{
		    			SpellWrapper selected = GuiFacade.getInstance(getPersoId()).getGui().getSpellToCast();
		    			if(selected != null)
		    			{
		    				Selection range = drawRange(selected.getSpellLevelInfos());
		    				
		    				logger.debug("casting spell " + selected.getSpell().getName());
		    				GameActionFightCastRequestMessage cast = new GameActionFightCastRequestMessage();
		    				cast.spellId = selected.getSpellId();
		    				Integer targetCellId = null;
		    				PlayedCharacterManager myself = PlayedCharacterManager.getInstance(getPersoId());
		    				GameFightFighterInformations caster = searchFighter(myself.getId());
		    				Collection<GameFightFighterInformations> allFighters = getFightersByDistance(caster);
		    				for (GameFightFighterInformations fightersOfTeam : allFighters)
							{
		    					if(fightersOfTeam.alive)
		    					{
			    					if(range != null)
			    					{
			        					if(range.isInside(fightersOfTeam.disposition.cellId))
			        					{
			        						targetCellId = fightersOfTeam.disposition.cellId;
			        						break;
			        					}
			    					}
		    					}
							}
		    				if(targetCellId != null)
		    				{
		    					cast.cellId = targetCellId;
		    					if(PlayedCharacterManager.getInstance(getPersoId()).characteristics.actionPointsCurrent >=
		    							selected.getSpellLevelInfos().apCost)
		    					{
		    						GUI gui = GuiFacade.getInstance(getPersoId()).getGui();
		    						gui.statusChanged("Lance le sort " + 
		    								selected.getSpell().getName() + 
		    								"(" + (++spellCounter) + " fois)");
		    						logger.debug("Lance le sort " + 
		    								selected.getSpell().getName() + 
		    								"(" + spellCounter + " fois)");
		    						 
		    						Toolkit.sleepMilliSeconds(100, 400);
		    	    				ServerConnection.getCurrentServerConnection(getPersoId()).injectMessage(cast, false);
		    	    				
		    	    				// We have done our turn !
		    	    				return;
		    					}
		    				}
		    				else
		    				{
		    					// Can cast if movement points > 0, tries to get nearer !
		    					Approach: if(myself.characteristics.movementPointsCurrent > 0)
		    					{
		    						List<GameFightFighterInformations> allFighters2 = getAllFighters();
		    						MoveCharacter moveCharacter = MoveCharacter.getInstance(getPersoId());
		    						int[][] grid = buildMapForAstar(caster, allFighters2, moveCharacter);
									Location monsterLocation = searchNearestTarget(myself, caster, grid);
									// No foe within reach: the turn ends below
									if(monsterLocation == null)
										break Approach;
									int monsterCellId = MapPoint.fromCoords(monsterLocation.x, moveCharacter.translateY(monsterLocation)).getCellId();
									MapPoint myPosition = MapPoint.fromCellId(caster.disposition.cellId);
									Location startLocation = new Location(myPosition.getX(), moveCharacter.translateY(myPosition));
									AStar astar = new AStar(grid, MoveCharacter.getCosts(), startLocation, monsterLocation, false);
									List<Node> solution = astar.AStarSearch(null);
									if(solution != null && solution.size() > 0)
									{
										GameMapMovementRequestMessage moveMessage = new GameMapMovementRequestMessage();
							    		moveMessage.mapId = GuiFacade.getInstance(getPersoId()).getGui().getCurrentMap().mapId;
							    	   	moveMessage.keyMovements = new ArrayList<Integer>();
										for(int i=0; i<=myself.characteristics.movementPointsCurrent; i++)
										{
											try
											{
												Node node = solution.get(i);
												int cellId = MapPoint.fromCoords(node.getLocation().x, moveCharacter.translateY(node.getLocation())).getCellId();
												if(cellId != monsterCellId)
												{
													moveMessage.keyMovements.add(cellId);
												}
											}
											catch(IndexOutOfBoundsException e)
											{
												// Path shorter than the available movement points
												break;
											}
										}
										MovementPath clientMovement = MoveCharacter.getClientMovement(moveMessage.keyMovements);
										moveMessage.keyMovements = MoveCharacter.getServerMovement(clientMovement);
										ServerConnection.getCurrentServerConnection(getPersoId()).injectMessage(moveMessage, false);
										
										return;
									}
		    					}
		    					
		    					GuiFacade.getInstance(getPersoId()).getGui().statusChanged("Pas de cible à portée, je me déplace");
		    					logger.debug("Pas de cible trouvée");
		    				}
		    				
		    				Toolkit.sleepMilliSeconds(100, 200);

		    				// We enter here if we have nothing else to do !
		    				GameFightTurnFinishMessage endTurnMsg = new GameFightTurnFinishMessage();
		    				ServerConnection.getCurrentServerConnection(getPersoId()).injectMessage(endTurnMsg, false);
		    				return;
		    			}
	    				else
	    				{
	    					logger.debug("No spell to cast defined !");
	    				}
		    		}
				}
			}

			/**
			 * Living foes sorted by distance to the caster
			 * @param caster
			 */
			private Collection<GameFightFighterInformations> getFightersByDistance(
					GameFightFighterInformations caster) {
				List<GameFightFighterInformations> foes = fighters.get(1);
				if(foes.size() == 1)
					return foes;
				
				Map<String, GameFightFighterInformations> f = new TreeMap<String, GameFightFighterInformations>();
				MapPoint casterMapPoint = MapPoint.fromCellId(caster.disposition.cellId);
				for (GameFightFighterInformations foe : foes) {
					if(foe.alive)
					{
						MapPoint foeMapPoint = MapPoint.fromCellId(foe.disposition.cellId);
						int pseudoDistance = casterMapPoint.distanceToCell(foeMapPoint);
						String key = String.format("%06d %08d", pseudoDistance, foe.disposition.cellId);
						f.put(key, foe);
					}
				}
				return f.values();
			}
        };
        Thread t = new Thread(r, "Fight step of " + PlayedCharacterManager.getInstance(getPersoId()).infos.name);
        t.start();
	}
}
