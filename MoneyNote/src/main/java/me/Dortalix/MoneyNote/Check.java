/*
 * Fills in any missing message keys in the object reached through plugin.m with built-in default
 * texts, then notes on the console when at least one was added. The constructor only stores the
 * plugin, so checkText has to run after plugin.m is assigned, as Main's onEnable does. Each
 * default is written only when its key is absent, so values already present are left as they are.
 * Single-line messages are stored as strings and multi-line ones as string lists.
 */
package me.Dortalix.MoneyNote;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.ChatColor;

public class Check {

	/**
	 * Static, so every Check shares one plugin reference and the latest constructed instance sets
	 * it for all.
	 */
	static Main plugin;

	public Check(Main instance) {
		plugin = instance;
	}

	/**
	 * total counts how many keys were added. Each added key is followed by its own saveConfig
	 * call, so a run that fills in three keys saves three times, and a run that finds everything
	 * present saves nothing.
	 */
	public void checkText() {
		int total = 0;
		if (!plugin.m.getConfig().contains("messages.cannot-craft-item")) {
			plugin.m.getConfig().set("messages.cannot-craft-item", "&cSorry, this item cannot be crafted!");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.inventory-is-full")) {
			plugin.m.getConfig().set("messages.inventory-is-full",
					"&cYour inventory is full! Cannot create note.");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.other-players-inventory-is-full")) {
			plugin.m.getConfig().set("messages.other-players-inventory-is-full",
					"&c%player%'s inventory is full! Cannot create note.");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.balance-is-zero")) {
			plugin.m.getConfig().set("messages.balance-is-zero", "&cYou cannot withdraw $0!");
			plugin.m.saveConfig();
			total++;
		}
		// The %min% placeholder is left in the stored text as is; nothing here replaces it.
		if (!plugin.m.getConfig().contains("messages.balance-to-low")) {
			plugin.m.getConfig().set("messages.balance-to-low",
					"&cYour balance must be atleast %min% to create a note!");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.no-permission")) {
			plugin.m.getConfig().set("messages.no-permission", "&cYou do not have permission to do that!");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.player-not-found")) {
			plugin.m.getConfig().set("messages.player-not-found", "&cPlayer not found.");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.incorrect-withdrawal")) {
			plugin.m.getConfig().set("messages.incorrect-withdrawal",
					"&cYou can only withdraw number amounts.");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.min-max-error")) {
			plugin.m.getConfig().set("messages.min-max-error",
					"&cAmount must be between &a$%min% &cand &a$%max%&c!");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.disabled-crafting")) {
			plugin.m.getConfig().set("messages.disabled-crafting",
					"&cThis item cannot be used in a crafting table!");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.disable-villager-trade")) {
			plugin.m.getConfig().set("messages.disable-villager-trade",
					"&cThis item cannot be traded!");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.admin-note-sent")) {
			plugin.m.getConfig().set("messages.admin-note-sent",
					"&cServer sent a note of &b%amount% to &b%player%&c!");
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.redeem")) {
			// The set call below replaces this freshly created section with the list, so the key
			// ends up holding a list of lines rather than a nested section.
			plugin.m.getConfig().createSection("messages.redeem");
			List<String> l = new ArrayList<String>();
			l.add("&a&l+ $%amount%");
			l.add("&2Successfully added money into balance!");
			plugin.m.getConfig().set("messages.redeem", l);
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.withdraw")) {
			plugin.m.getConfig().createSection("messages.withdraw");
			List<String> l = new ArrayList<String>();
			l.add("&c&l- $%amount%");
			l.add("&4Successfully withdrew money from balance!");
			plugin.m.getConfig().set("messages.withdraw", l);
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.withdrawal-item-dropped")) {
			plugin.m.getConfig().createSection("messages.withdrawal-item-dropped");
			List<String> l = new ArrayList<String>();
			l.add("&c&l- $%amount%");
			l.add("&cWARNING: &aInventory was full, money note was dropped below you!");
			plugin.m.getConfig().set("messages.withdrawal-item-dropped", l);
			plugin.m.saveConfig();
			total++;
		}
		// Holds a one-line list, not a plain string, matching the shape of the other list
		// messages.
		if (!plugin.m.getConfig().contains("messages.given-withdraw")) {
			plugin.m.getConfig().createSection("messages.given-withdraw");
			List<String> l = new ArrayList<String>();
			l.add("&4%signer% sent you a money note of &a&l$%amount%!");
			plugin.m.getConfig().set("messages.given-withdraw", l);
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.given-withdrawal-item-dropped")) {
			plugin.m.getConfig().createSection("messages.given-withdrawal-item-dropped");
			List<String> l = new ArrayList<String>();
			l.add("&4%signer% sent you a money note of &a&l$%amount%!");
			l.add("&cWARNING: &aInventory was full, money note was dropped below you!");
			plugin.m.getConfig().set("messages.given-withdrawal-item-dropped", l);
			plugin.m.saveConfig();
			total++;
		}
		// Five lines are stored: a header followed by four command forms.
		if (!plugin.m.getConfig().contains("messages.usage")) {
			plugin.m.getConfig().createSection("messages.usage");
			List<String> l = new ArrayList<String>();
			l.add("&b&m========&7[&6MoneyNote&7]&b&m========");
			l.add("&d/&7withdraw <$>");
			l.add("&d/&7withdraw all");
			l.add("&d/&7withdraw random");
			l.add("&d/&7withdraw give <player> <$>");
			plugin.m.getConfig().set("messages.usage", l);
			plugin.m.saveConfig();
			total++;
		}
		if (!plugin.m.getConfig().contains("messages.give-usage")) {
			plugin.m.getConfig().set("messages.give-usage", "&a&lUsage: &d/&7withdraw give <player> <$>");
			plugin.m.saveConfig();
			total++;
		}
		// This key sits outside the messages section but is filled in by the same
		// contains-then-set pattern.
		if (!plugin.m.getConfig().contains("content.server-note-name")) {
			plugin.m.getConfig().set("content.server-note-name", "Server");
			plugin.m.saveConfig();
			total++;
		}
		// The console line is sent once however many keys were added. For example, a file missing
		// only redeem and usage gives total 2 and one "updated" line, while a complete file gives
		// total 0 and no output.
		if (total >= 1) {
			plugin.getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "[MoneyNote]" + ChatColor.YELLOW
					+ " messages.yml file was updated!");
		}
	}

}
