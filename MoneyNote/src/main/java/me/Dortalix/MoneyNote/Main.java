/*
 * Plugin entry point that connects the Vault economy, the messages object, command executors and
 * event listeners, and checks for updates when enabled. onEnable runs in a fixed order: economy
 * lookup, creating Messages, registering commands, Check filling missing messages, config
 * defaults, ConfigManager upkeep, listener registration and the update check. Other classes
 * receive this instance and reach shared state through its public fields. It also answers the
 * moneynote, mnote and mn labels itself with reload and help subcommands for senders holding
 * mn.admin.
 */
package me.Dortalix.MoneyNote;

import java.io.File;

import me.Dortalix.MoneyNote.Commands.Note;
import me.Dortalix.MoneyNote.Commands.TabNote;
import me.Dortalix.MoneyNote.Commands.TabWithdraw;
import me.Dortalix.MoneyNote.Commands.Withdraw;
import me.Dortalix.MoneyNote.Files.ConfigManager;
import me.Dortalix.MoneyNote.Listener.NoteListeners;
import me.Dortalix.MoneyNote.Listeners.Deposit;
import me.Dortalix.MoneyNote.Listeners.Drop;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Listener;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.RegisteredServiceProvider;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener {

	/**
	 * Set only by setupEconomy when a Vault Economy provider is registered, otherwise left null.
	 */
	public Economy eco;
	/**
	 * m and msg are assigned the same Messages instance in onEnable, so either name reaches the
	 * same object.
	 */
	public Messages m;
	public Messages msg;
	public Check c;
	// config.yml is read through this name too
	public Main cfg = this;

	public void onEnable() {
		// Bukkit.shutdown is called when no economy is found, but onEnable itself keeps going
		// through the steps below.
		if (!setupEconomy()) {
			Bukkit.shutdown();
		}
		// Messages must exist before Check runs, because checkText reads and saves through
		// plugin.m.
		m = msg = new Messages(this);
		registerCommands();
		c = new Check(this);
		c.checkText();
		//Default ConfigSetup
		getConfig().options().copyDefaults(true);
		//ConfigSetup
		defaultConfigSetup();
		// saveDefaultConfig does not overwrite an existing file. reloadConfig then re-reads the
		// file from disk, so the in-memory config matches it before ConfigManager works on it.
		saveDefaultConfig();
		reloadConfig();
		ConfigManager cm = new ConfigManager(this);
		// addDefaults runs before cleanOld, in that order.
		cm.addDefaults();
		cm.cleanOld();
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new NoteListeners(this), this);
		pm.registerEvents(new Deposit(this), this);
		pm.registerEvents(new Drop(this), this);
		getServer().getPluginManager().registerEvents(this, this);

		// UPDATE CHECKER
		UpdateChecker updater = new UpdateChecker(this, 59554);

		// Any exception from the update check is caught and logged with its stack trace, so
		// enabling is not aborted by it.
		try {

			// A true result leads to the "older version" banner, and false leads to the up-to-date
			// line with this plugin's version.
			if (updater.checkForUpdates()) {

				getServer().getConsoleSender().sendMessage(
						ChatColor.LIGHT_PURPLE + "=-=-=-=-=-=-=-=-=--=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");
				getServer().getConsoleSender()
						.sendMessage(ChatColor.AQUA + "You are using an older version of MoneyNote!");
				getServer().getConsoleSender().sendMessage(ChatColor.AQUA + "Download the newest version here:");
				getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "https://downloads.example/plugin");
				getServer().getConsoleSender().sendMessage(
						ChatColor.LIGHT_PURPLE + "=-=-=-=-=-=-=-=-=--=-=-=-=-=-=-=-=-=-=-=-=-=-=-=-=");

			} else {
				getServer().getConsoleSender()
						.sendMessage("[MoneyNote] Plugin is up to date! - " + this.getDescription().getVersion());
			}

		} catch (Exception e) {
			getLogger().info("Could not check for updates! Stacktrace:");
			e.printStackTrace();
		}

	}

	public void onDisable() {

	}

	/**
	 * Matches on the label the sender typed, so each of the three aliases is compared
	 * case-insensitively. Senders without mn.admin get a refusal and true. For any other label
	 * false is returned, and Bukkit then shows the command's usage.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		if (cmdL.equalsIgnoreCase("moneynote") || cmdL.equalsIgnoreCase("mnote") || cmdL.equalsIgnoreCase("mn")) {
			if (sender.hasPermission("mn.admin")) {
				// With no arguments, a header and the two admin subcommands are shown.
				if (args.length == 0) {
					sender.sendMessage(
							ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "======== " + ChatColor.RESET + ""
									+ ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "MoneyNote" + ChatColor.RESET + ""
									+ ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + " ========");
					sender.sendMessage(ChatColor.DARK_PURPLE + "/" + ChatColor.GRAY + "mn reload");
					sender.sendMessage(ChatColor.DARK_PURPLE + "/" + ChatColor.GRAY + "mn help");
					return true;
				} else if (args.length >= 1) {
					if (args[0].equalsIgnoreCase("reload")) {
						sender.sendMessage(
								ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "======== " + ChatColor.RESET + ""
										+ ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "MoneyNote" + ChatColor.RESET + ""
										+ ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + " ========");
						sender.sendMessage(ChatColor.DARK_PURPLE + "Configurations reloaded!");
						// Both config.yml and the messages object are reloaded, after the
						// confirmation has already been sent.
						this.reloadConfig();
						m.reloadConfig();
						return true;
					} else if (args[0].equalsIgnoreCase("help")) {
						sender.sendMessage(ChatColor.DARK_PURPLE + "Commands:");
						sender.sendMessage(format("&d/&7Withdraw <$>"));
						sender.sendMessage(format("&d/&7Withdraw random"));
						sender.sendMessage(format("&d/&7Withdraw all"));
						sender.sendMessage(format("&d/&7Withdraw give <player> <$>"));
						sender.sendMessage(format("&d/&7Withdraw create <$> <optional-player-name>"));
						sender.sendMessage(format("&d/&7Withdraw create random <min-amount> <max-amount> <optional-player-name>"));
						return true;
					} else {
						sender.sendMessage(
								ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "======== " + ChatColor.RESET + ""
										+ ChatColor.DARK_AQUA + "" + ChatColor.BOLD + "MoneyNote" + ChatColor.RESET + ""
										+ ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + " ========");
						sender.sendMessage(ChatColor.DARK_PURPLE + "/" + ChatColor.GRAY + "mn reload");
						sender.sendMessage(ChatColor.DARK_PURPLE + "/" + ChatColor.GRAY + "mn help");
						return true;
					}
				}
			} else {
				sender.sendMessage(ChatColor.RED + "You cannot use this command!");
				return true;
			}
		}
		return false;
	}

	/**
	 * The bundled config.yml is copied with replace set to false and only when no file exists yet,
	 * so an edited config is kept.
	 */
	private void defaultConfigSetup() {
		File config = new File(this.getDataFolder(), "config.yml");
		if(!config.exists()) {
			this.saveResource("config.yml", false);

		}
	}

	/**
	 * Returns true only when a provider is registered and its getProvider value is non-null.
	 */
	private boolean setupEconomy() {
		@SuppressWarnings("static-access")
		RegisteredServiceProvider<Economy> economyProvider = this.getServer().getServicesManager()
				.getRegistration(Economy.class);
		if (economyProvider != null) {
			eco = economyProvider.getProvider();
		}
		return (eco != null);
	}

	/**
	 * Both the withdraw and moneynote commands get their own executor and tab completer objects,
	 * each built here.
	 */
	private void registerCommands() {
		getCommand("withdraw").setExecutor(new Withdraw(this));
		getCommand("withdraw").setTabCompleter(new TabWithdraw());
		getCommand("moneynote").setExecutor(new Note(this));
		getCommand("moneynote").setTabCompleter(new TabNote());
	}

	/**
	 * True on 1.13 and later, read from the server's version string the way Draw reads it.
	 */
	public boolean isNewerVersion() {
		// Plain substring checks on the version text. For example, a string containing "1.12.2"
		// gives false, and one containing "1.16.5" matches none of the five and gives true.
		String v = getServer().getVersion();
		return !(v.contains("1.8") || v.contains("1.9") || v.contains("1.10") || v.contains("1.11") || v.contains("1.12"));
	}

	/**
	 * Turns & colour codes into Minecraft colour codes. For example, "&cHi" becomes "Hi" in red.
	 */
	public String format(String message) {
		return ChatColor.translateAlternateColorCodes('&', message);
	}
}
