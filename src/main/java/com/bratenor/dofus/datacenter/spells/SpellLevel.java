/*
 * Holds one level of a spell, loaded by id from the "SpellLevels" module, and exposes it to the
 * cell zone display code through ICellZoneProvider. The range and in-line getters and setters read
 * and write the public fields minRange, range and castInLine directly, so both paths share one
 * state. The owning Spell, the zone shape list and the summon check all derive from spellId and
 * effects, the first two cached after their first call.
 */
package com.bratenor.dofus.datacenter.spells;

import com.bratenor.dofus.datacenter.effects.instances.EffectInstanceDice;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.dorleno.configuration.GameDataFileAccessor;
import org.dorleno.util.display.spellZone.ICellZoneProvider;
import org.dorleno.util.display.spellZone.IZoneShape;
import org.dorleno.util.display.spellZone.ZoneEffect;

public class SpellLevel
implements ICellZoneProvider {
          public int id;
          public int spellId;
          public int spellBreed;
          public int apCost;
          public int minRange;
          public int range;
          public Boolean castInLine = null;
          public Boolean castTestLos = Boolean.valueOf(true);
          public int criticalHitProbability;
          public int criticalFailureProbability;
          public Boolean needFreeCell = null;
          public Boolean needFreeTrapCell = null;
          public Boolean rangeCanBeBoosted = null;
          public int maxCastPerTurn;
          public int maxCastPerTarget;
          public int minCastInterval;
          public int minPlayerLevel;
          public Boolean criticalFailureEndsTurn = null;
          public Boolean hideEffects = null;
          public List<Integer> statesRequired = null;
          public List<Integer> statesForbidden = null;
          public List<EffectInstanceDice> effects = null;
          public List<EffectInstanceDice> criticalEffect = null;
          private Spell _spell = null;
          private List<IZoneShape> _spellZoneEffects;
          private static final String MODULE = "SpellLevels";

          static
          {
            GameDataFileAccessor.initD2OModule(MODULE, SpellLevel.class);
          }

          public SpellLevel()
          {
             _spellZoneEffects = null;
          }

          public Spell getSpell()
          {
            if (_spell == null)
            {
              _spell = Spell.getSpellById(spellId);
            }
            return _spell;
          }

          public int getMinimalRange()
          {
            return minRange;
          }

          public void setMinimalRange(int range) {
            minRange = range;
          }

          public int getMaximalRange() {
            return range;
          }

          public void setMaximalRange(int range) {
            this.range = range;
          }

          public boolean isCastZoneInLine() {
            // castInLine starts null, so it must be set from data or by setCastZoneInLine before
            // this call, or unboxing throws NullPointerException.
            return castInLine.booleanValue();
          }

          public void setCastZoneInLine(Boolean cast) {
            castInLine = cast;
          }

          public List<IZoneShape> getSpellZoneEffects()
          {
            if (_spellZoneEffects != null) return _spellZoneEffects;
            // Built once and cached: later changes to effects are not reflected, and every caller
            // gets this same mutable list.
            _spellZoneEffects = new ArrayList<IZoneShape>();

            for (EffectInstanceDice ei : effects) {
              // One ZoneEffect per effect, in the same order, so index i of the result matches
              // effects.get(i).
              ZoneEffect zd = new ZoneEffect(ei.getZoneSize(), ei.getZoneShape());
              _spellZoneEffects.add(zd);
            }

            return _spellZoneEffects;
          }

          // true if any effect is a summoning effect (ids 180 and 181)
          public Boolean getCanSummon() {
            Iterator<EffectInstanceDice> iterator = effects.iterator(); 
            EffectInstanceDice ei;
            // Returns false once no effect is left, so an empty list gives false; the loop stops
            // at the first id of 180 or 181. For ids [100, 181] the first pass continues on 100
            // and the second exits, giving true.
            do { if (!iterator.hasNext()) return Boolean.valueOf(false);
              ei = iterator.next();
            }while ((ei.effectId != 181) && (ei.effectId != 180));

            return Boolean.valueOf(true);
          }

          public static SpellLevel getLevelById(int id)
          {
            return (SpellLevel)GameDataFileAccessor.getInstance().getObject(MODULE, id);
          }
        }
