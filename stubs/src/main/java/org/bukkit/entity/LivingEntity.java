// Stand-in for the Bukkit server API: only what BetterDispensers calls, doing the real work.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.EntityEquipment;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class LivingEntity extends Entity {
	private final EntityEquipment equipment = new EntityEquipment();
	private final Map<PotionEffectType, PotionEffect> effects = new EnumMap<>(PotionEffectType.class);
	private List<ItemStack> drops = new ArrayList<>();
	private double health = 20;
	private int fireTicks;
	private EntityDamageEvent lastDamageCause;

	public LivingEntity(EntityType type) { super(type); }

	public double getHealth() { return health; }
	public void setHealth(double health) { this.health = health; }
	public EntityEquipment getEquipment() { return equipment; }
	public void setFireTicks(int ticks) { fireTicks = ticks; }
	public void setLastDamageCause(EntityDamageEvent event) { lastDamageCause = event; }
	public boolean hasPotionEffect(PotionEffectType type) { return effects.containsKey(type); }

	public boolean addPotionEffect(PotionEffect effect) {
		effects.put(effect.getType(), effect);
		return true;
	}

	/** What the entity drops when it dies, before the death event's listeners change it. */
	public void setDrops(ItemStack... items) { drops = new ArrayList<>(Arrays.asList(items)); }

	/**
	 * At 0 health the entity dies: the death event goes to the listeners, then what its list holds
	 * drops and its experience is left as an orb.
	 */
	public void damage(double amount) {
		if (isDead()) return;
		health = Math.max(0, health - amount);
		if (health > 0) return;
		EntityDeathEvent event = new EntityDeathEvent(this, new ArrayList<>(drops), 0);
		Bukkit.getPluginManager().callEvent(event);
		for (ItemStack drop : event.getDrops()) getWorld().dropItemNaturally(getLocation(), drop);
		if (event.getDroppedExp() > 0) {
			((ExperienceOrb) getWorld().spawnEntity(getLocation(), EntityType.EXPERIENCE_ORB)).setExperience(event.getDroppedExp());
		}
		remove();
	}
}
