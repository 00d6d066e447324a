package org.dorleno.network.messages.game.context.fight;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;

/**
 * Demande l'entré dans le combat "fightId" du joueur dont l'id est
 * "fighterId".
 */
public class GameFightJoinRequestMessage extends NetworkMessage implements INetworkMessage {

	public static final int protocolId = 701;

	public GameFightJoinRequestMessage(){
		super(protocolId);
	}

	/**
	 * 
	 * @param fightId
	 *            l'id du combat.
	 * @param fighterId
	 *            l'id du joueur.
	 */
	public GameFightJoinRequestMessage(int fightId, int fighterId) {
		super(protocolId);
		this.fightId = fightId;
		this.fighterId = fighterId;
	}

	/**
	 * Id du combat.
	 */
	public int fightId = 0;

	/**
	 * Id du joueur.
	 */
	public int fighterId = 0;

	@Override
	public void reset() {
		// Zero for both ids matches what the no-argument constructor leaves.
		fightId = 0;
		fighterId = 0;
	}

	@Override
	public void serialize(DataOutput output) throws IOException {
		// The body is two 4-byte ints, fightId then fighterId. deserialize reads them in this
		// order, so swapping either side swaps the ids.
		output.writeInt(fightId);
		output.writeInt(fighterId);
	}

	@Override
	public void deserialize(DataInput input) throws IOException {
		this.fightId = input.readInt();
		this.fighterId = input.readInt();
	}

}
