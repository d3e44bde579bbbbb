// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.block;

import java.util.Collection;
import java.util.Collections;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.block.data.Directional;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;

public class Block {
	private final World world;
	private final int x, y, z;
	private final Directional data = new Directional();
	private Material type = Material.AIR;
	private Inventory inventory;

	public Block(World world, int x, int y, int z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public int getX() { return x; }
	public int getY() { return y; }
	public int getZ() { return z; }
	public Location getLocation() { return new Location(world, x, y, z); }
	public Material getType() { return type; }
	public BlockData getBlockData() { return data; }

	/** A dispenser gets an empty 9-slot inventory and a shulker box a 27-slot one. */
	public void setType(Material type) {
		this.type = type;
		inventory = type == Material.DISPENSER ? new Inventory(9)
				: type.name().endsWith("SHULKER_BOX") ? new Inventory(27) : null;
	}

	public Block getRelative(BlockFace face) {
		return world.getBlockAt(x + face.getModX(), y + face.getModY(), z + face.getModZ());
	}

	/** The state of a container holds the block's live inventory. */
	public BlockState getState() {
		if (type == Material.DISPENSER) return new Dispenser(inventory);
		if (inventory != null) return new ShulkerBox(inventory);
		return new BlockState();
	}

	/** What breaking the block by hand drops: the block itself, nothing for air. */
	public Collection<ItemStack> getDrops() {
		return type == Material.AIR ? Collections.<ItemStack>emptyList() : Collections.singletonList(new ItemStack(type));
	}
}
