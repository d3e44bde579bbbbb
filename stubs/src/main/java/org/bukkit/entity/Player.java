// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;

public class Player extends LivingEntity implements CommandSender {
	private final Set<String> permissions = new HashSet<>();
	private final List<String> messages = new ArrayList<>();
	private Inventory openInventory;

	public Player() { super(EntityType.PLAYER); }

	public boolean hasPermission(String permission) { return permissions.contains(permission); }
	public void setPermission(String permission) { permissions.add(permission); }
	@Override public void sendMessage(String message) { messages.add(message); }
	/** The messages that the player was sent, oldest first. */
	public List<String> getMessages() { return messages; }
	public void openInventory(Inventory inventory) { openInventory = inventory; }
	public Inventory getOpenInventory() { return openInventory; }
	public void closeInventory() { openInventory = null; }
}
