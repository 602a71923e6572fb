package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;

import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.persistence.PersistentDataContainer;

/**
 * Stand-in for Bukkit's ItemMeta: display name, lore, flags, enchantments and stored data.
 */
public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Set<ItemFlag> flags = EnumSet.noneOf(ItemFlag.class);
	private final Map<Enchantment, Integer> enchants = new HashMap<>();
	private final PersistentDataContainer data;

	public ItemMeta() {
		data = new PersistentDataContainer();
	}

	public ItemMeta(ItemMeta meta) {
		displayName = meta.displayName;
		lore = meta.lore == null ? null : new ArrayList<>(meta.lore);
		flags.addAll(meta.flags);
		enchants.putAll(meta.enchants);
		data = new PersistentDataContainer(meta.data);
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		for (ItemFlag flag : itemFlags) {
			flags.add(flag);
		}
	}

	public boolean hasItemFlag(ItemFlag flag) {
		return flags.contains(flag);
	}

	/**
	 * ignoreLevelRestriction is ignored and every level is kept; true only for a new enchantment,
	 * where Bukkit also gives true for a changed level and false for an out-of-range one when
	 * restricted.
	 */
	public boolean addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		return enchants.put(enchantment, level) == null;
	}

	public PersistentDataContainer getPersistentDataContainer() {
		return data;
	}

	@Override
	public boolean equals(Object other) {
		if (!(other instanceof ItemMeta)) {
			return false;
		}
		ItemMeta meta = (ItemMeta) other;
		return Objects.equals(displayName, meta.displayName) && Objects.equals(lore, meta.lore) && flags.equals(meta.flags)
				&& enchants.equals(meta.enchants) && data.equals(meta.data);
	}

	@Override
	public int hashCode() {
		return Objects.hash(displayName, lore, flags, enchants, data);
	}

	@Override
	public String toString() {
		return "\"" + displayName + "\" " + lore + " " + data;
	}
}
