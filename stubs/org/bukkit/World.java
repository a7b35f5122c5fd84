// Stands in for Bukkit's World.
package org.bukkit;

public class World {
	private final String name;
	long time;

	World(String name) {
		this.name = name;
	}

	public String getName() {
		return name;
	}

	public void setTime(long time) {
		this.time = time;
	}
}
