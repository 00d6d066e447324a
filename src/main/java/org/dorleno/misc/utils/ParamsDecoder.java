/*
 * Expands references like "%1" in a text with entries from a parameter list numbered from 1.
 * applyParams walks the text one character at a time. It is either copying, gathering characters
 * after a '$', or gathering a reference after a '%'. It hands each finished reference to
 * processReplace.
 */
package org.dorleno.misc.utils;

import java.util.List;

import org.apache.log4j.Logger;

public class ParamsDecoder
{
	private static final Logger logger = Logger.getLogger(ParamsDecoder.class);
	
	public static String applyParams(String text, List<String> params)
	  {
	    Boolean dollar = Boolean.valueOf(false);
	    Boolean percent = Boolean.valueOf(false);
	    String arg = "";String ref = "";
	    String result = "";
	    // Trace of "a%1b" with ["x"]: 'a' is copied, '%' starts ref, '1' makes "%1", 'b' ends it,
	    // appending "x" then "b" to give "axb". Characters from a '$' up to the next '%' go only
	    // into arg, so they don't reach the result.
	    for (int cpt = 0; cpt < text.length(); cpt++)
	    {
	      char c = text.charAt(cpt);
	      if (c == '$')
	      {
	        dollar = Boolean.valueOf(true);
	      }
	      else if (c == '%')
	      {
	        dollar = Boolean.valueOf(false);
	        percent = Boolean.valueOf(true);
	      }
	      if (dollar.booleanValue())
	      {
	        arg = arg + c;
	      }
	      else if (percent.booleanValue())
	      {
	        if (c == '%')
	        {
	          // A second '%' right after a reference flushes the previous one and starts a new
	          // one; a lone "%" is returned as is.
	          if (ref.length() == 0)
	          {
	            ref = ref + c;
	          }
	          else
	          {
	            result = result + processReplace(arg, ref, params);
	            arg = "";
	            ref = "" + c;
	          }
	        }
	        else if ((c >= '0') && (c <= '9'))
	        {
	          ref = ref + c;
	          // A reference ending the text is flushed here, since no following character would
	          // end it; a bare '%' as the last character is not emitted.
	          if (cpt + 1 == text.length())
	          {
	            percent = Boolean.valueOf(false);
	            result = result + processReplace(arg, ref, params);
	            arg = "";
	            ref = "";
	          }
	        }
	        else
	        {
	          percent = Boolean.valueOf(false);
	          result = result + processReplace(arg, ref, params);
	          arg = "";
	          ref = "";
	          result = result + c;
	        }
	      }
	      else {
	        result = result + c;
	      }
	    }
	    return result;
	  }
	  
	  /**
	   * A reference "%N" stands for the N-th parameter; a "%" without a number stays.
	   */
	  private static String processReplace(String s, String ref, List<String> params)
	  {
	    // "%12" reads params.get(11); a number outside 1 to params.size() makes get throw.
	    return ref.length() == 1 ? ref : params.get(Integer.parseInt(ref.substring(1)) - 1);
	  }
}
