/*
 * Builds money-note items and reads their stored amount by handing each request to one of the
 * version-specific NBT classes, chosen by searching the server version string. getAmount and
 * createItem forward to the matching class; hasAmount calls getAmount and turns any exception into
 * false. createItem reads the note's type, name, lore and glow from plugin.cfg on every call, so
 * config edits apply to the next note made. The static plugin reference must be set by
 * constructing an instance before any method runs.
 */
package me.Dortalix.MoneyNote.Item;

import java.util.List;

import me.Dortalix.MoneyNote.Main;
import me.Dortalix.MoneyNote.NBT.NBT_1_10;
import me.Dortalix.MoneyNote.NBT.NBT_1_11;
import me.Dortalix.MoneyNote.NBT.NBT_1_12;
import me.Dortalix.MoneyNote.NBT.NBT_1_13;
import me.Dortalix.MoneyNote.NBT.NBT_1_14;
import me.Dortalix.MoneyNote.NBT.NBT_1_15;
import me.Dortalix.MoneyNote.NBT.NBT_1_8;
import me.Dortalix.MoneyNote.NBT.NBT_1_9;

import org.bukkit.inventory.ItemStack;

public class Draw {

	/**
	 * Shared by all Draw instances; set by the latest constructor.
	 */
	static Main plugin;
	
	public Draw(Main instance) {
    	plugin = instance;
    }

	/**
	 * Both fields are overwritten on every createItem call; item keeps the most recently built
	 * note.
	 */
	private List<String> baseLore;
	private ItemStack item = null;
	
	//NBT
	public double getAmount(ItemStack item) {
		// Tests run in order and the first substring hit wins; for example, a version string
		// ending "(MC: 1.12.2)" misses "1.8" through "1.11" and matches "1.12". Any string
		// matching none of them falls to NBT_1_15 in the else branch.
		if(plugin.getServer().getVersion().contains("1.8")) {
			return NBT_1_8.getAmount(item);
		} else if(plugin.getServer().getVersion().contains("1.9")) {
			return NBT_1_9.getAmount(item);
		} else if(plugin.getServer().getVersion().contains("1.10")) {
			return NBT_1_10.getAmount(item);
		} else if(plugin.getServer().getVersion().contains("1.11")) {
			return NBT_1_11.getAmount(item);
		} else if(plugin.getServer().getVersion().contains("1.12")) {
			return NBT_1_12.getAmount(item);
		} else if(plugin.getServer().getVersion().contains("1.13")) {
			return NBT_1_13.getAmount(item);
		} else if(plugin.getServer().getVersion().contains("1.14")) {
			return NBT_1_14.getAmount(item);
		} else if(plugin.getServer().getVersion().contains("1.15")) {
			return NBT_1_15.getAmount(item);
		} else {
			return NBT_1_15.getAmount(item);
		}
	}
	
	/**
	 * Whether the read succeeds, not its value, decides the result: a readable amount of 0 still
	 * returns true, while any Exception raised by the read returns false.
	 */
	public boolean hasAmount(ItemStack item) {
		if(plugin.getServer().getVersion().contains("1.8")) {
			try {
				NBT_1_8.getAmount(item);
				return true;
			} catch (Exception e) {
				return false;
			}
		} else if(plugin.getServer().getVersion().contains("1.9")) {
			try {
				NBT_1_9.getAmount(item);
				return true;
			}catch (Exception e) {
				return false;
			}
		} else if(plugin.getServer().getVersion().contains("1.10")) {
			try {
				NBT_1_10.getAmount(item);
				return true;
			}catch (Exception e) {
				return false;
			}
		} else if(plugin.getServer().getVersion().contains("1.11")) {
			try {
				NBT_1_11.getAmount(item);
				return true;
			} catch (Exception e) {
				return false;
			}
		} else if(plugin.getServer().getVersion().contains("1.12")) {
			try {
				NBT_1_12.getAmount(item);
				return true;
			} catch (Exception e) {
				return false;
			}
		} else if(plugin.getServer().getVersion().contains("1.13")) {
			try {
				NBT_1_13.getAmount(item);
				return true;
			} catch (Exception e) {
				return false;
			}
		} else if(plugin.getServer().getVersion().contains("1.14")) {
			try {
				NBT_1_14.getAmount(item);
				return true;
			} catch (Exception e) {
				return false;
			}
		} else if(plugin.getServer().getVersion().contains("1.15")) {
			try {
				NBT_1_15.getAmount(item);
				return true;
			} catch (Exception e) {
				return false;
			}
		} else {
			try {
				NBT_1_15.getAmount(item);
				return true;
			} catch (Exception e) {
				return false;
			}
		}
	}
	
    /**
     * The deprecation warning is suppressed for the whole method. The player string and amount go
     * straight to the chosen version's get method together with the config values read below, and
     * the same version ordering as getAmount picks the class.
     */
    @SuppressWarnings("deprecation")
	public ItemStack createItem(String player, double amount) {

    	baseLore = plugin.cfg.getConfig().getStringList("item.lore");
    	boolean glow = plugin.cfg.getConfig().getBoolean("item.glow");
     	String name = plugin.cfg.getConfig().getString("item.name");
     	String type = plugin.cfg.getConfig().getString("item.type");
     	
     	if(plugin.getServer().getVersion().contains("1.8")) {
    		item = NBT_1_8.get(type, amount, player, baseLore, name, glow);
    		return item;
    	} else if(plugin.getServer().getVersion().contains("1.9")) {
			item =  NBT_1_9.get(type, amount, player, baseLore, name, glow);
    		return item;
    	} else if(plugin.getServer().getVersion().contains("1.10")) {
			item =  NBT_1_10.get(type, amount, player, baseLore, name, glow);
    		return item;
    	} else if(plugin.getServer().getVersion().contains("1.11")) {
			item =  NBT_1_11.get(type, amount, player, baseLore, name, glow);
    		return item;
    	} else if(plugin.getServer().getVersion().contains("1.12")) {
			item =  NBT_1_12.get(type, amount, player, baseLore, name, glow);
    		return item;
    	} else if(plugin.getServer().getVersion().contains("1.13")) {
			item =  NBT_1_13.get(type, amount, player, baseLore, name, glow);
    		return item;
    	} else if(plugin.getServer().getVersion().contains("1.14")) {
			item =  NBT_1_14.get(type, amount, player, baseLore, name, glow);
    		return item;
    	} else if(plugin.getServer().getVersion().contains("1.15")) {
			item =  NBT_1_15.get(type, amount, player, baseLore, name, glow);
    		return item;
    	} else {
			item =  NBT_1_15.get(type, amount, player, baseLore, name, glow);
			return item;
    	}
    }
}
