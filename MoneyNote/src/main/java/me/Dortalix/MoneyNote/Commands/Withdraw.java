/*
 * Handles /withdraw for players. It picks a permission from the first argument, finds the min and
 * max limits, and takes the amount from the balance, a random draw or a typed number. It then
 * checks that amount against the limits, the balance and the target's inventory. Only after every
 * check passes is the money taken through the Vault economy and the note built by Draw, then put
 * in the target's inventory or dropped at their feet. Each refusal sends one messages.yml entry
 * and returns true.
 */
package me.Dortalix.MoneyNote.Commands;

import me.Dortalix.MoneyNote.Item.Draw;
import me.Dortalix.MoneyNote.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

/**
 * Executor for /withdraw: turns money from the player's balance into a note, for the player or,
 * with give, for another online player.
 */
public class Withdraw implements CommandExecutor {

	/**
	 * Static, so the most recently constructed Withdraw sets it for every instance.
	 */
	static Main plugin;
	public Withdraw(Main insta) {
		plugin = insta;
		draw = new Draw(plugin);
	}
	public Draw draw;

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(!(sender instanceof Player)) {
			sender.sendMessage(ChatColor.RED + "Only players can withdraw money notes!");
			return true;
		}
		Player p = (Player) sender;
		if(args.length == 0) {
			for(String str : plugin.msg.getConfig().getStringList("messages.usage")) {
				p.sendMessage(plugin.format(str));
			}
			return true;
		}
		// Plain amounts need mn.withdraw; all, random and give each need their own node in its
		// place, not as well.
		String perm = "mn.withdraw";
		if(args[0].equalsIgnoreCase("all")) {
			perm = "mn.all";
		} else if(args[0].equalsIgnoreCase("random")) {
			perm = "mn.random";
		} else if(args[0].equalsIgnoreCase("give")) {
			perm = "mn.give";
		}
		if(!p.hasPermission(perm)) {
			p.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.no-permission")));
			return true;
		}
		// With perm-based notes the limits are those of the first tier whose mn.permission.<tier>
		// the player holds, or of permission.default.
		double min = plugin.cfg.getConfig().getDouble("min-note-amount");
		double max = plugin.cfg.getConfig().getDouble("max-note-amount");
		if(plugin.cfg.getConfig().getBoolean("use-perm-based-notes")) {
			String tier = "default";
			for(String key : plugin.cfg.getConfig().getConfigurationSection("permission").getKeys(false)) {
				if(p.hasPermission("mn.permission." + key)) {
					tier = key;
					break;
				}
			}
			min = plugin.cfg.getConfig().getDouble("permission." + tier + ".min-note-amount");
			max = plugin.cfg.getConfig().getDouble("permission." + tier + ".max-note-amount");
		}
		double balance = plugin.eco.getBalance(p);
		Player t = p;
		// all: the whole balance
		double amount = balance;
		// The draw is min plus a random fraction of the span up to the smaller of max and balance.
		// For example, min 50, max 1000 and balance 300 give a value from 50 up to just under 300
		// before rounding.
		if(args[0].equalsIgnoreCase("random")) {
			if(balance < min) {
				p.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.balance-to-low").replace("%min%", Double.toString(min))));
				return true;
			}
			amount = Note.round((Math.random() * (Math.min(max, balance) - min)) + min, 2);
		} else if(!args[0].equalsIgnoreCase("all")) {
			String value = args[0];
			if(args[0].equalsIgnoreCase("give")) {
				if(args.length < 3) {
					p.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.give-usage")));
					return true;
				}
				// A player who is not online gives null here. Naming oneself makes t equal p,
				// which is then handled like an own withdrawal.
				t = Bukkit.getPlayer(args[1]);
				if(t == null) {
					p.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.player-not-found")));
					return true;
				}
				value = args[2];
			}
			if(!Note.isNum(value)) {
				p.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.incorrect-withdrawal")));
				return true;
			}
			amount = Double.parseDouble(value);
		}
		// Reached by all with an empty balance, or by a typed 0.
		if(amount == 0) {
			p.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.balance-is-zero")));
			return true;
		}
		// Applies to every mode, so all with a balance above max is refused rather than capped.
		if(!(amount >= min && amount <= max)) {
			p.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.min-max-error")
					.replace("%min%", Double.toString(min))
					.replace("%max%", Double.toString(max))));
			return true;
		}
		if(!plugin.eco.has(p, amount)) {
			// Here the balance-to-low message's %min% slot is filled with the requested amount.
			p.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.balance-to-low").replace("%min%", Double.toString(amount))));
			return true;
		}
		// Without drop-note.enabled a full inventory refuses the note before any money moves.
		if(t.getInventory().firstEmpty() == -1 && !plugin.cfg.getConfig().getBoolean("drop-note.enabled")) {
			if(t == p) {
				p.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.inventory-is-full")));
			} else {
				p.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.other-players-inventory-is-full").replace("%player%", t.getName())));
			}
			return true;
		}
		// With tax the whole amount leaves the balance and the note is worth the rest.
		double worth = amount;
		if(plugin.cfg.getConfig().getBoolean("item.tax.enabled")) {
			// For example, amount 200 at percent 5 gives 200 - 200 * 5 / 100 = 190, so 200 leaves
			// the balance and the note holds 190.
			worth = amount - amount * plugin.cfg.getConfig().getDouble("item.tax.percent") / 100;
		}
		plugin.eco.withdrawPlayer(p, amount);
		// The note carries the withdrawer's name as signer even when it goes to another player.
		ItemStack note = draw.createItem(p.getName(), worth);
		String withdrawn = "messages.withdraw";
		String given = "messages.given-withdraw";
		// Checked again after the money is taken: with drop-note enabled a full inventory reaches
		// this point, and the note is dropped at the target's location.
		if(t.getInventory().firstEmpty() == -1) {
			t.getWorld().dropItemNaturally(t.getLocation(), note);
			given = "messages.given-withdrawal-item-dropped";
			if(t == p) {
				withdrawn = "messages.withdrawal-item-dropped";
			}
		} else {
			t.getInventory().addItem(note);
			t.updateInventory();
		}
		for(String str : plugin.msg.getConfig().getStringList(withdrawn)) {
			// The withdrawer sees the amount taken, while the receiver below sees worth, the value
			// after tax.
			p.sendMessage(plugin.format(str).replace("%amount%", Double.toString(amount)));
		}
		if(t != p) {
			for(String str : plugin.msg.getConfig().getStringList(given)) {
				t.sendMessage(plugin.format(str).replace("%amount%", Double.toString(worth)).replace("%signer%", p.getName()));
			}
		}
		if(plugin.cfg.getConfig().getBoolean("sounds.withdraw-sound.enabled")) {
			// Sound.valueOf throws for a name that is no Sound constant, and by then the money and
			// the note have already moved.
			p.playSound(p.getLocation(), Sound.valueOf(plugin.cfg.getConfig().getString("sounds.withdraw-sound.sound")), 3, 1);
		}
		return true;
	}
}
