/*
 * Constant animation names for entities, including carrying variants. Every constant here holds
 * null, so comparing any two of them with equals or == gives true, and any code keyed on these
 * strings cannot tell the animations apart.
 */
package org.dorleno.types.enums;

public class AnimationEnum {

    public static final String ANIM_STATIQUE = null;
	public static final String ANIM_MARCHE = null;
	public static final String ANIM_COURSE = null;
	public static final String ANIM_ATTAQUE_BASE = null;
	/**
	 * The three attack variants copy ANIM_ATTAQUE_BASE when the class is initialised, so each
	 * equals that base value.
	 */
	public static final String ANIM_ATTAQUE0 = AnimationEnum.ANIM_ATTAQUE_BASE ;
	public static final String ANIM_ATTAQUE1 = AnimationEnum.ANIM_ATTAQUE_BASE ;
	public static final String ANIM_ATTAQUE2 = AnimationEnum.ANIM_ATTAQUE_BASE ;
	public static final String ANIM_HIT = null;
	public static final String ANIM_MORT = null;
	public static final String ANIM_TACLE = null;
	public static final String ANIM_PICKUP = null;
	public static final String ANIM_STATIQUE_CARRYING = null;
	public static final String ANIM_MARCHE_CARRYING = null;
	public static final String ANIM_COURSE_CARRYING = null;
	public static final String ANIM_HIT_CARRYING = null;
	public static final String ANIM_MORT_CARRYING = null;
	public static final String ANIM_TACLE_CARRYING = null;
	public static final String ANIM_DROP = null;
	public static final String ANIM_THROW = null;
}
