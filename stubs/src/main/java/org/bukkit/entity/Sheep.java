// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

import org.bukkit.DyeColor;

public class Sheep extends LivingEntity {
	private DyeColor color = DyeColor.WHITE;
	private boolean sheared;

	public Sheep() { super(EntityType.SHEEP); }

	public DyeColor getColor() { return color; }
	public void setColor(DyeColor color) { this.color = color; }
	public boolean isSheared() { return sheared; }
	public void setSheared(boolean sheared) { this.sheared = sheared; }
}
