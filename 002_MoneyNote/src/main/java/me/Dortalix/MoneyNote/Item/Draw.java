package me.Dortalix.MoneyNote.Item;

import java.util.List;

import me.Dortalix.MoneyNote.Main;
import me.Dortalix.MoneyNote.NBT.NBT_1_10;
import me.Dortalix.MoneyNote.NBT.NBT_1_11;
import me.Dortalix.MoneyNote.NBT.NBT_1_12;
import me.Dortalix.MoneyNote.NBT.NBT_1_13;
import me.Dortalix.MoneyNote.NBT.NBT_1_14;
import me.Dortalix.MoneyNote.NBT.NBT_1_8;
import me.Dortalix.MoneyNote.NBT.NBT_1_9;

import org.bukkit.inventory.ItemStack;

public class Draw {

	static Main plugin;

	/**
	 * Reloaded from config on every createItem call, so lore edits apply to newly made notes.
	 */
	private List<String> baseLore;
	public Draw(Main instance) {
		plugin = instance;
	}


	/**
	 * Shared by all calls and overwritten on each createItem.
	 */
	private ItemStack item = null;
	/**
	 * Picks the NBT reader by substring of the server version text. The first match wins, and any
	 * version not listed falls through to NBT_1_14.
	 */
	public double getAmount(ItemStack item) {
		if (plugin.getServer().getVersion().contains("1.8")) {

			double a = NBT_1_8.getAmount(item);

			return a;
		} else if (plugin.getServer().getVersion().contains("1.9")) {

			double a = NBT_1_9.getAmount(item);

			return a;
		} else if (plugin.getServer().getVersion().contains("1.10")) {

			double a = NBT_1_10.getAmount(item);

			return a;
		} else if (plugin.getServer().getVersion().contains("1.11")) {

			double a = NBT_1_11.getAmount(item);

			return a;
		} else if (plugin.getServer().getVersion().contains("1.12")) {

			double a = NBT_1_12.getAmount(item);

			return a;
		} else if (plugin.getServer().getVersion().contains("1.13")) {

			double a = NBT_1_13.getAmount(item);

			return a;
		} else if (plugin.getServer().getVersion().contains("1.14")) {

			double a = NBT_1_14.getAmount(item);

			return a;
		} else {
			double a = NBT_1_14.getAmount(item);
			return a;
		}


	}
	/**
	 * Name, type, lore and glow are read fresh from config each call, then passed with the signer
	 * and amount to the version's NBT builder.
	 */
	public ItemStack createItem(String player, double amount) {
		
		baseLore = plugin.cfg.getConfig().getStringList("item.lore");
		boolean glow = plugin.cfg.getConfig().getBoolean("item.glow");
		
		String name = plugin.cfg.getConfig().getString("item.name");
		String type = plugin.cfg.getConfig().getString("item.type");
		if (plugin.getServer().getVersion().contains("1.8")) {
			
			item = NBT_1_8.get(type, amount, player, baseLore, name, glow);
			
			return item;
		}else if (plugin.getServer().getVersion().contains("1.9")) {
			
			item = NBT_1_9.get(type, amount, player, baseLore, name, glow);
			
			return item;
		}else if (plugin.getServer().getVersion().contains("1.10")) {
			
			item = NBT_1_10.get(type, amount, player, baseLore, name, glow);
			
			return item;
		}else if (plugin.getServer().getVersion().contains("1.11")) {
			
			item = NBT_1_11.get(type, amount, player, baseLore, name, glow);
			
			return item;
		}else if (plugin.getServer().getVersion().contains("1.12")) {
			
			item = NBT_1_12.get(type, amount, player, baseLore, name, glow);
			
			return item;
		}else if (plugin.getServer().getVersion().contains("1.13")) {
			
			item = NBT_1_13.get(type, amount, player, baseLore, name, glow);
			
			return item;
		}else if (plugin.getServer().getVersion().contains("1.14")) {
			
			item = NBT_1_14.get(type, amount, player, baseLore, name, glow);
			
			return item;
		}else {
			
			item = NBT_1_14.get(type, amount, player, baseLore, name, glow);
			
			return item;
		}
		
	}
}
