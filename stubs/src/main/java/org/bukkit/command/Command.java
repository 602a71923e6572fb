package org.bukkit.command;

import java.util.List;

/**
 * Stand-in for a plug-in's command from plugin.yml, with its executor and tab completer.
 */
public class Command {

	private CommandExecutor executor;
	private TabCompleter completer;

	public void setExecutor(CommandExecutor executor) {
		this.executor = executor;
	}

	public void setTabCompleter(TabCompleter completer) {
		this.completer = completer;
	}

	public boolean execute(CommandSender sender, String label, String[] args) {
		// A false result prints nothing here; Bukkit would send the command's plugin.yml usage
		// lines.
		return executor != null && executor.onCommand(sender, this, label, args);
	}

	public List<String> tabComplete(CommandSender sender, String label, String[] args) {
		return completer == null ? null : completer.onTabComplete(sender, this, label, args);
	}
}
