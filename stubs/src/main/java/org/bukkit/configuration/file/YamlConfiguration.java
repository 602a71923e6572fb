package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

/**
 * Stand-in for Bukkit's YamlConfiguration: loads a YAML file; a missing file gives an empty
 * configuration.
 */
public class YamlConfiguration extends FileConfiguration {

	public YamlConfiguration(Map<String, Object> map) {
		super(map);
	}

	public static YamlConfiguration loadConfiguration(File file) {
		Map<String, Object> map = null;
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				map = new Yaml().load(in);
			} catch (IOException e) {
				// A read error throws here, while Bukkit's loadConfiguration logs it and returns
				// an empty configuration.
				throw new IllegalStateException("Cannot load " + file, e);
			}
		}
		return new YamlConfiguration(map == null ? new LinkedHashMap<String, Object>() : map);
	}
}
