/*
 * Builds a note item of the configured type with a coloured name, lore with %amount% and %signer%
 * filled in, hidden attributes and an optional hidden glow. It stores the amount as a double under
 * the plugin's amount key. getAmount reads that same key back, so notes are only recognised while
 * both sides build the key from the same plugin and name.
 */
package me.Dortalix.MoneyNote.NBT;

import java.util.ArrayList;
import java.util.List;

import me.Dortalix.MoneyNote.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Builds a note and reads its amount, kept in the item's PersistentDataContainer. The other
 * NBT_1_x take these two calls as they are.
 */
public class NBT_1_15 {

	public static ItemStack get(String type, double amount, String signer, List<String> lore, String name, boolean glow) {
		ItemStack item = new ItemStack(Material.matchMaterial(type));
		ItemMeta meta = item.getItemMeta();
		meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', name));
		List<String> lines = new ArrayList<>();
		for(String line : lore) {
			// Colour codes are translated before the placeholders are replaced, so an & inside a
			// signer name stays as typed.
			lines.add(ChatColor.translateAlternateColorCodes('&', line).replace("%amount%", Double.toString(amount)).replace("%signer%", signer));
		}
		meta.setLore(lines);
		meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		if(glow) {
			// LUCK is added only for the glow, and HIDE_ENCHANTS keeps it out of the tooltip.
			meta.addEnchant(Enchantment.LUCK, 1, true);
			meta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		}
		meta.getPersistentDataContainer().set(key(), PersistentDataType.DOUBLE, amount);
		item.setItemMeta(meta);
		return item;
	}

	/**
	 * Throws for an item that holds no amount.
	 */
	public static double getAmount(ItemStack item) {
		return item.getItemMeta().getPersistentDataContainer().get(key(), PersistentDataType.DOUBLE);
	}

	private static NamespacedKey key() {
		return new NamespacedKey(JavaPlugin.getPlugin(Main.class), "amount");
	}
}
