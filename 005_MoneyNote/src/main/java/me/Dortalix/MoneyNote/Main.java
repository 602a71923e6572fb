package me.Dortalix.MoneyNote;

import java.io.File;

import me.Dortalix.MoneyNote.Commands.Withdraw;
import me.Dortalix.MoneyNote.Listener.NoteListeners;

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

	public Economy eco;
	
	//Messages file
	public Messages m;

	public void onEnable() {

		//Setting up Vault
		if(!setupEconomy()) {
			// Shuts down the whole server, not just this plugin, when no Vault Economy provider is
			// registered.
			Bukkit.shutdown();
		}

		//Setting up messages file
		m = new Messages(this);
		
		//Register commands
		registerCommands();

		//Default ConfigSetup
		getConfig().options().copyDefaults(true);
		//ConfigSetup
		defaultConfigSetup();


		saveDefaultConfig();
		reloadConfig();

		//Register events
		PluginManager pm = getServer().getPluginManager();
		pm.registerEvents(new NoteListeners(this), this);
		getServer().getPluginManager().registerEvents(this, this);
	}

	public void onDisable() {

	}
	public boolean onCommand(CommandSender sender, Command cmd, String cmdL, String[] args) {
		// Matches on the label the sender typed, so every alias that should reach this branch must
		// be listed here.
		if(cmdL.equalsIgnoreCase("moneynote") || cmdL.equalsIgnoreCase("mnote") || cmdL.equalsIgnoreCase("mn")){
			// mn.admin gates every subcommand, including help.
			if (!sender.hasPermission("mn.admin")) {
				sender.sendMessage(ChatColor.RED + "You cannot use this command!");
				return true;
			} else {
				if (args.length == 0) {
					sender.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "========[" + ChatColor.RESET + "" + ChatColor.GOLD + ChatColor.BOLD + "MoneyNote" + ChatColor.RESET + "" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "]========");
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "/" + ChatColor.GRAY + "mn reload");
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "/" + ChatColor.GRAY + "mn help");
					return true;
				} else if (args.length >= 1) {
					if (args[0].equalsIgnoreCase("reload")) {
						sender.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "========[" + ChatColor.RESET + "" + ChatColor.GOLD + ChatColor.BOLD + "MoneyNote" + ChatColor.RESET + "" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "]========");
						sender.sendMessage(ChatColor.LIGHT_PURPLE + "     Configurations reloaded!");
						// Reloads both the main config and the messages file.
						reloadConfig();
						m.reloadConfig();
						return true;
					} else if (args[0].equalsIgnoreCase("help")) {
						sender.sendMessage(ChatColor.LIGHT_PURPLE + "For help check out our spigot site!");
						return true;
					}
					// An unknown subcommand gets the same usage list as no arguments.
					sender.sendMessage(ChatColor.AQUA + "" + ChatColor.STRIKETHROUGH + "========[" + ChatColor.RESET + "" + ChatColor.GOLD + ChatColor.BOLD + "MoneyNote" + ChatColor.RESET + "" + ChatColor.AQUA + ChatColor.STRIKETHROUGH + "]========");
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "/" + ChatColor.GRAY + "mn reload");
					sender.sendMessage(ChatColor.LIGHT_PURPLE + "/" + ChatColor.GRAY + "mn help");
					return true;
				}
			}
		}
		// False for other labels lets Bukkit show the command's usage.
		return false;
	}
	private void defaultConfigSetup() {
		File config = new File(this.getDataFolder(), "config.yml");
		// Copies the bundled config only when none exists, so server edits are kept.
		if(!config.exists()) {
			this.saveResource("config.yml", false);

		}
	}
	private boolean setupEconomy() {
		RegisteredServiceProvider<Economy> economyProvider = getServer().getServicesManager().getRegistration(Economy.class);
		if(economyProvider != null) {
			eco = (Economy) economyProvider.getProvider();
		}
		// eco stays null when no provider is registered, so this returns false.
		return (eco != null);
	}
	private void registerCommands() {
		//Command to give player a note
		this.getCommand("withdraw").setExecutor(new Withdraw(this));
	}

	//For colorizing
	public String format(String string){
		// Turns '&' codes into colours, e.g. "&aHi" becomes green "Hi".
		return ChatColor.translateAlternateColorCodes('&', string);
	}

}
