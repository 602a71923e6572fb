package org.bukkit;

import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for the server's one world, where dropped items lie.
 */
public class World {

	private final Server server;

	public World(Server server) {
		this.server = server;
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		server.show("* " + ChatColor.stripColor(item.toString()) + " dropped at " + location);
		return new Item(item);
	}
}
