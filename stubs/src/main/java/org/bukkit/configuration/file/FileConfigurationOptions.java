package org.bukkit.configuration.file;

/**
 * Stand-in for Bukkit's FileConfigurationOptions. This server keeps no default values beside a
 * configuration, so copying them in changes nothing.
 */
public class FileConfigurationOptions {

	public FileConfigurationOptions copyDefaults(boolean value) {
		return this;
	}
}
