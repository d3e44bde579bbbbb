// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.block;

import org.bukkit.inventory.Inventory;

public class ShulkerBox extends Container {
	public ShulkerBox(Inventory inventory) { super(inventory); }
}
