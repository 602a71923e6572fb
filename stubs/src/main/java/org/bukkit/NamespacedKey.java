package org.bukkit;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * Stand-in for Bukkit's NamespacedKey: a key named by the plug-in that owns it.
 */
public final class NamespacedKey {

	private final String name;

	public NamespacedKey(JavaPlugin plugin, String key) {
		name = plugin.getDescription().getName().toLowerCase() + ":" + key;
	}

	@Override
	public String toString() {
		return name;
	}
}
