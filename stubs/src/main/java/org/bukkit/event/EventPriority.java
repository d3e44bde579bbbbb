// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.event;

/** Handlers run from LOWEST to MONITOR. */
public enum EventPriority { LOWEST, LOW, NORMAL, HIGH, HIGHEST, MONITOR }
