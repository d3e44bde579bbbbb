// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private static class Task {
		final JavaPlugin plugin;
		final Runnable runnable;
		final long dueTick;

		Task(JavaPlugin plugin, Runnable runnable, long dueTick) {
			this.plugin = plugin;
			this.runnable = runnable;
			this.dueTick = dueTick;
		}
	}

	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;

	/** A delay below one tick runs the task on the next tick. */
	public void runTaskLater(JavaPlugin plugin, Runnable runnable, long delay) {
		tasks.add(new Task(plugin, runnable, currentTick + Math.max(1, delay)));
	}

	public void cancelTasks(JavaPlugin plugin) { tasks.removeIf(task -> task.plugin == plugin); }

	/** One server tick: the tasks that are due run in the order they were scheduled. */
	public void tick() {
		currentTick++;
		List<Task> due = new ArrayList<>();
		for (Task task : tasks) if (task.dueTick <= currentTick) due.add(task);
		tasks.removeAll(due);
		for (Task task : due) task.runnable.run();
	}
}
