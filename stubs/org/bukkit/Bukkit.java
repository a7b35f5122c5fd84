// Stands in for the Bukkit class.
package org.bukkit;

import java.util.Collection;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.scheduler.BukkitScheduler;

public final class Bukkit {
	static Server server;

	/**
	 * The owner is ignored here, whereas Bukkit keeps it as the inventory holder.
	 */
	public static Inventory createInventory(Object owner, int size, String title) {
		return new Inventory(size, title);
	}

	public static BukkitScheduler getScheduler() {
		return server.scheduler;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}
}
