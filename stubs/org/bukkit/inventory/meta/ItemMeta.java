// Stands in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.inventory.ItemFlag;

public class ItemMeta {
	private String displayName;
	private List<String> lore = new ArrayList<>();
	private final List<ItemFlag> flags = new ArrayList<>();

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = lore;
	}

	public void addItemFlags(ItemFlag... itemFlags) {
		// Repeated flags are kept twice here; Bukkit holds each flag once.
		flags.addAll(Arrays.asList(itemFlags));
	}

	@Override
	public String toString() {
		return "\"" + displayName + "\" " + lore + " " + flags;
	}
}
