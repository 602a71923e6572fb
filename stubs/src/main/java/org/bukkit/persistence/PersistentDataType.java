package org.bukkit.persistence;

/**
 * Stand-in for Bukkit's PersistentDataType: the kind of a stored value.
 */
public final class PersistentDataType<T, Z> {

	public static final PersistentDataType<Double, Double> DOUBLE = new PersistentDataType<>();

	private PersistentDataType() {
	}
}
