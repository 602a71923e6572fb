package org.bukkit.configuration.file;

/**
 * Stand-in for Bukkit's FileConfigurationOptions. This server keeps no default values beside a
 * configuration, so the flag is only held.
 */
public class FileConfigurationOptions {

	private boolean copyDefaults;

	public FileConfigurationOptions copyDefaults(boolean value) {
		copyDefaults = value;
		return this;
	}
}
