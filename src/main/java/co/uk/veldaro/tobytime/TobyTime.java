/*
 * Bukkit plugin that holds the time of listed worlds fixed and offers an info menu and a /tt
 * command. On enable it registers itself as an event listener, writes the default config and
 * starts a repeating task that, while the config flag run is true, sets the time of each listed
 * world that has an online player to the value stored under times.<world>. The /tt command toggles
 * that flag and stores new times, saving and reloading the config so the task sees them on its
 * next pass. The menu inventory is built once when the class loads and is shared by the command,
 * which opens it, and the click handler, which recognises it by title.
 */
package co.uk.veldaro.tobytime;

import java.util.Arrays;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;

public class TobyTime extends JavaPlugin implements Listener {
	/**
	 * Shared 18-slot menu (two rows of nine), built in the static block. The click handler finds
	 * it by title, so any other inventory with the same title, ignoring case, would also have its
	 * clicks cancelled.
	 */
	public static Inventory inv;

	static {
		inv = Bukkit.createInventory(null, 18,
				ChatColor.translateAlternateColorCodes('&', "&6&lTobyTime &8> &7v0.1"));
		// Filler pane with a blank name, placed in every top-row slot except 4.
		ItemStack PH = new ItemStack(Material.STAINED_GLASS_PANE, 1, (short) 7);
		ItemMeta PHMeta = PH.getItemMeta();
		PHMeta.setDisplayName(" ");
		PH.setItemMeta(PHMeta);

		inv.setItem(0, PH);
		inv.setItem(1, PH);
		inv.setItem(2, PH);
		inv.setItem(3, PH);
		// 4 Plugin Description
		inv.setItem(5, PH);
		inv.setItem(6, PH);
		inv.setItem(7, PH);
		inv.setItem(8, PH);

		// Description item for slot 4; the click handler compares clicks against inv.getItem(4),
		// so changing this item or its slot changes what sends the links to chat.
		ItemStack item1 = new ItemStack(Material.WATCH);
		ItemMeta item1Meta = item1.getItemMeta();
		item1Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&6&lTobyTime &8> &7v0.1"));
		item1Meta.setLore(Arrays.asList(" ",
				ChatColor.translateAlternateColorCodes('&', "&a&lDeveloped By:"),
				ChatColor.translateAlternateColorCodes('&', "&7DevUser/ExampleStudio"), 
				ChatColor.translateAlternateColorCodes('&', " "),
				ChatColor.translateAlternateColorCodes('&', "&a&lWebsite:"),
				ChatColor.translateAlternateColorCodes('&', "&7&nhttps://plugins.example"),
				ChatColor.translateAlternateColorCodes('&', " "),
				ChatColor.translateAlternateColorCodes('&', "&a&lDiscord: "),
				ChatColor.translateAlternateColorCodes('&', "&7&nhttps://chat.example/invite")));
		// Hides the attribute lines from the item's tooltip.
		item1Meta.addItemFlags(ItemFlag.HIDE_ATTRIBUTES);
		item1.setItemMeta(item1Meta);
		inv.setItem(4, item1);

		// The second row uses only slots 9 and 10 for command help; slots 11 to 17 stay empty.
		ItemStack paper1 = new ItemStack(Material.PAPER);
		ItemMeta paper1Meta = paper1.getItemMeta();
		paper1Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&e&lCOMMAND: &7/tt &6<enable/disable>"));
		paper1Meta.setLore(Arrays.asList(org.bukkit.ChatColor.translateAlternateColorCodes('&', "&7Command enables & disables TobyTime.")));
		paper1.setItemMeta(paper1Meta);
		inv.setItem(9, paper1);
		
		ItemStack paper2 = new ItemStack(Material.PAPER);
		ItemMeta paper2Meta = paper2.getItemMeta();
		paper2Meta.setDisplayName(ChatColor.translateAlternateColorCodes('&', "&e&lCOMMAND: &7/tt set &6<new-locked-time>"));
		paper2Meta.setLore(Arrays.asList(ChatColor.translateAlternateColorCodes('&', "&7Command changes the time the world is locked to.")));
		paper2.setItemMeta(paper2Meta);
		inv.setItem(10, paper2);
				

	}

	/**
	 * Sends the message after turning & colour codes into real colour codes, so "&cNo permission."
	 * arrives in red.
	 */
	public static void CM(Player player, String message) {
		player.sendMessage(ChatColor.translateAlternateColorCodes('&', message));
		return;
	}

	@Override
	public void onEnable() {

		// Without this registration the @EventHandler methods below are never called.
		getServer().getPluginManager().registerEvents(this, this);

		// saveDefaultConfig writes the bundled config.yml only when no file exists yet; saveConfig
		// then writes the loaded config back.
		saveDefaultConfig();
		saveConfig();

		// Runs on the main thread, starting at once and repeating every reset-time-every ticks.
		// The run flag is read on each pass, so /tt enable or disable takes effect without a
		// restart.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(this, new Runnable() {
			@Override
			public void run() {
				if (getConfig().getBoolean("run") == true) {
					// A world is set once for each online player in it, so a world with three
					// players gets the same setTime three times per pass, while worlds with no
					// players are not touched.
					for (Player all : Bukkit.getOnlinePlayers()) {
						for (String world : getConfig().getStringList("worlds")) {
							if (all.getWorld().getName().equalsIgnoreCase(world)) {
								try {
									// getString returns null for a missing key, and
									// Long.parseLong(null) throws NumberFormatException, so a
									// missing or non-numeric time just skips that world.
									all.getWorld().setTime(Long.parseLong(getConfig().getString("times." + world)));
								} catch (NumberFormatException e) {
								}
							}
						}

					}
				} else {
					return;
				}
			}
		}, 0L, getConfig().getInt("reset-time-every"));
	}

	@EventHandler
	public void onInvClickEvent(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Cancelling every click in the menu keeps players from taking or moving its display
		// items.
		if (e.getInventory().getName().equalsIgnoreCase(inv.getName())) {
			e.setCancelled(true);
			// 4 is desc.
			if (e.getCurrentItem() != null && e.getCurrentItem().equals(inv.getItem(4))) {
				p.closeInventory();
				p.sendMessage(" ");
				CM(p, "&a&lDiscord: &7&nhttps://chat.example/invite");
				CM(p, "&a&lWebsite: &7&nhttps://plugins.example");
				p.sendMessage(" ");
			}
		}

	}

	@EventHandler
	public void onPlayerJoinEvent(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// Only these three names get the custom announcement, and only while announce-join is
		// true; every other player keeps the normal join message.
		if (p.getName().equalsIgnoreCase("ExampleWizard") || p.getName().equalsIgnoreCase("DevUser") || p.getName().equalsIgnoreCase("SampleUser")) {
			if (getConfig().getBoolean("announce-join") == true) {
				for (Player all : Bukkit.getOnlinePlayers()) {
					CM(all, " ");
					CM(all, "&6&l\u27a1 &e&lHERE COMES DA BOI, &7" + p.getName().toUpperCase());
					CM(all, " ");
					// Clearing the join message replaces the default broadcast with the lines
					// above. It runs once per online player, but setting null again changes
					// nothing.
					e.setJoinMessage(null);
				}
				return;

			}
		}

	}

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		// Console and command blocks are refused because later steps need a Player for its world
		// and inventory.
		if (!(sender instanceof Player)) {
			sender.sendMessage("Nupe.");
			return true;
		}
		Player p = (Player) sender;
		if (cmd.getName().equalsIgnoreCase("tt")) {
			if (args.length == 0) {
				// With no arguments the shared menu opens, and no permission is checked.
				p.openInventory(inv);
			} else {
				// The subcommands are checked by separate ifs rather than else-if. Their names
				// differ, so a first argument matches at most one branch.
				if (args[0].equalsIgnoreCase("disable")) {
					if (p.hasPermission("tt.manage")) {
						CM(p, "&6TobyTime &cwill no longer run..");
						getConfig().set("run", false);
						// Saving and then reloading keeps the file and the in-memory config in
						// step; the repeating task reads run on its next pass.
						saveConfig();
						reloadConfig();
					} else {
						CM(p, "&cNo permission.");
					}
				}
				if (args[0].equalsIgnoreCase("enable")) {
					if (p.hasPermission("tt.manage")) {
						CM(p, "&6TobyTime &awill now run again!..");
						getConfig().set("run", true);
						saveConfig();
						reloadConfig();
					} else {
						CM(p, "&cNo permission.");
					}

				}

				if (args[0].equalsIgnoreCase("set")) {
					if (p.hasPermission("tt.set")) {
						try {
							// Stores the time under the player's current world, so /tt set 6000 in
							// a world named world writes times.world: 6000. A missing args[1], or
							// a non-number like noon, goes to the catch. The time is only applied
							// if the world is also in the worlds list.
							getConfig().set("times." + p.getWorld().getName(), Long.parseLong(args[1]));
							saveConfig();
							reloadConfig();
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', "&aSet the locked time of &e"
									+ p.getWorld().getName().toLowerCase() + "&a to &e" + args[1]));
						} catch (ArrayIndexOutOfBoundsException | NumberFormatException e) {
							CM(p, "&cYou must specify a time to set the world to lock to.");
						}
					} else {
						CM(p, "&cNo permission.");
					}
				}

				// Unlike the other subcommands, this match is case-sensitive and needs the tt.meme
				// permission.
				if (args[0].equals("meme")) {
					if (p.hasPermission("tt.meme")) {
						try {
							if (args[1].equalsIgnoreCase("1")) {
								// Option 1 broadcasts the whole block of lines to every online
								// player and then returns at once.
								for (Player all : Bukkit.getOnlinePlayers()) {
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
									CM(all, "&bN");
									CM(all, "&aY");
									CM(all, "&cA");
									CM(all, "&eN");
									CM(all, "&9C");
									CM(all, "&6A");
									CM(all, "&dT");
									CM(all, "&3MEOW");
								}
								return false;
							}
							// Options 2 and 3 reply only to the sender; any other second argument
							// does nothing.
							if (args[1].equals("2")) {
								CM(p, "&7https://www.youtube.com/watch?v=dQw4w9WgXcQ  ... don't blame me.");
							} else if (args[1].equals("3")) {
								CM(p,
										"&aShe says babe take of your jacket it, I tell her babe mans not hawt. Never hawt.");
							}
						} catch (ArrayIndexOutOfBoundsException e) {
							// Reached when meme is given with no second argument.
							CM(p, "&6&lRowan:&7 My disappointment is immeasurable and my day is ruined.");
						}

					} else {
						CM(p, "&cNo permission.");
					}
				}
			}
		}

		return false;
	}

}
