/*
 * Suggests arguments for the moneynote, mn and mnote labels: the subcommands in the first
 * position, then placeholders for create and create random by argument position. Each list is
 * filtered by prefix against the lowercased typed text. For other labels or positions the method
 * returns null, which leaves Bukkit to its default completion.
 */
package me.Dortalix.MoneyNote.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabNote implements TabCompleter {

	/**
	 * Filled on first use and kept for later calls, so this completer keeps the same three
	 * subcommands for its whole life.
	 */
	List<String> list = new ArrayList<>();

	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("moneynote") || label.equalsIgnoreCase("mn") || label.equalsIgnoreCase("mnote")) {

			//Fill list
			
			if (list.isEmpty()) {
				list.add("reload");
				list.add("info");
				list.add("create");
			}


			List<String> finalList = new ArrayList<>();
			//If this is the first argument


			if (args.length == 1) {
				for (String s : list) {
					// The suggestions are lowercase, so lowercasing the input makes matching
					// case-insensitive: Cr and cr both offer create.
					if (s.startsWith(args[0].toLowerCase())) {
						finalList.add(s);
					}
				}
				return finalList;
			}

			if (args.length == 2 && args[0].equalsIgnoreCase("create")) {
				List<String> SecondList = new ArrayList<>();
				// <$$$> passes the prefix filter only while the typed text is empty or starts with
				// <, so it works as a hint, not a value.
				SecondList.add("<$$$>");
				SecondList.add("random");
				for (String s : SecondList) {
					if (s.startsWith(args[1].toLowerCase())) {
						finalList.add(s);
					}
				}
				return finalList;
			}
			if (args.length == 3 && args[0].equalsIgnoreCase("create")) {
				List<String> ThirdList = new ArrayList<>();
				if(args[1].equalsIgnoreCase("random")) {
					ThirdList.add("<min>");
					for (String s : ThirdList) {
						if (s.startsWith(args[2].toLowerCase())) {
							finalList.add(s);
						}
					}
					return finalList;
				} else {
					ThirdList.add("<optional-player>");
					for (String s : ThirdList) {
						if (s.startsWith(args[2].toLowerCase())) {
							finalList.add(s);
						}
					}
					return finalList;
				}
			}
			// Only random has a hint in the fourth position; a fixed-amount create falls through
			// to null.
			if (args.length == 4 && args[0].equalsIgnoreCase("create")) {
				List<String> FourthList = new ArrayList<>();
				if(args[1].equalsIgnoreCase("random")) {
					FourthList.add("<max>");
					for (String s : FourthList) {
						if (s.startsWith(args[3].toLowerCase())) {
							finalList.add(s);
						}
					}
					return finalList;
				} 
			}
			if (args.length == 5 && args[0].equalsIgnoreCase("create")) {
				List<String> FifthList = new ArrayList<>();
				if(args[1].equalsIgnoreCase("random")) {
					FifthList.add("<optional-player>");
					for (String s : FifthList) {
						if (s.startsWith(args[4].toLowerCase())) {
							finalList.add(s);
						}
					}
					return finalList;
				} 
			}
		}
		return null;
	}
}
