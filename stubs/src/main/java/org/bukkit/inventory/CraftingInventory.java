package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Stand-in for a crafting table's grid.
 */
public class CraftingInventory extends Inventory {

	public CraftingInventory(ItemStack... matrix) {
		// No result slot here, unlike Bukkit's.
		super(InventoryType.WORKBENCH, 9);
		System.arraycopy(matrix, 0, contents, 0, matrix.length);
	}

	public ItemStack[] getMatrix() {
		return contents.clone();
	}
}
