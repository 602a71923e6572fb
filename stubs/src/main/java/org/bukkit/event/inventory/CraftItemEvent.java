package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.CraftingInventory;

/**
 * Stand-in for Bukkit's CraftItemEvent: a player takes the result of a craft.
 */
public class CraftItemEvent extends InventoryClickEvent {

	public CraftItemEvent(Player whoClicked, CraftingInventory inventory) {
		super(whoClicked, inventory, null, null);
	}

	@Override
	public CraftingInventory getInventory() {
		return (CraftingInventory) super.getInventory();
	}
}
