// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.inventory.Inventory;

public class InventoryClickEvent extends Event {
	private final Inventory clickedInventory;
	private final Player whoClicked;
	private final int slot;
	private boolean cancelled;

	/** A click at the slot of clickedInventory, which is the open inventory or the player's own. */
	public InventoryClickEvent(Inventory clickedInventory, Player whoClicked, int slot) {
		this.clickedInventory = clickedInventory;
		this.whoClicked = whoClicked;
		this.slot = slot;
	}

	public Inventory getInventory() { return whoClicked.getOpenInventory(); }
	public Inventory getClickedInventory() { return clickedInventory; }
	public Player getWhoClicked() { return whoClicked; }
	public int getSlot() { return slot; }
	public boolean isCancelled() { return cancelled; }
	public void setCancelled(boolean cancel) { cancelled = cancel; }
}
