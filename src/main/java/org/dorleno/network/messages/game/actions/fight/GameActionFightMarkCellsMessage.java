/*
 * Wire message carrying one GameActionMark after the inherited action fields, and the mark writes
 * and reads its own body. The no-arg constructor and reset both install a fresh empty mark, so a
 * default or reset message always has one to write. The three-argument constructor stores whatever
 * reference it is given, and a null there makes serialize throw NullPointerException.
 */
package org.dorleno.network.messages.game.actions.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.game.actions.AbstractGameActionMessage;
import org.dorleno.network.types.game.actions.fight.GameActionMark;

public class GameActionFightMarkCellsMessage extends AbstractGameActionMessage implements INetworkMessage {

	public GameActionMark mark = null;
	public static final int protocolId = 5540;

	public GameActionFightMarkCellsMessage() {
		super(protocolId);
		this.mark = new GameActionMark();
	}

	public GameActionFightMarkCellsMessage(int actionId, int sourceId, GameActionMark mark) {
		super(protocolId, actionId, sourceId);
		this.mark = mark;
	}

	public void reset() {
		super.reset();
		this.mark = new GameActionMark();
	}

	public void serialize(DataOutput output) throws IOException {
		super.serialize(output);
		this.mark.serialize(output);
	}

	public void deserialize(DataInput input) throws IOException {
		super.deserialize(input);
		// A new mark is created before reading, so the instance held before deserialize, which may
		// be shared with a caller, is left untouched.
		this.mark = new GameActionMark();
		this.mark.deserialize(input);
	}
}
