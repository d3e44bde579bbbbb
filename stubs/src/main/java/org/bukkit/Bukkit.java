// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.InventoryHolder;
import org.bukkit.plugin.PluginManager;
import org.bukkit.scheduler.BukkitScheduler;

/** The one server of this process. */
public final class Bukkit {
	private static final PluginManager pluginManager = new PluginManager();
	private static final BukkitScheduler scheduler = new BukkitScheduler();
	private static final CommandSender console = message -> System.out.println(message.replaceAll("\u00a7.", ""));

	private Bukkit() {}

	public static PluginManager getPluginManager() { return pluginManager; }
	public static BukkitScheduler getScheduler() { return scheduler; }
	/** Prints what it is sent, without colour codes. */
	public static CommandSender getConsoleSender() { return console; }

	public static Inventory createInventory(InventoryHolder owner, int size, String title) {
		return new Inventory(size);
	}
}
