/*
 * Makes sure the plugin's messages file holds every message key the plugin expects, adding the
 * default text for each missing one. checkText tests each key in plugin.msg in turn, writes and
 * saves on a miss, and counts the misses so that one console notice can be printed when the file
 * changed. Keys already present keep their user-edited text. The static plugin reference must be
 * set by constructing an instance first.
 */
package me.Dortalix.MoneyNote.Files;

import java.util.ArrayList;
import java.util.List;

import me.Dortalix.MoneyNote.Main;

import org.bukkit.ChatColor;

public class Debugger {
	
	/**
	 * Shared by all instances; holds the Main passed to the latest constructor.
	 */
	static Main plugin;
	public Debugger(Main instance) {
        plugin = instance;
    }
	
	/**
	 * Example: on a file missing only messages.usage and content.server-note-name, two keys are
	 * written, the file is saved twice, total ends at 2, and one "Messages.yml was updated!" line
	 * goes to the console. On a complete file nothing is written or printed.
	 */
	public void checkText() {
		// Counts the keys added during this call; only whether it is above zero matters.
		int total=0;
		if(plugin.msg.getConfig().contains("messages.cannot-craft-item") == false) {
			// Texts are stored raw, with &-prefixed colour codes and %name% tokens left
			// untranslated in the file.
			plugin.msg.getConfig().set("messages.cannot-craft-item", "&cSorry, this item cannot be crafted!");
			// Each added key triggers its own save, so a fresh file is written once per missing
			// key rather than once overall.
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.inventory-is-full") == false) {
			plugin.msg.getConfig().set("messages.inventory-is-full", "&cYour inventory is full! Cannot create note.");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.other-players-inventory-is-full") == false) {
			plugin.msg.getConfig().set("messages.other-players-inventory-is-full", "&c%player%'s inventory is full! Cannot create note.");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.balance-is-zero") == false) {
			plugin.msg.getConfig().set("messages.balance-is-zero", "&cYou cannot withdraw $0!");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.balance-to-low") == false) {
			plugin.msg.getConfig().set("messages.balance-to-low", "&cYour balance must be atleast %min% to create a note!");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.no-permission") == false) {
			plugin.msg.getConfig().set("messages.no-permission", "&cYou do not have permission to do that!");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.player-not-found") == false) {
			plugin.msg.getConfig().set("messages.player-not-found", "&cPlayer not found.");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.incorrect-withdrawal") == false) {
			plugin.msg.getConfig().set("messages.incorrect-withdrawal", "&cYou can only withdraw number amounts.");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.min-max-error") == false) {
			plugin.msg.getConfig().set("messages.min-max-error", "&cAmount must be between &a$%min% &cand &a$%max%&c!");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.disabled-crafting") == false) {
			plugin.msg.getConfig().set("messages.disabled-crafting", "&cThis item cannot be used in a crafting table!");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.disable-villager-trade") == false) {
			plugin.msg.getConfig().set("messages.disable-villager-trade", "&cThis item cannot be traded!");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.admin-note-sent") == false) {
			plugin.msg.getConfig().set("messages.admin-note-sent", "&cServer sent a note of &b%amount% to &b%player%&c!");
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.redeem") == false) {
			// createSection makes a section at this path, which the set below then replaces with
			// the list, so the key ends up holding a list of lines, not a map.
			plugin.msg.getConfig().createSection("messages.redeem");
			List<String> l = new ArrayList<>();
			l.add("&a&l+ $%amount%");
			l.add("&2Successfully added money into balance!");
			plugin.msg.getConfig().set("messages.redeem", l);
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.withdraw") == false) {
			plugin.msg.getConfig().createSection("messages.withdraw");
			List<String> l = new ArrayList<String>();
			l.add("&c&l- $%amount%");
			l.add("&4Successfully withdrew money from balance!");
			plugin.msg.getConfig().set("messages.withdraw", l);
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.withdrawal-item-dropped") == false) {
			plugin.msg.getConfig().createSection("messages.withdrawal-item-dropped");
			List<String> l = new ArrayList<String>();
			l.add("&c&l- $%amount%");
			l.add("&cWARNING: &aInventory was full, money note was dropped below you!");
			plugin.msg.getConfig().set("messages.withdrawal-item-dropped", l);
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.given-withdraw") == false) {
			plugin.msg.getConfig().createSection("messages.given-withdraw");
			List<String> l = new ArrayList<String>();
			l.add("&4%signer% sent you a money note of &a&l$%amount%!");
			plugin.msg.getConfig().set("messages.given-withdraw", l);
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.given-withdrawal-item-dropped") == false) {
			plugin.msg.getConfig().createSection("messages.given-withdrawal-item-dropped");
			List<String> l = new ArrayList<String>();
			l.add("&4%signer% sent you a money note of &a&l$%amount%!");
			l.add("&cWARNING: &aInventory was full, money note was dropped below you!");
			plugin.msg.getConfig().set("messages.given-withdrawal-item-dropped", l);
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.usage") == false) {
			plugin.msg.getConfig().createSection("messages.usage");
			List<String> l = new ArrayList<String>();
			// Usage help is a multi-line list whose first entry is a header banner, followed by
			// one line per command form.
			l.add("&b&m========&7[&6MoneyNote&7]&b&m========");
			l.add("&d/&7withdraw <$>");
			l.add("&d/&7withdraw all");
			l.add("&d/&7withdraw random");
			l.add("&d/&7withdraw give <player> <$>");
			plugin.msg.getConfig().set("messages.usage", l);
			plugin.msg.saveConfig();
			total++;
		}
		if(plugin.msg.getConfig().contains("messages.give-usage") == false) {
			plugin.msg.getConfig().set("messages.give-usage", "&a&lUsage: &d/&7withdraw give <player> <$>");
			plugin.msg.saveConfig();
			total++;
		}
		// This one key lives under "content" rather than "messages", so it is checked on its own
		// path.
		if(plugin.msg.getConfig().contains("content.server-note-name") == false) {
			plugin.msg.getConfig().set("content.server-note-name", "Server");
			plugin.msg.saveConfig();
			total++;
		}
		// A total of 1 or more means at least one default was written; the notice is printed once,
		// however many keys were added.
		if(total >= 1) {
			plugin.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + "[MoneyNote] " + ChatColor.WHITE + "Messages.yml was updated!");
		}
	}

}
