// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.plugin;

import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

/** Loads plug-ins, passes them their commands and calls their event handlers. */
public class PluginManager {
	private static class Handler {
		final JavaPlugin plugin;
		final Listener listener;
		final Method method;

		Handler(JavaPlugin plugin, Listener listener, Method method) {
			this.plugin = plugin;
			this.listener = listener;
			this.method = method;
		}
	}

	private final List<Handler> handlers = new ArrayList<>();
	private final Map<String, JavaPlugin> commands = new HashMap<>();

	/**
	 * Reads plugin.yml from the classpath, creates its main class with pluginsFolder/<name> as its
	 * data folder and takes the commands that it names.
	 */
	public JavaPlugin loadPlugin(File pluginsFolder) throws Exception {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		try (InputStream stream = loader.getResourceAsStream("plugin.yml")) {
			PluginDescriptionFile description = new PluginDescriptionFile(stream);
			JavaPlugin plugin = Class.forName(description.getMain(), true, loader).asSubclass(JavaPlugin.class).newInstance();
			plugin.init(description, new File(pluginsFolder, description.getName()));
			for (String command : description.getCommands().keySet()) commands.put(command.toLowerCase(), plugin);
			return plugin;
		}
	}

	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }

	/** Also drops the plug-in's listeners, tasks and commands. */
	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		handlers.removeIf(handler -> handler.plugin == plugin);
		Bukkit.getScheduler().cancelTasks(plugin);
		commands.values().removeIf(owner -> owner == plugin);
	}

	/** A line as typed, with or without its slash: the first word is the label, the rest the arguments. */
	public boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.replaceFirst("^/", "").split(" ");
		JavaPlugin plugin = commands.get(words[0].toLowerCase());
		if (plugin == null) {
			sender.sendMessage("Unknown command. Type \"/help\" for help.");
			return false;
		}
		// A handler that returns false has the command's usage sent after its own messages.
		if (plugin.onCommand(sender, new Command(words[0]), words[0], Arrays.copyOfRange(words, 1, words.length))) return true;
		sender.sendMessage("/" + words[0]);
		return false;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for (Method method : listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterCount() == 1) {
				handlers.add(new Handler(plugin, listener, method));
			}
		}
	}

	/** Every handler that takes the event runs, from EventPriority.LOWEST to MONITOR. */
	public void callEvent(Event event) {
		List<Handler> called = new ArrayList<>(handlers);
		called.sort(Comparator.comparing(handler -> handler.method.getAnnotation(EventHandler.class).priority()));
		for (Handler handler : called) {
			if (!handler.method.getParameterTypes()[0].isInstance(event)) continue;
			try {
				handler.method.invoke(handler.listener, event);
			} catch (ReflectiveOperationException e) {
				Logger.getLogger("Minecraft").log(Level.SEVERE, "Could not pass " + event.getClass().getSimpleName() + " to " + handler.listener.getClass().getName(), e);
			}
		}
	}
}
