// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

public class Cow extends LivingEntity {
	public Cow() { super(EntityType.COW); }

	protected Cow(EntityType type) { super(type); }
}
