/*
 * Keeps messages.yml from the plugin's data folder as a YAML configuration. The file is loaded
 * when the object is built and again on each reloadConfig, and saveConfig writes it back; a failed
 * save is only logged.
 */
package me.Dortalix.MoneyNote;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

/**
 * messages.yml in the plugin's data folder. Check fills in its defaults.
 */
public class Messages {

	static Main plugin;
	private File file;
	private FileConfiguration config;

	public Messages(Main instance) {
		plugin = instance;
		file = new File(plugin.getDataFolder(), "messages.yml");
		reloadConfig();
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		try {
			config.save(file);
		} catch (IOException e) {
			plugin.getLogger().info("Could not save messages.yml!");
		}
	}

	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(file);
	}
}
