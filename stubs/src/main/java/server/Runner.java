package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.CraftingInventory;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for a Bukkit server's start: loads a plug-in jar as a server does, registers an
 * in-memory economy (unless --no-economy), enables the plug-in, then plays the lines read from
 * standard input (the README lists them) and shows what the console and the players are sent.
 */
public class Runner {

	public static void main(String[] args) throws Exception {
		String version = "git-Stub (MC: 1.15.2)";
		boolean economy = true;
		File jar = null;
		for (String arg : args) {
			if (arg.startsWith("--version=")) {
				version = arg.substring("--version=".length());
			} else if (arg.equals("--no-economy")) {
				economy = false;
			} else {
				jar = new File(arg);
			}
		}
		run(jar, new File("."), version, economy, new BufferedReader(new InputStreamReader(System.in)), System.out);
	}

	/**
	 * Runs a server for the plug-in in jar (a jar or a folder of classes) with its data under
	 * folder/plugins/ until stop, the end of the lines, or a shutdown.
	 */
	public static void run(File jar, File folder, String version, boolean economy, BufferedReader in, PrintStream out) throws Exception {
		Server server = new Server(version, out);
		Bukkit.setServer(server);
		URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, Runner.class.getClassLoader());
		PluginDescriptionFile description;
		try (InputStream yml = loader.findResource("plugin.yml").openStream()) {
			description = new PluginDescriptionFile(yml);
		}
		// Only aliases are read; Bukkit also takes description, usage and permission from
		// plugin.yml.
		for (Map.Entry<String, Map<String, Object>> entry : description.getCommands().entrySet()) {
			Command command = new Command();
			server.registerCommand(entry.getKey(), command);
			Object aliases = entry.getValue() == null ? null : entry.getValue().get("aliases");
			if (aliases instanceof List) {
				for (Object alias : (List<?>) aliases) {
					server.registerCommand(alias.toString(), command);
				}
			}
		}
		if (economy) {
			server.getServicesManager().register(Economy.class, new MemoryEconomy());
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass(description.getMain()).getDeclaredConstructor().newInstance();
		plugin.init(server, description, new File(folder, "plugins/" + description.getName()));
		server.show("* enabling " + description.getName() + " " + description.getVersion() + " on " + version);
		// Bukkit calls onLoad before onEnable; this start has no such step.
		plugin.onEnable();
		String line;
		while (!server.isStopped() && (line = in.readLine()) != null) {
			try {
				play(server, line);
			} catch (Exception e) {
				server.show("* error: " + e + (e.getCause() == null ? "" : ": " + e.getCause()));
			}
		}
		plugin.onDisable();
		server.show("* server stopped");
	}

	private static void play(Server server, String line) {
		String[] words = line.trim().split(" +");
		if (words[0].equals("stop")) {
			server.shutdown();
			return;
		}
		if (words[0].equals("join")) {
			Player joined = server.join(words[1], new HashSet<>(Arrays.asList(words).subList(3, words.length)));
			economy(server).depositPlayer(joined, Double.parseDouble(words[2]));
			return;
		}
		CommandSender sender = words[0].equals("console") ? server.getConsoleSender() : server.getPlayer(words[0]);
		String rest = line.substring(line.indexOf(words[0]) + words[0].length() + 1);
		if (rest.startsWith("/")) {
			server.dispatchCommand(sender, rest.substring(1));
			return;
		}
		if (words[1].equals("tab")) {
			server.show("* " + server.tabComplete(sender, rest.substring(rest.indexOf('/') + 1)));
			return;
		}
		Player player = (Player) sender;
		PlayerInventory inventory = player.getInventory();
		ItemStack held = inventory.getItem(inventory.getHeldItemSlot());
		if (words[1].equals("click")) {
			server.getPluginManager().callEvent(new PlayerInteractEvent(player, Action.RIGHT_CLICK_AIR, held));
		} else if (words[1].equals("drop")) {
			// The slot is cleared before an event that cannot be cancelled here; Bukkit's
			// PlayerDropItemEvent can be.
			inventory.setItem(inventory.getHeldItemSlot(), null);
			Item item = player.getWorld().dropItemNaturally(player.getLocation(), held);
			server.getPluginManager().callEvent(new PlayerDropItemEvent(item));
			if (item.isCustomNameVisible()) {
				server.show("* shown above it: " + ChatColor.stripColor(item.getCustomName()));
			}
		} else if (words[1].equals("craft")) {
			InventoryClickEvent craft = new CraftItemEvent(player, new CraftingInventory(held));
			server.getPluginManager().callEvent(craft);
			server.show("* the craft " + (craft.isCancelled() ? "is cancelled" : "goes through"));
		} else if (words[1].equals("trade")) {
			InventoryClickEvent trade = new InventoryClickEvent(player, new Inventory(InventoryType.MERCHANT, 3), held, null);
			server.getPluginManager().callEvent(trade);
			server.show("* the trade " + (trade.isCancelled() ? "is cancelled" : "goes through"));
		} else if (words[1].equals("fill")) {
			for (int slot = inventory.firstEmpty(); slot >= 0; slot = inventory.firstEmpty()) {
				inventory.setItem(slot, new ItemStack(Material.matchMaterial(words[2]), 64));
			}
		} else if (words[1].equals("hold")) {
			inventory.setHeldItemSlot(Integer.parseInt(words[2]));
		} else if (words[1].equals("show")) {
			server.show("* " + player.getName() + "'s balance: " + economy(server).getBalance(player));
			for (int slot = 0; slot < 36; slot++) {
				if (inventory.getItem(slot) != null) {
					server.show("* slot " + slot + ": " + ChatColor.stripColor(inventory.getItem(slot).toString()));
				}
			}
		} else {
			server.show("* unknown line: " + line);
		}
	}

	private static Economy economy(Server server) {
		return server.getServicesManager().getRegistration(Economy.class).getProvider();
	}
}
