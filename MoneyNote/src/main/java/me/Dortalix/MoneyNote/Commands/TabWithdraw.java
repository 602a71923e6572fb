/*
 * Suggests arguments for the withdraw label. The first position offers only the options allowed by
 * the sender's mn.random, mn.all, mn.give and mn.withdraw permissions, and give is followed by
 * <player> and <$$$> hints. Every other position returns null.
 */
package me.Dortalix.MoneyNote.Commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;

public class TabWithdraw implements TabCompleter {

	public List<String> onTabComplete(CommandSender sender, Command cmd, String label, String[] args) {
		if(label.equalsIgnoreCase("withdraw")) {

			List<String> finalList = new ArrayList<>();
			//If this is the first argument
			

				if (args.length == 1) {
					// Built on each call, because its contents depend on the sender's permissions.
					List<String> list = new ArrayList<>();
					if(sender.hasPermission("mn.random")) {
						list.add("random");
					}
					if(sender.hasPermission("mn.all")) {
						list.add("all");
					}
					if(sender.hasPermission("mn.give")) {
						list.add("give");
					}
					if(sender.hasPermission("mn.withdraw")) {
						list.add("<$$$>");
					}
					for (String s : list) {
						if (s.startsWith(args[0].toLowerCase())) {
							finalList.add(s);
						}
					}
					return finalList;
				}
				if (args.length == 2 && args[0].equalsIgnoreCase("give")) {
					
					List<String> SecondList = new ArrayList<>();
					SecondList.add("<player>");
					for (String s : SecondList) {
						if (s.startsWith(args[1].toLowerCase())) {
							finalList.add(s);
						}
					}
					return finalList;
				}
				// Filtered the same way as the first position, so <$$$> shows only while the typed
				// amount is empty or begins with <.
				if (args.length == 3 && args[0].equalsIgnoreCase("give")) {
					List<String> ThirdList = new ArrayList<>();
					ThirdList.add("<$$$>");
					for (String s : ThirdList) {
						if (s.startsWith(args[2].toLowerCase())) {
							finalList.add(s);
						}
					}
					return finalList;
				}
			}
		

		return null;
	}
}
