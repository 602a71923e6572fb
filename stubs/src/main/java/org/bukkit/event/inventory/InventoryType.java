package org.bukkit.event.inventory;

/**
 * Stand-in for Bukkit's InventoryType.
 */
public enum InventoryType {
	PLAYER, WORKBENCH, MERCHANT
}
