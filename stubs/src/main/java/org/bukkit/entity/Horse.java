// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

public class Horse extends AbstractHorse {
	public Horse() { super(EntityType.HORSE); }
}
