// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.event.block;

import org.bukkit.block.Block;
import org.bukkit.event.Event;
import org.bukkit.inventory.ItemStack;
import org.bukkit.util.Vector;

public class BlockDispenseEvent extends Event {
	private final Block block;
	private final ItemStack item;
	/**
	 * Stored but never returned: Bukkit's getVelocity and setVelocity have no counterpart here.
	 */
	private final Vector velocity;
	private boolean cancelled;

	public BlockDispenseEvent(Block block, ItemStack dispensed, Vector velocity) {
		this.block = block;
		this.item = dispensed;
		this.velocity = velocity;
	}

	public Block getBlock() { return block; }
	public ItemStack getItem() { return item; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
