/*
 * Recomputes melee damage from an item's material and enchantments, then applies sweep hits, armor
 * and protection reductions, knockback and fire to living entities, wearing items down as it goes.
 * damageEntityWithItem is the main path: it builds raw damage, may sweep nearby entities, runs the
 * damage through getDamageAfterArmor (which calls addDurability on each armor piece) and then
 * damages the target. One shared static Random drives the Unbreaking rolls and the slowness
 * length.
 */
package me.velbenix.helpers;

import java.util.ArrayList;
import java.util.Random;
import java.util.UUID;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;
import org.bukkit.util.Vector;

public class CyDamageHelper implements Listener {
	public static Random random = new Random();
	
	/**
	 * Rolls once per point of wear when Unbreaking is present: armor takes each point with chance
	 * 0.6+0.4/(level+1), other items with 1/(level+1), so Unbreaking III on a sword takes each
	 * point with chance 0.25. Items whose meta is not Damageable are returned unchanged, and the
	 * given stack itself is modified.
	 */
	public static ItemStack addDurability(ItemStack is, int amount) {
		ItemMeta im = is.getItemMeta();
		if (im != null && im instanceof Damageable) {
			Material mat = is.getType();
			double unbreakingLevel = is.getEnchantmentLevel(Enchantment.DURABILITY);
			double probability;
			if (CyMaterialHelper.get(mat).getUmbrellaMaterial() == CyMaterialHelper.UmbrellaMaterial.ARMOR)
				probability = 0.6 + 0.4 / (unbreakingLevel + 1);
			else
				probability = 1 / (unbreakingLevel + 1);
			int endamount = 0;
			// Without Unbreaking every point lands and no random rolls are made.
			if (unbreakingLevel > 0) {
				for (int i = 0; i < amount; i++) {
					endamount += random.nextFloat() <= probability ? 1 : 0;
				}
			}
			else
				endamount = amount;
			Damageable dmgMeta = (Damageable)im;
			// Damageable counts used durability, so adding to it wears the item further.
			dmgMeta.setDamage(dmgMeta.getDamage() + endamount);
			is.setItemMeta((ItemMeta)dmgMeta);
			return is;
		}
		return is;
	}
	
	public static void damageEntityWithItem(LivingEntity le, ItemStack is, Location damageSourceLocation, double rechargeMeter) {
		Material mat = is.getType();
		EntityType etype = le.getType();
		double damage = CyVanillaValueHelper.getBaseDamage(mat);
		int sharpnessLevel = is.getEnchantmentLevel(Enchantment.DAMAGE_ALL);
		// Sharpness adds 1 plus half a point for each level past the first, so level 5 adds 1 + 2
		// = 3.
		if (sharpnessLevel > 0) {
			damage += 1;
			damage += (sharpnessLevel - 1) / 2.0;
		}
		if (CyVanillaValueHelper.isEntityTypeUndead(etype)) {
			damage += 2.5 * is.getEnchantmentLevel(Enchantment.DAMAGE_UNDEAD);
		}
		if (CyVanillaValueHelper.isEntityTypeArthropod(etype)) {
			int baneOfArthropodsLevel = is.getEnchantmentLevel(Enchantment.DAMAGE_ARTHROPODS);
			damage += 2.5 * baneOfArthropodsLevel;
			double slownessDurationSpan = 0.5 * baneOfArthropodsLevel;
			// Duration is 20 ticks plus a random share of up to 10 ticks per Bane level; amplifier
			// 3 gives slowness level IV.
			le.addPotionEffect(new PotionEffect(PotionEffectType.SLOW, (int)(20 * (1 + random.nextDouble() * slownessDurationSpan)), 3));
		}
		
		// Knockback II gives a multiplier of 2, which getKnockBack then scales by 0.3.
		double knockBack = 1 + is.getEnchantmentLevel(Enchantment.KNOCKBACK) / 2.0;
		// Each Fire Aspect level gives 80 ticks; with no enchantment this is 0, and that value is
		// still set on the target.
		int fireTicks = 80 * is.getEnchantmentLevel(Enchantment.FIRE_ASPECT);

		// Sweeping needs one of these swords and a recharge of at least 0.848. Sweep damage is 1 +
		// damage*level/(level+1), so 7 damage with Sweeping Edge III gives 1 + 5.25 = 6.25.
		// Victims must be in the small box around the target and within 4 blocks of the source.
		if (rechargeMeter >= 0.848 && (
				mat == Material.WOODEN_SWORD || 
				mat == Material.STONE_SWORD || 
				mat == Material.IRON_SWORD || 
				mat == Material.GOLDEN_SWORD || 
				mat == Material.DIAMOND_SWORD )) {
			int sweepingEdgeLevel = is.getEnchantmentLevel(Enchantment.SWEEPING_EDGE);
			double sweepingEdgeDamage = 1 + damage * (sweepingEdgeLevel / (double)(sweepingEdgeLevel + 1));
			double sweepingKnockback = knockBack * 0.8;
			for (Entity sweepAttackVictim : le.getNearbyEntities(1.0, 0.25, 1.0)) {
				if (sweepAttackVictim instanceof LivingEntity && 
						sweepAttackVictim.getLocation().distance(damageSourceLocation) <= 4.0) {
					((LivingEntity)sweepAttackVictim).damage(sweepingEdgeDamage);
					sweepAttackVictim.setVelocity(getKnockBack(sweepAttackVictim.getLocation(), damageSourceLocation, sweepingKnockback));
				}
			}
		}
		// Armor wear is applied here, before the target's velocity and damage are set.
		double semifinaldamage = getDamageAfterArmor(le, damage, le.getEquipment().getArmorContents(), DamageCause.ENTITY_ATTACK, true);
		le.setVelocity(getKnockBack(le.getLocation(), damageSourceLocation, knockBack));
		le.damage(semifinaldamage);
		le.setFireTicks(fireTicks);
		// Records the raw damage from before armor, under the CUSTOM cause.
		le.setLastDamageCause(new EntityDamageEvent(le, DamageCause.CUSTOM, damage));
	}
	
	public static Vector getKnockBack(Location victim, Location source, double multiplier) {
		// Points from source to victim in the horizontal plane, with a fixed upward push of 0.3
		// replacing the vertical part.
		Vector kbvec = victim.toVector().subtract(source.toVector()).normalize().multiply(multiplier * 0.3);
		kbvec.setY(0.3);
		return kbvec;
	}
	
	public ArrayList<UUID> dispenserAttackedEntities;
	
	public CyDamageHelper() {
		this.dispenserAttackedEntities = new ArrayList<>();
	}
	
	/**
	 * The entity's own armor points are the starting total; each non-null piece adds points,
	 * toughness and protection levels. The special protections count only for a matching cause:
	 * projectile and fire at 2 per level, fall at 3, explosions at 2.
	 */
	public static double getDamageAfterArmor(
			LivingEntity le, 
			double atk_damage, 
			ItemStack[] armorItems, 
			DamageCause cause,
			boolean applyDamageToArmor) {
		double armorPoints = CyVanillaValueHelper.getEntityArmorPoints(le);
		double armorToughness = 0.0;
		double epf = 0.0;
		for (ItemStack is : armorItems) {
			if (is != null) {
				armorPoints += CyVanillaValueHelper.getArmorPoints(is.getType());
				armorToughness += CyVanillaValueHelper.getArmorToughness(is.getType());
				epf += is.getEnchantmentLevel(Enchantment.PROTECTION_ENVIRONMENTAL);
				if (cause == DamageCause.PROJECTILE) epf += 2 * is.getEnchantmentLevel(Enchantment.PROTECTION_PROJECTILE);
				if (cause == DamageCause.FALL) epf += 3 * is.getEnchantmentLevel(Enchantment.PROTECTION_FALL);
				if (cause == DamageCause.FIRE || cause == DamageCause.FIRE_TICK) 
					epf += 2 * is.getEnchantmentLevel(Enchantment.PROTECTION_FIRE);
				if (cause == DamageCause.BLOCK_EXPLOSION || cause == DamageCause.ENTITY_EXPLOSION) 
					epf += 2 * is.getEnchantmentLevel(Enchantment.PROTECTION_EXPLOSIONS);
			}
		}
		// Armor keeps min(20, max(points/5, points - damage/(toughness/4+2)))/25 of the cut, so
		// at most 80%. With 20 points and 8 toughness: max(4, 17.5) = 17.5, and 10 damage becomes
		// 10 * 7.5/25 = 3.
		double afterarmordamage = atk_damage * (
				1 - Math.min(20, Math.max(armorPoints / 5, armorPoints - (atk_damage/(armorToughness/4+2)))) / 25
		);
		// Each piece loses a quarter of the damage armor absorbed, rounded down, but never less
		// than 1; absorbing 7 gives 1.
		int armordurability = (int)Math.max(1, Math.floor((atk_damage - afterarmordamage) / 4));
		if (applyDamageToArmor) {
			for (ItemStack is : armorItems) {
				if (is != null) {
					addDurability(is, armordurability);
				}
			}
		}
		// Protection is capped at 20, so enchantments cut at most 80%; at 10 the damage keeps 1 -
		// 10/25 = 60%.
		epf = Math.min(20.0, epf);
		double finaldamage = afterarmordamage * (1 - epf / 25);
		return finaldamage;
	}
	
	public static double getDamageAfterArmor(
			LivingEntity le, 
			double atk_damage, 
			ItemStack helmet, ItemStack chestplate, ItemStack legs, ItemStack boots, 
			DamageCause cause,
			boolean applyDamageToArmor) {
		// Null slots pass through and are skipped by the array version.
		return getDamageAfterArmor(le, atk_damage, new ItemStack[] {helmet, chestplate, legs, boots}, cause, applyDamageToArmor);
	}
	
	/**
	 * Drops one single-item stack per unit so each scatters on its own; an amount of 0 or less
	 * drops nothing.
	 */
	public static void spawnDrop(Material mat, int amount, Location loc) {
		for (int i = 0; i < amount; i++) {
			loc.getWorld().dropItemNaturally(loc, new ItemStack(mat, 1));
		}
	}
}
