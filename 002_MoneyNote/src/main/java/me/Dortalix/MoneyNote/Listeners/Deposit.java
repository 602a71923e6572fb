package me.Dortalix.MoneyNote.Listeners;

import me.Dortalix.MoneyNote.Item.Draw;
import me.Dortalix.MoneyNote.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;

public class Deposit implements Listener {

    static Main plugin;

    public Draw draw;
    public Deposit(Main insta) {
        plugin = insta;
		draw = new Draw(plugin);
    }

	/**
	 * Kept on the listener, not per event, and set just before each deposit.
	 */
	double value = 0;

    @EventHandler
    public void onClick(PlayerInteractEvent e) {
    	if(!e.hasItem())return;
    	Player p = e.getPlayer();
    	
    	
    	ItemStack item = e.getItem();
		
		// A note is recognised only by its display name matching the formatted config name, and
		// only on right-click. Notes made under an earlier item.name no longer match.
		if(item.hasItemMeta() && item.getItemMeta().hasDisplayName() && (item.getItemMeta().getDisplayName().equals(plugin.format(plugin.cfg.getConfig().getString("item.name")))) && (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK)) {
			// HIDE_ATTRIBUTES is the second marker. Cancelling blocks the item's normal use.
			if(item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES)) {
				e.setCancelled(true);
				// 1.8 has no off hand, so the version is checked before the off hand is read
				if(!Bukkit.getServer().getVersion().contains("1.8") && e.getPlayer().getInventory().getItemInOffHand().hasItemMeta())return;
				
				try {
					// If the amount can't be read, it logs and returns before any deposit, so
					// nothing is paid or removed.
					value = draw.getAmount(item);
				}catch(Exception ex) {
					Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.RED + "Report error message below to NoteDev via discord or spigot!");
					ex.printStackTrace();
					return;
				}
				
				// Stack size; one note is redeemed per click.
				int amount = item.getAmount();
				plugin.eco.depositPlayer(p, value);

				for(String message : plugin.msg.getConfig().getStringList("messages.redeem")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message).replace("%amount%", Double.toString(value)));
				}

				if(amount > 1) {
					item.setAmount(amount-1);
				}else {
					p.getInventory().removeItem(item);
				}
				p.updateInventory();
				
				
				if(plugin.cfg.getConfig().getBoolean("sounds.redeem-sound.enabled")) {
					// Runs after payment; an unknown sound name makes Sound.valueOf throw here.
					p.playSound(p.getLocation(), Sound.valueOf(plugin.cfg.getConfig().getString("sounds.redeem-sound.sound")), 3, 1);
				}
				
			}
		}
    }

}
