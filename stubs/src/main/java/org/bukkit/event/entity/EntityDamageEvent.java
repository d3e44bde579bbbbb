// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

public class EntityDamageEvent extends Event {
	public enum DamageCause {
		ENTITY_ATTACK, PROJECTILE, FALL, FIRE, FIRE_TICK, BLOCK_EXPLOSION, ENTITY_EXPLOSION, CUSTOM
	}

	private final Entity entity;
	private final DamageCause cause;
	private final double damage;

	public EntityDamageEvent(Entity damagee, DamageCause cause, double damage) {
		this.entity = damagee;
		this.cause = cause;
		this.damage = damage;
	}
}
