// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.inventory;

/** Slot 0 is the saddle. */
public class AbstractHorseInventory extends Inventory {
	public AbstractHorseInventory() { super(2); }

	public ItemStack getSaddle() { return getItem(0); }
	public void setSaddle(ItemStack saddle) { setItem(0, saddle); }
}
