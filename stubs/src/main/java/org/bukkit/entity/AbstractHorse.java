// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

import org.bukkit.inventory.AbstractHorseInventory;

/** A horse, donkey or mule: tameable, with a saddle slot. */
public class AbstractHorse extends LivingEntity {
	private final AbstractHorseInventory inventory = new AbstractHorseInventory();
	private boolean tamed;

	public AbstractHorse(EntityType type) { super(type); }

	public boolean isTamed() { return tamed; }
	public void setTamed(boolean tamed) { this.tamed = tamed; }
	public AbstractHorseInventory getInventory() { return inventory; }
}
