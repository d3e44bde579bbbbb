// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.block.Block;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Item;
import org.bukkit.inventory.ItemStack;

/** Blocks by coordinates (AIR until set) and the entities that stand in the world. */
public class World {
	private final Map<List<Integer>, Block> blocks = new HashMap<>();
	private final List<Entity> entities = new ArrayList<>();

	public Block getBlockAt(int x, int y, int z) {
		return blocks.computeIfAbsent(Arrays.asList(x, y, z), key -> new Block(this, x, y, z));
	}

	/** The live list: an entity leaves it when removed. */
	public List<Entity> getEntities() { return entities; }

	/** The entities whose location lies in the box reaching x, y and z from the location. */
	public List<Entity> getNearbyEntities(Location location, double x, double y, double z) {
		List<Entity> nearby = new ArrayList<>();
		for (Entity entity : entities) {
			Location at = entity.getLocation();
			if (Math.abs(at.getX() - location.getX()) <= x && Math.abs(at.getY() - location.getY()) <= y
					&& Math.abs(at.getZ() - location.getZ()) <= z) {
				nearby.add(entity);
			}
		}
		return nearby;
	}

	public Entity spawnEntity(Location location, EntityType type) {
		return spawn(type.create(), location);
	}

	public Item dropItem(Location location, ItemStack item) {
		return spawn(new Item(item), location);
	}

	public Item dropItemNaturally(Location location, ItemStack item) {
		return dropItem(location, item);
	}

	public void playEffect(Location location, Effect effect, Object data) {}

	private <T extends Entity> T spawn(T entity, Location location) {
		entity.teleport(location);
		entities.add(entity);
		return entity;
	}
}
