// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

public class Pig extends LivingEntity {
	private boolean saddle;

	public Pig() { super(EntityType.PIG); }

	public boolean hasSaddle() { return saddle; }
	public void setSaddle(boolean saddle) { this.saddle = saddle; }
}
