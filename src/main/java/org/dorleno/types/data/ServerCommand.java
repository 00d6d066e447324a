package org.dorleno.types.data;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Each new instance registers itself in static maps shared by all instances. A duplicate name
 * keeps the first instance, and the help text of later ones is dropped.
 */
public class ServerCommand {

	public String				name = null;	// Nom de la commande
	public String				help = null;	// Tooltip explicatif de la commande
	
	
	private static List<String>				_cmdList	= new LinkedList<String>();		// Liste des commandes
	private static Map<String,ServerCommand>	_cmdByName	= new HashMap<String,ServerCommand>();		// Liste des commandes par leur nom
	
	public ServerCommand(String p_name,String p_help) {
		this.name = p_name;
		this.help = p_help;
		
		if(!_cmdByName.containsKey(p_name)) {
			_cmdByName.put(p_name, this);
			_cmdList.add(p_name);
		}
	}
	
	
	/**
	 * Récupère la liste des commandes
	 * @return		La liste des commandes
	 */
	public static List<String> getCommandList() {
		// Returns the registry list itself, so changes made by a caller also change the registry.
		return _cmdList;
	}
	
	
	/**
	 * Retourne la commande autoComplétée d'après les précédentes frappes de l'utilisateur <br>
	 * La méthode renvoie la chaine entièrement autocomplétée si elle est unique parmi la liste, 	<br>
	 * Sinon elle ne complète que jusqu'au caractère précédent celui qui fait que plusieurs possibilités apparaissent <br>
	 * Si pas de source de possibilités (aucune commande ne correspond), <code>null</code> est retourné
	 * @param	source			Chaine servant de source d'autocomplétion
	 * @return					La commande autoComplétée, <code>null</code> si pas de source de complétion
	 */
	public static String autoComplete(String source) {
		String foundCompletion=null;
		Boolean allMatch = false;
		int cpt=0;
		List<String> possibles = new ArrayList<String>(); 	// Liste des commandes répondant aux critères de début
														// elle sert à retrouver la complétion optimale s'il y en a une
		
		// Recherche des commandes correspondant à la chaine
		for(String cmdName : ServerCommand._cmdByName.keySet()) {
			// indexOf == 0 acts as startsWith. A null source throws, and an empty source matches
			// every command.
			if(cmdName.indexOf(source)==0) {
				possibles.add(cmdName);
			}
		}
		
		// S'il y a des possibilités autres que la commande entièrement trouvée
		if(possibles.size() > 1) {
			// Longest prefix shared by all matches, e.g. "setName" and "setNick" give "setN". The
			// result is never shorter than the source unless the source is 30 or more characters
			// long.
			foundCompletion = "";
			// On rempli la commande avec autant de caractères que possible
			allMatch=true;
			// The cap stops the completion at 29 characters. Key order from the HashMap does not
			// change the result, since the shared prefix is the same whichever entry is first.
			for(cpt=1;(cpt < 30) && (cpt <= possibles.get(0).length());cpt++) {
				// On vérifie que la sous-chaine servant de source de complétion fait bien partie de toutes  possibilités
				for(String possible : possibles) {
					// allMatch stays true while every candidate begins with the prefix, and once
					// false it stays false.
					allMatch = allMatch && (possible.indexOf(possibles.get(0).substring(0, cpt))==0); 
					if(!allMatch)
						break;
				}
				// Si on ne trouve plus dans toutes la commande la complétion partielle
				if(!allMatch)
					break;
				else
					foundCompletion = possibles.get(0).substring(0, cpt);
			}
		} else if(!possibles.isEmpty()) {
			// Sinon (une seule commande trouvée), on renvoie l'unique solution trouvée
			foundCompletion = possibles.get(0);
		}
		
		
		return foundCompletion;
	}
	
	
	/**
	 * Récupère les complètions possibles  d'une source d'autocomplétion
	 * @param	source			Chaine servant de source d'autocomplétion
	 * @return					Liste des commandes répondant aux critères de début
	 */
	public static List<String> getAutoCompletePossibilities(String source) {
		List<String> possibles = new ArrayList<String>(); 	// Liste des commandes répondant aux critères de début
															// elle sert à retrouver la complétion optimale s'il y en a une
		// Recherche des commandes correspondant à la chaine
		for(String cmdName : ServerCommand._cmdByName.keySet()) {
			if(cmdName.indexOf(source)==0) {
				possibles.add(cmdName);
			}
		}
		return possibles;
	}
	
	
	/**	Récupère l'aide associée à la commande	
	 * 	@param	cmdName				Nom de la commande
	 * 	@return						L'aide associée.<br>
	 *  ou null si elle n'existe pas
	 */
	public static String getHelp(String cmdName) {
		// Also null for a command registered with a null help text.
		return ( ServerCommand._cmdByName.containsKey(cmdName) ? ServerCommand._cmdByName.get(cmdName).help : null);
	}
	
	
}
