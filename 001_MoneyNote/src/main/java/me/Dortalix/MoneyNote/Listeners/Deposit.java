package me.Dortalix.MoneyNote.Listeners;

import me.Dortalix.MoneyNote.Item.Draw;
import me.Dortalix.MoneyNote.Item.Types;
import me.Dortalix.MoneyNote.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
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
	
	public Deposit(Main insta) {
		plugin = insta;
		draw = new Draw(plugin);
	}
	
	public Draw draw;
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		if(!e.hasItem()) return;
		Player p = e.getPlayer();
		ItemStack item = e.getItem();
		if(item.hasItemMeta()) {
			if((draw.hasAmount(item))&&(plugin.isNewerVersion())) {
				if(!item.getType().equals(Material.matchMaterial(plugin.cfg.getConfig().getString("item.type")))) return;
				if(!item.getType().equals(Types.matchMaterial(plugin.cfg.getConfig().getString("item.type")).getType())) return;
			}
		}
			if(e.getAction() == Action.RIGHT_CLICK_AIR||e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				if(!item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES)) return;
				e.setCancelled(true);

				// Don't redeem while the off hand holds an item with meta.
				// Skipped on 1.8, which has no off hand.
				if(!Bukkit.getServer().getVersion().contains("1.8")){
					if(e.getPlayer().getInventory().getItemInOffHand().hasItemMeta()){
						return;
					}
				}

				double value = 0;

				try{
					value = draw.getAmount(item);
				} catch (Exception ex) {
					// No amount could be read from the item, so it isn't redeemed.
					return;
				}


				int amount = item.getAmount();
				plugin.eco.depositPlayer(p, value);
				for(String message: plugin.msg.getConfig().getStringList("messages.redeem")) {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', message).replace("%amount%", Double.toString(value)));
					
				}
				if(amount > 1) {
					item.setAmount(amount-1);
				} else {
					p.getInventory().removeItem(item);
				}
				p.updateInventory();
				// Play a small sound when an item is redeemed
				if (plugin.cfg.getConfig().getBoolean("sounds.redeem-sound.enabled")) {
					p.playSound(p.getLocation(), Sound.valueOf(plugin.cfg.getConfig().getString("sounds.redeem-sound.sound")),3,1);
				}


		}
	}
}
