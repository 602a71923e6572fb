/*
 * Shows a custom name above a dropped note when custom-drop-name.enabled is set. An item counts as
 * a note when it has meta, Draw.hasAmount finds a stored amount, and its type equals item.type.
 * That type is matched through Material on newer servers and through Types on older ones.
 */
package me.Dortalix.MoneyNote.Listeners;

import me.Dortalix.MoneyNote.Item.Draw;
import me.Dortalix.MoneyNote.Item.Types;
import me.Dortalix.MoneyNote.Main;

import org.bukkit.Material;
import org.bukkit.entity.Item;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.inventory.ItemStack;

public class Drop implements Listener {

	static Main plugin;
	
	public Drop(Main main) {
		plugin = main;
		draw = new Draw(plugin);
	}
	
	public Draw draw;
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent e) {
		if(!plugin.cfg.getConfig().getBoolean("custom-drop-name.enabled")) return;
		Item itemDrop = e.getItemDrop();
		ItemStack item = e.getItemDrop().getItemStack();
		if(item.hasItemMeta()) {
			if(draw.hasAmount(item)) {
				// Only one of these two lines can apply, chosen by isNewerVersion.
				if((plugin.isNewerVersion())&&(!item.getType().equals(Material.matchMaterial(plugin.cfg.getConfig().getString("item.type"))))) return;
				if((!plugin.isNewerVersion())&&(!item.getType().equals(Types.matchMaterial(plugin.cfg.getConfig().getString("item.type")).getType()))) return;
				itemDrop.setCustomName(plugin.format(plugin.cfg.getConfig().getString("custom-drop-name.name")));
				itemDrop.setCustomNameVisible(true);
			}
			}
		}
}
