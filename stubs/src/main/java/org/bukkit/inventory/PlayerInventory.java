package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.event.inventory.InventoryType;

/**
 * Stand-in for a player's 36 slots, the held one among them, and an off hand that holds air.
 */
public class PlayerInventory extends Inventory {

	private int heldItemSlot;

	public PlayerInventory() {
		super(InventoryType.PLAYER, 36);
	}

	public int getHeldItemSlot() {
		return heldItemSlot;
	}

	public void setHeldItemSlot(int slot) {
		heldItemSlot = slot;
	}

	public ItemStack getItemInOffHand() {
		return new ItemStack(Material.AIR);
	}
}
