package org.bukkit.entity;

import java.util.Set;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for an online player: name, permissions, inventory and place; what the player is sent
 * or hears is shown on the server's stream.
 */
public class Player implements CommandSender {

	private final String name;
	private final Set<String> permissions;
	private final Server server;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, Set<String> permissions, Server server) {
		this.name = name;
		this.permissions = permissions;
		this.server = server;
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		server.show("[" + name + "] " + ChatColor.stripColor(message));
	}

	public boolean hasPermission(String permission) {
		return permissions.contains(permission);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	/**
	 * No client is connected, so there is nothing to resend.
	 */
	public void updateInventory() {
	}

	public Location getLocation() {
		return new Location(name + "'s feet");
	}

	public World getWorld() {
		return server.getWorld();
	}

	public void playSound(Location location, Sound sound, float volume, float pitch) {
		server.show("[" + name + "] (sound " + sound + ")");
	}
}
