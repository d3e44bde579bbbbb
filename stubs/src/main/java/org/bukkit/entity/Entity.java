// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

import java.util.List;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.util.Vector;

public class Entity {
	private final EntityType type;
	private final UUID uniqueId = UUID.randomUUID();
	/**
	 * Null until teleport, so getLocation and getWorld throw before it; a Bukkit entity always has
	 * a location.
	 */
	private Location location;
	private Vector velocity = new Vector(0, 0, 0);
	private boolean dead;

	public Entity(EntityType type) { this.type = type; }

	public EntityType getType() { return type; }
	public UUID getUniqueId() { return uniqueId; }
	public Location getLocation() { return location.clone(); }
	public World getWorld() { return location.getWorld(); }
	public boolean isDead() { return dead; }
	public void setVelocity(Vector velocity) { this.velocity = velocity; }

	public boolean teleport(Location location) {
		this.location = location.clone();
		return true;
	}

	public void remove() {
		dead = true;
		getWorld().getEntities().remove(this);
	}

	public List<Entity> getNearbyEntities(double x, double y, double z) {
		List<Entity> nearby = getWorld().getNearbyEntities(location, x, y, z);
		nearby.remove(this);
		return nearby;
	}
}
