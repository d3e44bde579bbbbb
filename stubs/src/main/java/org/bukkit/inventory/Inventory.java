// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.inventory;

/** Slots hold the stored stacks themselves, or null when empty. */
public class Inventory {
	private final ItemStack[] contents;

	public Inventory(int size) { contents = new ItemStack[size]; }

	public ItemStack getItem(int slot) { return contents[slot]; }
	public void setItem(int slot, ItemStack item) { contents[slot] = item; }
	public ItemStack[] getContents() { return contents.clone(); }
}
