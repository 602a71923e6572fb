package net.milkbowl.vault.economy;

import org.bukkit.entity.Player;

/**
 * Stand-in for Vault's Economy: the calls MoneyNote makes on the server's economy plug-in.
 */
public interface Economy {

	double getBalance(Player player);

	boolean has(Player player, double amount);

	void depositPlayer(Player player, double amount);

	void withdrawPlayer(Player player, double amount);
}
