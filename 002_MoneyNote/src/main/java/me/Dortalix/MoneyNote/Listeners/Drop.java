package me.Dortalix.MoneyNote.Listeners;

import me.Dortalix.MoneyNote.Main;

import org.bukkit.entity.Entity;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;

public class Drop implements Listener{


    static Main plugin;
    public Drop(Main main) {
        plugin = main;
    }
	

	/**
	 * Uses the same name and HIDE_ATTRIBUTES check as Deposit. It gives a dropped note a visible
	 * floating name.
	 */
	@EventHandler
	public void test(PlayerDropItemEvent e) {
		
		// When disabled, drops keep their default look.
		if(!plugin.cfg.getConfig().getBoolean("custom-drop-name.enabled"))return;
		
		Entity entity = e.getItemDrop();
		ItemStack item = e.getItemDrop().getItemStack();
		
		if(item.hasItemMeta() && item.getItemMeta().hasDisplayName() && (item.getItemMeta().getDisplayName().equals(plugin.format(plugin.cfg.getConfig().getString("item.name"))))) {
			if(item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES)) {
				entity.setCustomName(plugin.format(plugin.cfg.getConfig().getString("custom-drop-name.name")));
				entity.setCustomNameVisible(true);
			}
		}
		
	}
	
}
