// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class Dispenser extends Container {
	public Dispenser(Block block, Inventory inventory) { super(block, inventory); }
}
