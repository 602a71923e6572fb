package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Stand-in for Bukkit's ItemStack: a type, an amount and, once set, a meta.
 */
public class ItemStack {

	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this(type, 1);
	}

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public ItemStack(ItemStack stack) {
		this(stack.type, stack.amount);
		meta = stack.meta;
	}

	public Material getType() {
		return type;
	}

	public int getAmount() {
		return amount;
	}

	public void setAmount(int amount) {
		this.amount = amount;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	/**
	 * A copy: changes to it count only once it is set back.
	 */
	public ItemMeta getItemMeta() {
		return meta == null ? new ItemMeta() : new ItemMeta(meta);
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = new ItemMeta(itemMeta);
		return true;
	}

	/**
	 * The same but for the amount.
	 */
	public boolean isSimilar(ItemStack stack) {
		return stack != null && type == stack.type && Objects.equals(meta, stack.meta);
	}

	@Override
	public String toString() {
		return type + " x" + amount + (meta == null ? "" : " " + meta);
	}
}
