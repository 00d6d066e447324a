/*
 * Carries one AlignmentBonusInformations value as the whole message body. Serialize and
 * deserialize hand the stream straight to that object, so the wire layout is exactly its layout,
 * with nothing written before or after it.
 */
package org.dorleno.network.messages.game.prism;

import java.io.DataInput;
import java.io.DataOutput;
import java.io.IOException;

import org.dorleno.network.messages.INetworkMessage;
import org.dorleno.network.messages.NetworkMessage;
import org.dorleno.network.types.game.prism.AlignmentBonusInformations;

public class PrismAlignmentBonusResultMessage extends NetworkMessage implements INetworkMessage 
{
	/**
	 * The default constructor, reset and deserialize each install a fresh instance here; the
	 * one-argument constructor stores the caller's object itself.
	 */
	public AlignmentBonusInformations alignmentBonus = null;
	public static final int protocolId = 5842;
	
	public PrismAlignmentBonusResultMessage()
	{
		super(protocolId);
		alignmentBonus = new AlignmentBonusInformations();
	}

	public PrismAlignmentBonusResultMessage(AlignmentBonusInformations aInfo)
	{
		super(protocolId);
		alignmentBonus = aInfo;
	}

	@Override
	public void reset() 
	{
		alignmentBonus = new AlignmentBonusInformations();
	}

	@Override
	public void serialize(DataOutput output) throws IOException 
	{
		alignmentBonus.serialize(output);
	}

	@Override
	public void deserialize(DataInput input) throws IOException 
	{
		// A new object is decoded into rather than the current one, so an instance given to the
		// one-argument constructor is not overwritten.
		alignmentBonus = new AlignmentBonusInformations();
		alignmentBonus.deserialize(input);
	}
}
