package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

/**
 * Stand-in for an item lying in the world, with the name that may show above it.
 */
public class Item {

	private final ItemStack stack;
	private String customName;
	private boolean customNameVisible;

	public Item(ItemStack stack) {
		this.stack = stack;
	}

	public ItemStack getItemStack() {
		return stack;
	}

	public String getCustomName() {
		return customName;
	}

	public void setCustomName(String name) {
		customName = name;
	}

	public boolean isCustomNameVisible() {
		return customNameVisible;
	}

	public void setCustomNameVisible(boolean flag) {
		customNameVisible = flag;
	}
}
