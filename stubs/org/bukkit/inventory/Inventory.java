// Stands in for Bukkit's Inventory.
package org.bukkit.inventory;

public class Inventory {
	private final String name;
	private final ItemStack[] items;

	public Inventory(int size, String name) {
		this.name = name;
		items = new ItemStack[size];
	}

	public String getName() {
		return name;
	}

	public ItemStack getItem(int index) {
		return items[index];
	}

	public void setItem(int index, ItemStack item) {
		items[index] = item;
	}

	@Override
	public String toString() {
		// Lists only filled slots, each as index, type, damage and meta.
		String text = name + " (" + items.length + " slots)";
		for (int i = 0; i < items.length; i++) {
			if (items[i] != null) {
				text += "\n  " + i + ": " + items[i];
			}
		}
		return text;
	}
}
