package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Cancellable;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for Bukkit's InventoryClickEvent: a player clicks in an open inventory, on the
 * current item, with the cursor's item.
 */
public class InventoryClickEvent implements Cancellable {

	private final Player whoClicked;
	private final Inventory inventory;
	private final ItemStack current;
	private final ItemStack cursor;
	private boolean cancelled;

	public InventoryClickEvent(Player whoClicked, Inventory inventory, ItemStack current, ItemStack cursor) {
		this.whoClicked = whoClicked;
		this.inventory = inventory;
		this.current = current;
		this.cursor = cursor;
	}

	/**
	 * Typed as Player here; Bukkit's getWhoClicked returns a HumanEntity.
	 */
	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return inventory;
	}

	public ItemStack getCurrentItem() {
		return current;
	}

	public ItemStack getCursor() {
		return cursor;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
