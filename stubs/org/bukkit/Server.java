// Stands in for a Minecraft server: loads the plugin as plugin.yml says and plays typed lines at it.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Scanner;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	final BukkitScheduler scheduler = new BukkitScheduler();
	final Map<String, Player> players = new LinkedHashMap<>();
	private final Map<String, World> worlds = new LinkedHashMap<>();
	private final Map<String, Object> description;
	private final JavaPlugin plugin;

	public Server(File pluginsFolder) throws ReflectiveOperationException {
		Bukkit.server = this;
		description = new Yaml().load(getClass().getResourceAsStream("/plugin.yml"));
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).newInstance();
		plugin.init(this, new File(pluginsFolder, (String) description.get("name")));
		plugin.onEnable();
	}

	public static void main(String[] args) throws ReflectiveOperationException {
		Server server = new Server(new File("plugins"));
		for (Scanner in = new Scanner(System.in); in.hasNextLine();) {
			server.play(in.nextLine());
		}
	}

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	/**
	 * Bukkit's Server is an interface with no such method. Here a line of words does one of four
	 * things: it joins a player (name, world, then permissions), clicks a slot, runs ticks, or
	 * runs a slash command under a player name or console.
	 */
	public void play(String line) throws ReflectiveOperationException {
		String[] words = line.split(" ");
		switch (words[0]) {
		case "join":
			Player player = new Player(words[1], worlds.computeIfAbsent(words[2], World::new),
					Arrays.asList(words).subList(3, words.length));
			players.put(words[1], player);
			PlayerJoinEvent join = new PlayerJoinEvent(player, words[1] + " joined the game");
			pluginManager.callEvent(join);
			if (join.getJoinMessage() != null) {
				System.out.println(join.getJoinMessage());
			}
			break;
		case "click":
			InventoryClickEvent click = new InventoryClickEvent(players.get(words[1]), Integer.parseInt(words[2]));
			pluginManager.callEvent(click);
			System.out.println("click cancelled: " + click.isCancelled());
			break;
		case "tick":
			for (int i = Integer.parseInt(words[1]); i > 0; i--) {
				worlds.values().forEach(world -> world.time++);
				scheduler.tick();
			}
			worlds.values().forEach(world -> System.out.println(world.getName() + " time " + world.time));
			break;
		default:
			CommandSender sender = words[0].equals("console") ? System.out::println : players.get(words[0]);
			String label = words[1].substring(1);
			if (((Map<?, ?>) description.get("commands")).containsKey(label)) {
				plugin.onCommand(sender, new Command(label), label, Arrays.copyOfRange(words, 2, words.length));
			} else {
				sender.sendMessage("Unknown command.");
			}
		}
	}
}
