// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.inventory.meta;

import org.bukkit.block.BlockState;

/** The meta of an item that carries a placed block's state, such as a shulker box's contents. */
public class BlockStateMeta extends ItemMeta {
	private BlockState blockState;

	public BlockState getBlockState() { return blockState; }
	public void setBlockState(BlockState blockState) { this.blockState = blockState; }
}
