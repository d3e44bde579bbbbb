// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.inventory;

public class EntityEquipment {
	private ItemStack[] armor = new ItemStack[4];

	/** Boots, leggings, chestplate and helmet: the worn stacks themselves. */
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setArmorContents(ItemStack[] items) { armor = items.clone(); }
}
