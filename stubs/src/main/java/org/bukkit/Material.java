package org.bukkit;

/**
 * Stand-in for Bukkit's Material: the item types that runs here use.
 */
public enum Material {
	AIR, PAPER, DIRT;

	public static Material matchMaterial(String name) {
		try {
			return valueOf(name.toUpperCase().replace(' ', '_'));
		} catch (IllegalArgumentException e) {
			return null;
		}
	}
}
