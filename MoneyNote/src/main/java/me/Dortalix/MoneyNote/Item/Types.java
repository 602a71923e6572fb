/*
 * Turns a configured item type name into an ItemStack through Material.matchMaterial.
 */
package me.Dortalix.MoneyNote.Item;

import org.bukkit.Material;
import org.bukkit.inventory.ItemStack;

/**
 * Item types on servers before 1.13.
 */
public class Types {

	public static ItemStack matchMaterial(String type) {
		return new ItemStack(Material.matchMaterial(type));
	}
}
