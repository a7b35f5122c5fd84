// Stands in for Bukkit's BukkitScheduler.
package org.bukkit.scheduler;

import java.util.LinkedHashMap;
import java.util.Map;

public class BukkitScheduler {
	private final Map<Runnable, long[]> nextTickAndPeriod = new LinkedHashMap<>();
	private long currentTick;

	/**
	 * This returns no task id, unlike Bukkit's int result.
	 */
	public void scheduleSyncRepeatingTask(Object plugin, Runnable task, long delay, long period) {
		nextTickAndPeriod.put(task, new long[] { currentTick + delay, period });
	}

	public void tick() {
		nextTickAndPeriod.forEach((task, timing) -> {
			if (timing[0] == currentTick) {
				timing[0] += timing[1];
				task.run();
			}
		});
		currentTick++;
	}
}
