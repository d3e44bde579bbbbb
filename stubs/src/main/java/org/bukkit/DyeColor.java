// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit;

public enum DyeColor {
	WHITE, ORANGE, MAGENTA, LIGHT_BLUE, YELLOW, LIME, PINK, GRAY, LIGHT_GRAY, CYAN, PURPLE, BLUE,
	BROWN, GREEN, RED, BLACK
}
