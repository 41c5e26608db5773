// Bukkit stand-in.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private long tick;
	// Each task with the tick it runs at next and its period (0: once).
	private final Map<Runnable, long[]> tasks = new LinkedHashMap<Runnable, long[]>();

	public void scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		// Keyed by task, so scheduling the same runnable again replaces its pending run, unlike
		// Bukkit.
		tasks.put(task, new long[] { tick + Math.max(delay, 1), period });
	}

	public void runTicks(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			for (Map.Entry<Runnable, long[]> task : new ArrayList<Map.Entry<Runnable, long[]>>(tasks.entrySet())) {
				long[] when = task.getValue();
				if (when[0] == tick) {
					if (when[1] > 0) {
						when[0] += when[1];
					} else {
						tasks.remove(task.getKey());
					}
					task.getKey().run();
				}
			}
		}
	}
}
