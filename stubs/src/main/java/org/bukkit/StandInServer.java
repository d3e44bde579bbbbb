// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * The server's part and no more: loads the plug-in named in plugin.yml with plugins/<name>/ as its
 * data folder, enables it, runs each line typed on standard input as a console command and
 * disables the plug-in at end of input.
 */
public final class StandInServer {
	public static void main(String[] args) throws Exception {
		PluginManager manager = Bukkit.getPluginManager();
		JavaPlugin plugin = manager.loadPlugin(new File("plugins"));
		manager.enablePlugin(plugin);
		BufferedReader input = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		for (String line = input.readLine(); line != null; line = input.readLine()) {
			if (!line.trim().isEmpty()) manager.dispatchCommand(Bukkit.getConsoleSender(), line.trim());
		}
		manager.disablePlugin(plugin);
	}
}
