/*
 * Carries a character id to the inherited handler base and holds a logger, but declares no message
 * handlers of its own.
 */
package org.dorleno.logic.game.common.frames;

import org.apache.log4j.Logger;
import org.dorleno.network.handlers.foundation.AbstractMessageHandler;

 public class SocialFrame extends AbstractMessageHandler
 {
   private final Logger logger = Logger.getLogger(getClass());
   
   public SocialFrame(int persoId)
   {
	   super(persoId);
   }

 }
