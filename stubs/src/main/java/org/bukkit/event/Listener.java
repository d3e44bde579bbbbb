// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.event;

public interface Listener {}
