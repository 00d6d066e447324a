/*
 * Adds one defender to a fight. The fight id is sent as a double, then one character description,
 * then a boolean flag, and both directions use that order.
 */
package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.character.CharacterMinimalPlusLookAndGradeInformations;

public class PrismFightDefenderAddMessage extends NetworkMessage implements INetworkMessage 
{
	public double fightId = 0;
	/**
	 * The default constructor and reset install an empty description, so serialize has an object
	 * to call; the three-argument constructor stores the caller's object.
	 */
	public CharacterMinimalPlusLookAndGradeInformations fighterMovementInformations = null;
	public Boolean inMain = false;
	public static final int protocolId = 5895;

	public PrismFightDefenderAddMessage()
	{
        super(protocolId);
        fighterMovementInformations = new CharacterMinimalPlusLookAndGradeInformations();
    }
	
	public PrismFightDefenderAddMessage(double aFightId, CharacterMinimalPlusLookAndGradeInformations aInfo, Boolean aInMain)
	{
        super(protocolId);
		fightId = aFightId;
		fighterMovementInformations = aInfo;
		inMain = aInMain;
	}

	@Override
	public void reset()
	{
		fightId = 0;
		fighterMovementInformations = new CharacterMinimalPlusLookAndGradeInformations();
		inMain = false;
	}

	@Override
	public void serialize(DataOutput output) throws IOException 
	{
		output.writeDouble(fightId);
		fighterMovementInformations.serialize(output);
		// inMain is a boxed Boolean, unboxed here and written as one byte: 1 for true, 0 for
		// false.
		output.writeBoolean(inMain);
	}

	@Override
	public void deserialize(DataInput input) throws IOException 
	{
		fightId = input.readDouble();
		// A new description is built before decoding, so an object given to the constructor is
		// left untouched.
		fighterMovementInformations = new CharacterMinimalPlusLookAndGradeInformations();
		fighterMovementInformations.deserialize(input);
		inMain = input.readBoolean();
	}
}
