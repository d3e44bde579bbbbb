// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

public class MushroomCow extends Cow {
	public MushroomCow() { super(EntityType.MUSHROOM_COW); }
}
