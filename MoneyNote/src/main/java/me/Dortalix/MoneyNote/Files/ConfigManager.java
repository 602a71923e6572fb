/*
 * Writes default values into the plugin's main configuration for any top-level section that is
 * absent, then saves it, and separately strips two obsolete top-level sound keys. Both methods act
 * on plugin.cfg through the static plugin reference set by the constructor, so an instance must be
 * constructed before either is called.
 */
package me.Dortalix.MoneyNote.Files;

import java.util.ArrayList;
import java.util.List;

import me.Dortalix.MoneyNote.Main;

public class ConfigManager {
	
	/**
	 * Static, so every ConfigManager shares the one Main set by the most recent constructor call.
	 */
	static Main plugin;
    
    public ConfigManager(Main instance) {
        plugin = instance;
    }
    
    /**
     * Checks work per section: a subtree is filled only when its parent key is missing entirely,
     * so a "sounds" block that has withdraw-sound but lacks redeem-sound is left as it is. A value
     * already present is never overwritten, because every write sits behind a contains check.
     */
    public void addDefaults() {
		if(plugin.cfg.getConfig().contains("max-note-amount") == false) {
    		plugin.cfg.getConfig().set("max-note-amount", 100000.0);
    	}
    	if(plugin.cfg.getConfig().contains("min-note-amount") == false) {
    		plugin.cfg.getConfig().set("min-note-amount", 50.0);
    	}
		if(plugin.cfg.getConfig().contains("item") == false) {
			plugin.cfg.getConfig().set("item.type", "PAPER");
			plugin.cfg.getConfig().set("item.name", "&9&lMoneyNote &7(Right click)");
			List<String> lore = new ArrayList<String>();
			lore.add("&bAmount: &f%amount%");
			lore.add("&bSigner: &f%signer%");
			plugin.cfg.getConfig().set("item.lore", lore);
			plugin.cfg.getConfig().set("item.glow", true);
			plugin.cfg.getConfig().set("item.tax.enabled", false);
			plugin.cfg.getConfig().set("item.tax.percent", 5);
		}
		// Catches configs that already have an "item" section but were written without the tax
		// subtree; after the block above, this is true only in that case.
		if(plugin.cfg.getConfig().contains("item.tax") == false) {
			plugin.cfg.getConfig().set("item.tax.enabled", false);
			plugin.cfg.getConfig().set("item.tax.percent", 5);
		}
		if(plugin.cfg.getConfig().contains("item.type") == false) {
			plugin.cfg.getConfig().set("item.type", "PAPER");
		}
		if(plugin.cfg.getConfig().contains("custom-drop-name") == false) {
			plugin.cfg.getConfig().set("custom-drop-name.enabled", true);
			plugin.cfg.getConfig().set("custom-drop-name.name", "&a&lMoneyNote");
		}
		if(plugin.cfg.getConfig().contains("reject-crafting") == false) {
			plugin.cfg.getConfig().set("reject-crafting", true);
		}
		if(plugin.cfg.getConfig().contains("reject-villager-trading") == false) {
			plugin.cfg.getConfig().set("reject-villager-trading", true);
		}
		if(plugin.cfg.getConfig().contains("sounds") == false) {
			plugin.cfg.getConfig().set("sounds.withdraw-sound.enabled", false);
			plugin.cfg.getConfig().set("sounds.withdraw-sound.sound", "ENTITY_COW_DEATH");
			plugin.cfg.getConfig().set("sounds.redeem-sound.enabled", false);
			plugin.cfg.getConfig().set("sounds.redeem-sound.sound", "ENTITY_LLAMA_CHEST");
		}
		if(plugin.cfg.getConfig().contains("drop-note") == false) {
			plugin.cfg.getConfig().set("drop-note.enabled", false);
		}
		if(plugin.cfg.getConfig().contains("use-perm-based-notes") == false) {
			plugin.cfg.getConfig().set("use-perm-based-notes", false);
		}
		// Two sample permission tiers, default and resident, each with its own minimum and maximum
		// note amount.
		if(plugin.cfg.getConfig().contains("permission") == false) {
			plugin.cfg.getConfig().set("permission.default.max-note-amount", 1000.00);
			plugin.cfg.getConfig().set("permission.default.min-note-amount", 50.00);
			plugin.cfg.getConfig().set("permission.resident.max-note-amount", 5000.00);
			plugin.cfg.getConfig().set("permission.resident.min-note-amount", 50.00);
		}
		// Saved once at the end, even when no key was added.
		plugin.cfg.saveConfig();
    }
	// Removes the legacy top-level sound keys, now kept under "sounds"
	public void cleanOld() {
		// Setting a path to null removes it from the Bukkit configuration; each removal is saved
		// right away.
		if(plugin.cfg.getConfig().contains("withdraw-sound")) {
	        plugin.cfg.getConfig().set("withdraw-sound", null);
	        plugin.cfg.saveConfig();
		}
        if(plugin.cfg.getConfig().contains("redeem-sound")) {
	        plugin.cfg.getConfig().set("redeem-sound", null);
	        plugin.cfg.saveConfig();
		}
	}
}
