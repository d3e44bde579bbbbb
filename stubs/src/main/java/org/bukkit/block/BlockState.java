// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.block;

public class BlockState {}
