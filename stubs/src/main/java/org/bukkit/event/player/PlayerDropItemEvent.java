package org.bukkit.event.player;

import org.bukkit.entity.Item;

/**
 * Stand-in for Bukkit's PlayerDropItemEvent: the item a player dropped now lies in the world.
 */
public class PlayerDropItemEvent {

	private final Item drop;

	public PlayerDropItemEvent(Item drop) {
		this.drop = drop;
	}

	public Item getItemDrop() {
		return drop;
	}
}
