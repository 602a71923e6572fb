package server;

import java.util.HashMap;
import java.util.Map;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.entity.Player;

/**
 * Stand-in for an economy plug-in behind Vault: a balance per player, kept in memory.
 */
public class MemoryEconomy implements Economy {

	private final Map<String, Double> balances = new HashMap<>();

	public double getBalance(Player player) {
		Double balance = balances.get(player.getName());
		return balance == null ? 0 : balance;
	}

	public boolean has(Player player, double amount) {
		return getBalance(player) >= amount;
	}

	public void depositPlayer(Player player, double amount) {
		balances.put(player.getName(), getBalance(player) + amount);
	}

	/**
	 * Never refuses, so balances can fall below zero; Vault's returns an EconomyResponse.
	 */
	public void withdrawPlayer(Player player, double amount) {
		depositPlayer(player, -amount);
	}
}
