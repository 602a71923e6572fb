package me.Dortalix.MoneyNote.Listener;

import me.Dortalix.MoneyNote.Item.Draw;
import me.Dortalix.MoneyNote.Item.Types;
import me.Dortalix.MoneyNote.Main;

import org.bukkit.Material;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.CraftItemEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.inventory.InventoryType;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;

/**
 * Keeps notes out of crafting (reject-crafting) and villager trades (reject-villager-trading).
 */
public class NoteListeners implements Listener {

	static Main plugin;
	public Draw draw;

	public NoteListeners(Main insta) {
		plugin = insta;
		draw = new Draw(plugin);
	}

	@EventHandler
	public void onCraft(CraftItemEvent e) {
		if(!plugin.cfg.getConfig().getBoolean("reject-crafting")) return;
		for(ItemStack item : e.getInventory().getMatrix()) {
			if(isNote(item)) {
				e.setCancelled(true);
				e.getWhoClicked().sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.disabled-crafting")));
				return;
			}
		}
	}

	// A note is offered by a click in the villager's trade window, either clicked or carried there.
	@EventHandler
	public void onTrade(InventoryClickEvent e) {
		if(!plugin.cfg.getConfig().getBoolean("reject-villager-trading") || e.getInventory().getType() != InventoryType.MERCHANT) return;
		if(!isNote(e.getCurrentItem()) && !isNote(e.getCursor())) return;
		e.setCancelled(true);
		e.getWhoClicked().sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.disable-villager-trade")));
	}

	// Known as Deposit and Drop know a note: HIDE_ATTRIBUTES, the configured type and a stored amount.
	private boolean isNote(ItemStack item) {
		if(item == null || !item.hasItemMeta() || !item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES)) return false;
		String type = plugin.cfg.getConfig().getString("item.type");
		Material material = plugin.isNewerVersion() ? Material.matchMaterial(type) : Types.matchMaterial(type).getType();
		return item.getType().equals(material) && draw.hasAmount(item);
	}
}
