package org.bukkit;

/**
 * Stand-in for Bukkit's Sound: the sounds in MoneyNote's defaults.
 */
public enum Sound {
	ENTITY_COW_DEATH, ENTITY_LLAMA_CHEST
}
