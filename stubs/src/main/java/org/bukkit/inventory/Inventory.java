package org.bukkit.inventory;

import org.bukkit.event.inventory.InventoryType;

/**
 * Stand-in for Bukkit's Inventory: slots that hold item stacks of up to 64, null when empty.
 */
public class Inventory {

	private final InventoryType type;
	protected final ItemStack[] contents;

	public Inventory(InventoryType type, int size) {
		this.type = type;
		contents = new ItemStack[size];
	}

	public InventoryType getType() {
		return type;
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public int firstEmpty() {
		for (int i = 0; i < contents.length; i++) {
			if (contents[i] == null) {
				return i;
			}
		}
		return -1;
	}

	/**
	 * Each item first tops up the stacks it is similar to, then what is left takes an empty slot;
	 * what finds no room is lost.
	 */
	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < contents.length && left > 0; i++) {
				if (contents[i] != null && contents[i].isSimilar(item)) {
					int added = Math.min(left, 64 - contents[i].getAmount());
					contents[i].setAmount(contents[i].getAmount() + added);
					left -= added;
				}
			}
			int slot = firstEmpty();
			if (left > 0 && slot >= 0) {
				contents[slot] = new ItemStack(item);
				contents[slot].setAmount(left);
			}
		}
	}

	/**
	 * Takes each item's amount from the stacks it is similar to.
	 */
	public void removeItem(ItemStack... items) {
		for (ItemStack item : items) {
			int left = item.getAmount();
			for (int i = 0; i < contents.length && left > 0; i++) {
				if (contents[i] != null && contents[i].isSimilar(item)) {
					int taken = Math.min(left, contents[i].getAmount());
					left -= taken;
					contents[i].setAmount(contents[i].getAmount() - taken);
					if (contents[i].getAmount() == 0) {
						contents[i] = null;
					}
				}
			}
		}
	}
}
