/*
 * Public fields hold one ambient sound record from game data, looked up by id through the shared
 * accessor.
 */
package com.bratenor.dofus.datacenter.ambientSounds;

import org.dorleno.configuration.GameDataFileAccessor;

public class AmbientSound {

    public int id;
	public int volume;
	public int criterionId;
	public int silenceMin;
	public int silenceMax;

	public int channel;
    
    /**
     * Evaluates to "AmbientSounds", the module key passed to the accessor.
     */
    private static final String MODULE = AmbientSound.class.getSimpleName() + "s";

    public static AmbientSound getAmbientSoundById(int id)
    {
        return (AmbientSound) GameDataFileAccessor.getInstance().getObject(MODULE, id);
    }
    
}
