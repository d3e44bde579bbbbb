// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.command;

public class Command {
	private final String name;

	public Command(String name) { this.name = name; }
}
