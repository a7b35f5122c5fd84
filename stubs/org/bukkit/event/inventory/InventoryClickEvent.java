// Stands in for Bukkit's InventoryClickEvent.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class InventoryClickEvent {
	private final Player whoClicked;
	private final ItemStack currentItem;
	private boolean cancelled;

	/**
	 * This takes only a player and a slot, unlike Bukkit, and needs an open inventory.
	 */
	public InventoryClickEvent(Player whoClicked, int slot) {
		this.whoClicked = whoClicked;
		currentItem = whoClicked.getOpenInventory().getItem(slot);
	}

	public Player getWhoClicked() {
		return whoClicked;
	}

	public Inventory getInventory() {
		return whoClicked.getOpenInventory();
	}

	public ItemStack getCurrentItem() {
		return currentItem;
	}

	public boolean isCancelled() {
		return cancelled;
	}

	public void setCancelled(boolean cancel) {
		cancelled = cancel;
	}
}
