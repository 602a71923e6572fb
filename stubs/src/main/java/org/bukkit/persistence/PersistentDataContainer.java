package org.bukkit.persistence;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.NamespacedKey;

/**
 * Stand-in for Bukkit's PersistentDataContainer: values an item keeps under namespaced keys.
 */
public class PersistentDataContainer {

	private final Map<String, Object> values = new TreeMap<>();

	public PersistentDataContainer() {
	}

	public PersistentDataContainer(PersistentDataContainer container) {
		values.putAll(container.values);
	}

	/**
	 * Both set and get ignore the type; Bukkit's get throws when the stored type differs.
	 */
	public <T, Z> void set(NamespacedKey key, PersistentDataType<T, Z> type, Z value) {
		values.put(key.toString(), value);
	}

	/**
	 * Null when nothing is stored under the key.
	 */
	@SuppressWarnings("unchecked")
	public <T, Z> Z get(NamespacedKey key, PersistentDataType<T, Z> type) {
		return (Z) values.get(key.toString());
	}

	@Override
	public boolean equals(Object other) {
		return other instanceof PersistentDataContainer && values.equals(((PersistentDataContainer) other).values);
	}

	@Override
	public int hashCode() {
		return values.hashCode();
	}

	@Override
	public String toString() {
		return values.toString();
	}
}
