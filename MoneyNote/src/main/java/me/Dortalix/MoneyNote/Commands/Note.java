/*
 * Handles the mn command. With no arguments or one argument, it shows help or the no-permission
 * message depending on permission, and runs reload or info for mn.admin holders. With create and
 * the mn.servernote permission, it builds a money note item through the shared Draw and gives it
 * to the sender or to a named online player. Every create path validates its input first. It then
 * adds the note to the target's inventory, or drops it at the target's feet when the inventory has
 * no empty slot and drop-note.enabled is true, or refuses when that switch is false. Messages come
 * from plugin.msg and switches from plugin.cfg, looked up on each call, so a reload affects the
 * next command.
 */
package me.Dortalix.MoneyNote.Commands;

import me.Dortalix.MoneyNote.Item.Draw;
import me.Dortalix.MoneyNote.Main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class Note implements CommandExecutor{
	/**
	 * Static, so all Note instances share it and each construction overwrites it.
	 */
	static Main plugin;
	public Note(Main insta) {
		plugin = insta;
		// Built from the same plugin and reused for every note this executor creates.
		draw = new Draw(plugin);
	}
	public Draw draw;
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// No arguments: mn.admin holders see the reload and info help, plus the create usage only
		// if they also hold mn.servernote. Holders of only mn.servernote see just the create
		// usage, and anyone else gets messages.no-permission.
		if(args.length == 0) {
			if(sender.hasPermission("mn.admin")) {
				sender.sendMessage(plugin.format("&a&lTry,"));
				sender.sendMessage(plugin.format("&2/&amn reload"));
				sender.sendMessage(plugin.format("&2/&amn info"));
				if(sender.hasPermission("mn.servernote")) {
					sender.sendMessage(plugin.format("&a&lServer Note Usage,"));
					sender.sendMessage(plugin.format("&2/&amn create <amount> <optional-player>"));
					sender.sendMessage(plugin.format("&2/&amn create random <min-amount> <max-amount> <optional-player>"));
				}
			} else if(sender.hasPermission("mn.servernote")) {
				sender.sendMessage(plugin.format("&a&lServer Note Usage,"));
				sender.sendMessage(plugin.format("&2/&amn create <amount> <optional-player>"));
				sender.sendMessage(plugin.format("&2/&amn create random <min-amount> <max-amount> <optional-player>"));
			} else {
				sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.no-permission")));
			}
		}
		// One argument: reload and info need mn.admin. Any other single word, including a bare
		// create, gets the same permission-based help as no arguments.
		if(args.length == 1) {
			if (args[0].equalsIgnoreCase("reload")) {
				if(sender.hasPermission("mn.admin")) {
					// Reloads both the settings file and the messages file, so the success text
					// below is the only message not taken from the old config.
					plugin.cfg.reloadConfig();
					plugin.msg.reloadConfig();
					sender.sendMessage(ChatColor.DARK_GREEN.toString() + ChatColor.BOLD.toString() + "Configuration successfully reloaded!");
				} else {
					sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.no-permission")));
				}
			} else if (args[0].equalsIgnoreCase("info")) {
				if(sender.hasPermission("mn.admin")) {
					sender.sendMessage(plugin.format("&2&lMoneyNote &f- &a&ocurrent version is 1.2.8 &f - &b&oauthor Nortem"));
				} else {
					sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.no-permission")));
				}
			} else if(sender.hasPermission("mn.admin")) {
				sender.sendMessage(plugin.format("&a&lTry,"));
				sender.sendMessage(plugin.format("&2/&amn reload"));
				sender.sendMessage(plugin.format("&2/&amn info"));
				if(sender.hasPermission("mn.servernote")) {
					sender.sendMessage(plugin.format("&a&lServer Note Usage,"));
					sender.sendMessage(plugin.format("&2/&amn create <amount> <optional-player>"));
					sender.sendMessage(plugin.format("&2/&amn create random <min-amount> <max-amount> <optional-player>"));
				}
			} else if(sender.hasPermission("mn.servernote")) {
				sender.sendMessage(plugin.format("&a&lServer Note Usage,"));
				sender.sendMessage(plugin.format("&2/&amn create <amount> <optional-player>"));
				sender.sendMessage(plugin.format("&2/&amn create random <min-amount> <max-amount> <optional-player>"));
			} else {
				sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.no-permission")));
			}
		}
		
		
		// Two or more arguments: only create is acted on, and any other first word gets the help
		// at the end.
		if(args.length >= 2) {
			// Bounds for create random; they stay at zero on the fixed-amount path.
			double max = 0;
			double min = 0;
			if (args[0].equalsIgnoreCase("create")) {
				if(sender.hasPermission("mn.servernote")) {
					if(args.length < 2) {
						sender.sendMessage(ChatColor.RED + "USAGE: /withdraw create <amount> <optional-player-name>");
						sender.sendMessage(ChatColor.RED + "USAGE: /withdraw create random <min-amount> <max-amount> <optional-player-name>");
						return true;
					}
					if (args.length >= 2) {
						if (args[1].equalsIgnoreCase("random")) {
							if(args.length < 4) {
								sender.sendMessage(ChatColor.RED + "USAGE: /withdraw create <amount> <optional-player-name>");
								sender.sendMessage(ChatColor.RED + "USAGE: /withdraw create random <min-amount> <max-amount> <optional-player-name>");
								return true;
							}
							// isNum accepts anything Double.parseDouble does, so NaN or Infinity
							// pass here and are caught by the range check after parsing.
							if (!isNum(args[2])) {
								sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.incorrect-withdrawal")));
								return true;
							}
							
							if (!isNum(args[3])) {
								sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.incorrect-withdrawal")));
								return true;
							}
							min = Double.parseDouble(args[2]);
							max = Double.parseDouble(args[3]);
							// Refuses a NaN or negative minimum and a NaN or infinite maximum. For
							// example, random -1 10 gets messages.incorrect-withdrawal.
							if (Double.isNaN(min) || min < 0 || Double.isNaN(max) || Double.isInfinite(max)) {
								sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.incorrect-withdrawal")));
								return true;
							}
							// Equal bounds are refused too, because the draw below needs a
							// non-empty range: random 5 5 gets messages.cannot-craft-item.
							if (max < min || max == min) {
								sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.cannot-craft-item")));
								return true;
							}
							// A fifth argument names the recipient. With only four arguments, the
							// else branch gives the note to the sender.
							if (args.length >= 5) {
								Player t = Bukkit.getPlayer(args[4]);
								if (t == null) {
									sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.player-not-found")));
									return true;
								}
								// No empty slot and dropping disabled: the command refuses before
								// any amount is drawn, naming the target.
								if (t.getInventory().firstEmpty() == -1 && !plugin.cfg.getConfig().getBoolean("drop-note.enabled")) {
									sender.sendMessage(ChatColor.translateAlternateColorCodes('&', 
											plugin.msg.getConfig().getString("messages.other-players-inventory-is-full")
											.replace("%player%", 
													t.getName())));
									return true;
								}
								// Math.random() lies in [0, 1), so the raw amount lies in [min,
								// max). For min 10, max 20 and a draw of 0.25, the amount is 0.25
								// * 10 + 10 = 12.5.
								double amount = ((Math.random() * (max-min)) + min);
								
								// Rounding to two places can reach max exactly; for example,
								// 19.9996 becomes 20.0.
								amount = round(amount,2);
								
								// Full inventory with dropping enabled: the note is dropped at the
								// target's location instead of added, and the
								// given-withdrawal-item-dropped lines replace the given-withdraw
								// lines.
								if(t.getInventory().firstEmpty() == -1 && plugin.cfg.getConfig().getBoolean("drop-note.enabled")) {
									t.getWorld().dropItemNaturally(t.getLocation(), draw.createItem(plugin.format(plugin.msg.getConfig().getString("content.server-note-name")), amount));
									if(plugin.cfg.getConfig().getBoolean("sounds.withdraw-sound.enabled")) {
										// Sound.valueOf needs sounds.withdraw-sound.sound to be an
										// exact Sound constant name, or it throws
										// IllegalArgumentException. Volume 3 and pitch 1 are
										// fixed.
										t.playSound(t.getLocation(), Sound.valueOf(plugin.cfg.getConfig().getString("sounds.withdraw-sound.sound")), 3, 1);
									}
									sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.admin-note-sent")
											.replace("%amount%", Double.toString(amount))
											.replace("%player%", t.getName())));
									// Each configured line is colour-translated first and its
									// %amount% and %signer% are filled afterwards, so the
									// substituted values go in as they are.
									for(String str: plugin.msg.getConfig().getStringList("messages.given-withdrawal-item-dropped")) {
										t.sendMessage(ChatColor.translateAlternateColorCodes('&',str)
												.replace("%amount%", Double.toString(amount))
												.replace("%signer%", plugin.format(plugin.msg.getConfig().getString("content.server-note-name"))));
									}
									// Returning here stops the note from also being added to the
									// inventory below.
									return true;
								}
								// Reached only when the target has an empty slot.
								t.getInventory().addItem(draw.createItem(plugin.format(plugin.msg.getConfig().getString("content.server-note-name")), amount));
								// Forces the client to refresh the changed inventory.
								t.updateInventory();
								if(plugin.cfg.getConfig().getBoolean("sounds.withdraw-sound.enabled")) {
									t.playSound(t.getLocation(), Sound.valueOf(plugin.cfg.getConfig().getString("sounds.withdraw-sound.sound")), 3, 1);
								}
								sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.admin-note-sent")
										.replace("%amount%", Double.toString(amount))
										.replace("%player%", t.getName())));
								for(String str: plugin.msg.getConfig().getStringList("messages.given-withdraw")) {
									t.sendMessage(ChatColor.translateAlternateColorCodes('&',str)
											.replace("%amount%", Double.toString(amount))
											.replace("%signer%", plugin.format(plugin.msg.getConfig().getString("content.server-note-name"))));
								}
							} else {
								// Without a named recipient, the console has no inventory to take
								// the note, so only a player sender can continue.
								if (!(sender instanceof Player)) {
									sender.sendMessage(
											ChatColor.RED + "For this command to work through console, you must send the note to a player!");
									sender.sendMessage(ChatColor.RED + "USAGE: /withdraw create random <min-amount> <max-amount> <player-name>");
									return true;
								}
								Player p = (Player) sender;
								if (p.getInventory().firstEmpty() == -1 && !plugin.cfg.getConfig().getBoolean("drop-note.enabled")) {
									sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.inventory-is-full")));
									return true;
								}
								double amount = ((Math.random() * (max-min)) + min);
								
								amount = round(amount,2);

								if(p.getInventory().firstEmpty() == -1 && plugin.cfg.getConfig().getBoolean("drop-note.enabled")) {
									p.getWorld().dropItemNaturally(p.getLocation(), draw.createItem(plugin.format(plugin.msg.getConfig().getString("content.server-note-name")), amount));
									if(plugin.cfg.getConfig().getBoolean("sounds.withdraw-sound.enabled")) {
										p.playSound(p.getLocation(), Sound.valueOf(plugin.cfg.getConfig().getString("sounds.withdraw-sound.sound")), 3, 1);
									}
									// The sender receives admin-note-sent even when they are also
									// the recipient.
									sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.admin-note-sent")
											.replace("%amount%", Double.toString(amount))
											.replace("%player%", p.getName())));
									for(String str: plugin.msg.getConfig().getStringList("messages.given-withdrawal-item-dropped")) {
										p.sendMessage(ChatColor.translateAlternateColorCodes('&',str)
												.replace("%amount%", Double.toString(amount))
												.replace("%signer%", plugin.format(plugin.msg.getConfig().getString("content.server-note-name"))));
									}
									return true;
								}
								p.getInventory().addItem(draw.createItem(plugin.format(plugin.msg.getConfig().getString("content.server-note-name")), amount));
								p.updateInventory();
								if(plugin.cfg.getConfig().getBoolean("sounds.withdraw-sound.enabled")) {
									p.playSound(p.getLocation(), Sound.valueOf(plugin.cfg.getConfig().getString("sounds.withdraw-sound.sound")), 3, 1);
								}
								sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.admin-note-sent")
										.replace("%amount%", Double.toString(amount))
										.replace("%player%", p.getName())));
								for(String str: plugin.msg.getConfig().getStringList("messages.given-withdraw")) {
									p.sendMessage(ChatColor.translateAlternateColorCodes('&',str)
											.replace("%amount%", Double.toString(amount))
											.replace("%signer%", plugin.format(plugin.msg.getConfig().getString("content.server-note-name"))));
								}
							}
							// Ends the random branch, so the fixed-amount parsing below never
							// reads the word random as an amount.
							return true;
						}
						// Exactly two arguments means create <amount> for the sender, which the
						// console cannot be.
						if(args.length == 2) {
							if (!(sender instanceof Player)) {
								sender.sendMessage(
										ChatColor.RED + "For this command to work through console, you must send the note to a player!");
								sender.sendMessage(ChatColor.RED + "USAGE: /withdraw create <amount> <player-name>");
								return true;
							} 
						}
						// args[1] is the fixed amount.
						if (!isNum(args[1])) {
							sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.incorrect-withdrawal")));
							return true;
						}
						double amount = Double.parseDouble(args[1]);
						// Zero is accepted; only negative, NaN or infinite amounts are refused.
						// Unlike random amounts, fixed amounts are not rounded.
						if (Double.isNaN(amount) || Double.isInfinite(amount) || amount < 0) {
							sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.incorrect-withdrawal")));
							return true;
						}
						// Recipient: the named player when there is a third argument, otherwise
						// the sender, whom the check above proves to be a Player.
						Player t = null;
						if(args.length >= 3) {
							// Bukkit.getPlayer searches online players by name and gives null when
							// none matches.
							t = Bukkit.getPlayer(args[2]);
							if (t == null) {
								sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.player-not-found")));
								return true;
							}
						}
						if (args.length == 2) {
							t = (Player) sender;
						}
						// The other-players message is used even when the recipient is the sender.
						if (t.getInventory().firstEmpty() == -1 && !plugin.cfg.getConfig().getBoolean("drop-note.enabled")) {
							sender.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.msg.getConfig().getString("messages.other-players-inventory-is-full")
									.replace("%player%", t.getName())));
							return true;
						}
						if(t.getInventory().firstEmpty() == -1 && plugin.cfg.getConfig().getBoolean("drop-note.enabled")) {
							t.getWorld().dropItemNaturally(t.getLocation(), draw.createItem(plugin.format(plugin.msg.getConfig().getString("content.server-note-name")), amount));
							if(plugin.cfg.getConfig().getBoolean("sounds.withdraw-sound.enabled")) {
								t.playSound(t.getLocation(), Sound.valueOf(plugin.cfg.getConfig().getString("sounds.withdraw-sound.sound")), 3, 1);
							}
							sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.admin-note-sent")
									.replace("%amount%", Double.toString(amount))
									.replace("%player%", t.getName())));
							for(String str: plugin.msg.getConfig().getStringList("messages.given-withdrawal-item-dropped")) {
								t.sendMessage(ChatColor.translateAlternateColorCodes('&',str)
										.replace("%amount%", Double.toString(amount))
										.replace("%signer%",	plugin.format(plugin.msg.getConfig().getString("content.server-note-name"))));
							}
							return true;
						}
						
						t.getInventory().addItem(draw.createItem(plugin.format(plugin.msg.getConfig().getString("content.server-note-name")), amount));
						t.updateInventory();
						if(plugin.cfg.getConfig().getBoolean("sounds.withdraw-sound.enabled")) {
							t.playSound(t.getLocation(), Sound.valueOf(plugin.cfg.getConfig().getString("sounds.withdraw-sound.sound")), 3, 1);
						}
						sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.admin-note-sent")
								.replace("%amount%", Double.toString(amount))
								.replace("%player%", t.getName())));
						for(String str: plugin.msg.getConfig().getStringList("messages.given-withdraw")) {
							t.sendMessage(ChatColor.translateAlternateColorCodes('&',str)
									.replace("%amount%", Double.toString(amount))
									.replace("%signer%", plugin.format(plugin.msg.getConfig().getString("content.server-note-name"))));
						}
					}
					
				} else {
					// create without mn.servernote.
					sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.no-permission")));
				}
			} else if(sender.hasPermission("mn.admin")) {
				sender.sendMessage(plugin.format("&a&lTry,"));
				sender.sendMessage(plugin.format("&2/&amn reload"));
				sender.sendMessage(plugin.format("&2/&amn info"));
				if(sender.hasPermission("mn.servernote")) {
					sender.sendMessage(plugin.format("&a&lServer Note Usage,"));
					sender.sendMessage(plugin.format("&2/&amn create <amount> <optional-player>"));
					sender.sendMessage(plugin.format("&2/&amn create random <min-amount> <max-amount> <optional-player>"));
				}
			} else if(sender.hasPermission("mn.servernote")) {
				sender.sendMessage(plugin.format("&a&lServer Note Usage,"));
				sender.sendMessage(plugin.format("&2/&amn create <amount> <optional-player>"));
				sender.sendMessage(plugin.format("&2/&amn create random <min-amount> <max-amount> <optional-player>"));
			}else {
				sender.sendMessage(plugin.format(plugin.msg.getConfig().getString("messages.no-permission")));
			}
		}


		return true;
	}
	/**
	 * True when Double.parseDouble accepts s, which includes surrounding whitespace and the words
	 * NaN and Infinity. Callers therefore still range-check the parsed value.
	 */
	public static boolean isNum(String s) {
		try {
			Double.parseDouble(s);
		} catch (NumberFormatException nfe) {
			return false;
		}
		return true;
	}

	/**
	 * Scales by 10^places, rounds half up with Math.round and scales back. For example, 7.456 with
	 * places 2 becomes 745.6, then 746, then 7.46. Negative places throw IllegalArgumentException.
	 */
	public static double round(double value, int places) {
	    if (places < 0) throw new IllegalArgumentException();

	    long factor = (long) Math.pow(10, places);
	    value = value * factor;
	    long tmp = Math.round(value);
	    return (double) tmp / factor;
	}

}
