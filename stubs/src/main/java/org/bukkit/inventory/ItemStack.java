// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
	private final Material type;
	private int amount;
	private ItemMeta meta;

	public ItemStack(Material type) { this(type, 1); }

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() { return type; }
	public int getAmount() { return amount; }
	public void setAmount(int amount) { this.amount = amount; }
	public int getMaxStackSize() { return type.getMaxStackSize(); }

	/** A copy: changes reach the stack through setItemMeta. Shulker boxes get a BlockStateMeta. */
	public ItemMeta getItemMeta() {
		if (type == Material.AIR) return null;
		if (meta != null) return meta.clone();
		return type.name().endsWith("SHULKER_BOX") ? new BlockStateMeta() : new ItemMeta();
	}

	public boolean setItemMeta(ItemMeta itemMeta) {
		meta = itemMeta == null ? null : itemMeta.clone();
		return true;
	}

	public int getEnchantmentLevel(Enchantment enchantment) {
		return meta == null ? 0 : meta.getEnchantLevel(enchantment);
	}

	public void addUnsafeEnchantment(Enchantment enchantment, int level) {
		ItemMeta itemMeta = getItemMeta();
		itemMeta.addEnchant(enchantment, level, true);
		setItemMeta(itemMeta);
	}

	/** Same type and meta; the amount is not compared. */
	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && Objects.equals(getItemMeta(), other.getItemMeta());
	}
}
