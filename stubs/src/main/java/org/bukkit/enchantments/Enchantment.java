package org.bukkit.enchantments;

/**
 * Stand-in for Bukkit's Enchantment: the one that makes a note glow.
 */
public final class Enchantment {

	public static final Enchantment LUCK = new Enchantment();

	private Enchantment() {
	}
}
