package org.bukkit;

import java.io.PrintStream;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;

/**
 * Stand-in for a Bukkit server: its version, players, commands, listeners and services, and the
 * stream where what the console and the players are sent is shown.
 */
public class Server {

	private final String version;
	private final PrintStream out;
	private final PluginManager pluginManager = new PluginManager();
	private final ServicesManager servicesManager = new ServicesManager();
	private final World world = new World(this);
	private final Map<String, Player> players = new HashMap<>();
	private final Map<String, Command> commands = new HashMap<>();
	private boolean stopped;
	private final CommandSender console = new CommandSender() {
		public void sendMessage(String message) {
			show("[console] " + ChatColor.stripColor(message));
		}

		public boolean hasPermission(String permission) {
			return true;
		}
	};

	public Server(String version, PrintStream out) {
		this.version = version;
		this.out = out;
	}

	public String getVersion() {
		return version;
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public ServicesManager getServicesManager() {
		return servicesManager;
	}

	public CommandSender getConsoleSender() {
		return console;
	}

	public World getWorld() {
		return world;
	}

	public Player join(String name, Set<String> permissions) {
		Player player = new Player(name, permissions, this);
		players.put(name.toLowerCase(), player);
		return player;
	}

	/**
	 * Only an exact name, ignoring case, is found here; Bukkit's getPlayer also returns the online
	 * player whose name most closely starts with the given text.
	 */
	public Player getPlayer(String name) {
		return players.get(name.toLowerCase());
	}

	public void registerCommand(String label, Command command) {
		commands.put(label.toLowerCase(), command);
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	/**
	 * Runs a typed command line, without its slash.
	 */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ");
		Command command = getPluginCommand(words[0]);
		if (command == null) {
			sender.sendMessage("Unknown command.");
			return false;
		}
		return command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * The completions of a partly typed command line, without its slash; a trailing space starts
	 * an empty argument.
	 */
	public List<String> tabComplete(CommandSender sender, String commandLine) {
		String[] words = commandLine.split(" ", -1);
		Command command = getPluginCommand(words[0]);
		return command == null ? null : command.tabComplete(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	/**
	 * This only marks the server as stopped, unlike Bukkit, whose shutdown halts the running
	 * server.
	 */
	public void shutdown() {
		stopped = true;
	}

	public boolean isStopped() {
		return stopped;
	}

	public void show(String line) {
		out.println(line);
	}
}
