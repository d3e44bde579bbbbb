// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.block.data;

import org.bukkit.block.BlockFace;

/** Every block of the stand-in carries a facing, NORTH until set. */
public class Directional implements BlockData {
	private BlockFace facing = BlockFace.NORTH;

	public BlockFace getFacing() { return facing; }
	public void setFacing(BlockFace facing) { this.facing = facing; }
}
