// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.block;

import org.bukkit.Material;

/** The block as it was when the state was taken. */
public class BlockState {
	private final Material type;

	public BlockState(Block block) {
		this.type = block.getType();
	}

	public Material getType() { return type; }
}
