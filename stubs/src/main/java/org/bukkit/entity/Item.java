// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;

public class Item extends Entity {
	private final ItemStack itemStack;

	public Item(ItemStack itemStack) {
		super(EntityType.DROPPED_ITEM);
		this.itemStack = itemStack;
	}

	public ItemStack getItemStack() { return itemStack; }
}
