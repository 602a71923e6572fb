/*
 * Turns a right-click with a money note into an economy deposit. The handler filters the held item
 * by item meta, the HIDE_ATTRIBUTES flag, the configured material and Draw's amount check. It then
 * cancels the event, deposits the note's value, sends the redeem messages, consumes one note and
 * may play a sound.
 */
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

    /**
     * Static, so every Deposit shares it and each construction replaces it.
     */
    static Main plugin;
    public Draw draw;

    public Deposit(Main insta) {
        plugin = insta;
        draw = new Draw(plugin);
    }

    @EventHandler
    public void onClick(PlayerInteractEvent e){
        if(!e.hasItem()) return;
        Player p = e.getPlayer();
        ItemStack item = e.getItem();
        // Notes are marked with the HIDE_ATTRIBUTES flag
        if(!item.hasItemMeta() || (e.getAction() != Action.RIGHT_CLICK_AIR && e.getAction() != Action.RIGHT_CLICK_BLOCK) || !item.getItemMeta().hasItemFlag(ItemFlag.HIDE_ATTRIBUTES)) return;
        // Newer servers resolve the configured name with Material.matchMaterial; older ones go
        // through Types.
        if(plugin.isNewerVersion()) {
            if (!item.getType().equals(Material.matchMaterial(plugin.cfg.getConfig().getString("item.type")))) return;
        }else {
            if (!item.getType().equals(Types.matchMaterial(plugin.cfg.getConfig().getString("item.type")).getType())) return;
        }
        if(!draw.hasAmount(item)) return;
        // Cancelling comes before the off-hand check, so the click's normal use stays blocked even
        // when no deposit happens.
        e.setCancelled(true);
        // On versions with an off hand, skip redeeming while the off hand holds an item with meta
        if(!Bukkit.getServer().getVersion().contains("1.8") && e.getPlayer().getInventory().getItemInOffHand().hasItemMeta()) {
            return;
        }
        double value = 0;
        // If reading the amount throws, the handler returns before anything is deposited.
        try{
            value = draw.getAmount(item);
        }catch (Exception ex){
            return;
        }
        // NaN, infinite and negative values are refused; zero still passes.
        if(Double.isNaN(value) || Double.isInfinite(value) || value < 0) return;
        int amount = item.getAmount();

        plugin.eco.depositPlayer(p, value);
        for(String message : plugin.msg.getConfig().getStringList("messages.redeem")) {
            p.sendMessage(ChatColor.translateAlternateColorCodes('&', message).replace("%amount%", Double.toString(value)));
        }
        // A stack of 3 drops to 2; a single note is removed.
        if(amount > 1) {
            item.setAmount(amount - 1);
        }else
            p.getInventory().removeItem(item);
        p.updateInventory();
        if(plugin.cfg.getConfig().getBoolean("sounds.redeem-sound.enabled")) {
            // Sound.valueOf throws if the configured name is not a Sound constant.
            p.playSound(p.getLocation(), Sound.valueOf(plugin.cfg.getConfig().getString("sounds.redeem-sound.sound")), 3, 1);
        }
    }
}
