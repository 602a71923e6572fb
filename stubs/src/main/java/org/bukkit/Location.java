package org.bukkit;

/**
 * Stand-in for Bukkit's Location: this world has no coordinates, so a place is named.
 */
public class Location {

	private final String place;

	public Location(String place) {
		this.place = place;
	}

	@Override
	public String toString() {
		return place;
	}
}
