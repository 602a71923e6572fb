package me.Dortalix.MoneyNote.Files;

import java.util.ArrayList;
import java.util.List;

import me.Dortalix.MoneyNote.Main;

public class ConfigManager {

	static Main plugin;
	public ConfigManager(Main instance) {
		plugin = instance;
	}
	
	/**
	 * Adds defaults only for keys that are missing, so existing values are kept. It saves once at
	 * the end.
	 */
	public void authorize() {



		if (!plugin.cfg.getConfig().contains("max-note-amount")) {
			plugin.cfg.getConfig().set("max-note-amount", 1000000.00);
		}
		
		if (!plugin.cfg.getConfig().contains("min-note-amount")) {
			plugin.cfg.getConfig().set("min-note-amount", 50.00);
		}
		
		// The whole item block is written only when the section is absent. The check below handles
		// a section that exists but has no type; name, lore and glow are not filled in then.
		if (!plugin.cfg.getConfig().contains("item")) {
			plugin.cfg.getConfig().set("item.type", "PAPER");
			plugin.cfg.getConfig().set("item.name", "&9&lMoneyNote &7(Right click)");
			
			List<String> lore = new ArrayList<String>();
			lore.add("&bAmount: &f%amount%");
			lore.add("&bSigner: &f%signer%");
			
			plugin.cfg.getConfig().set("item.lore", lore);
			plugin.cfg.getConfig().set("item.glow", true);
		}
		
		if (!plugin.cfg.getConfig().contains("item.type")) {
			plugin.cfg.getConfig().set("item.type", "PAPER");
		}
		
		if (!plugin.cfg.getConfig().contains("custom-drop-name")) {
			plugin.cfg.getConfig().set("custom-drop-name.enabled", true);
			plugin.cfg.getConfig().set("custom-drop-name.name", "&a&lMoneyNote");
		}
		
		if (!plugin.cfg.getConfig().contains("reject-crafting")) {
			plugin.cfg.getConfig().set("reject-crafting", true);
		}

		if (!plugin.cfg.getConfig().contains("reject-villager-trading")) {
			plugin.cfg.getConfig().set("reject-villager-trading", true);
		}

		// Both sounds start disabled, so nothing plays until enabled.
		if (!plugin.cfg.getConfig().contains("sounds")) {
			plugin.cfg.getConfig().set("sounds.withdraw-sound.enabled", false);
			plugin.cfg.getConfig().set("sounds.withdraw-sound.sound", "ENTITY_COW_DEATH");
			plugin.cfg.getConfig().set("sounds.redeem-sound.enabled", false);
			plugin.cfg.getConfig().set("sounds.redeem-sound.sound", "ENTITY_LLAMA_CHEST");
		}
		
		if (!plugin.cfg.getConfig().contains("drop-note")) {
			plugin.cfg.getConfig().set("drop-note.enabled", false);
		}
		
		if (!plugin.cfg.getConfig().contains("use-perm-based-notes")) {
			plugin.cfg.getConfig().set("use-perm-based-notes", false);
		}
		
		if (!plugin.cfg.getConfig().contains("permission")) {
			plugin.cfg.getConfig().set("permission.default.max-note-amount", 1000.00);
			plugin.cfg.getConfig().set("permission.default.min-note-amount", 50.00);
			plugin.cfg.getConfig().set("permission.resident.max-note-amount", 5000.00);
			plugin.cfg.getConfig().set("permission.resident.min-note-amount", 50.00);
		}
		
		plugin.cfg.saveConfig();
	}

	/**
	 * Deletes the top-level sound keys: setting a path to null removes it from a Bukkit config. It
	 * saves after each removal.
	 */
	public void cleanOld() {
		if (plugin.cfg.getConfig().contains("withdraw-sound")) {
			plugin.cfg.getConfig().set("withdraw-sound", null);
			plugin.cfg.saveConfig();
		}
		if (plugin.cfg.getConfig().contains("redeem-sound")) {
			plugin.cfg.getConfig().set("redeem-sound", null);
			plugin.cfg.saveConfig();
		}
	}
}
