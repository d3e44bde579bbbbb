/*
 * Calls CyDamageHelper directly, with no plug-in or dispenser, to check the damage enchanted
 * weapons deal and how much of it armour takes off. Mobs come from mob(), each at its own spot in
 * one world, and weapons from item(), which adds one enchantment at any level.
 */
package me.velbenix.helpers;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.potion.PotionEffectType;
import org.junit.jupiter.api.Test;

class CyDamageHelperTest {
	World world = new World();
	/**
	 * The point the hits come from, half a block above the floor of the first block.
	 */
	Location source = new Location(world, 0.5, 64.5, 0.5);
	int spawned = 0;

	/** Each mob stands apart, so that no hit reaches another. */
	LivingEntity mob(EntityType type) {
		// x runs 1.5, 11.5, 21.5 and so on as spawned counts up.
		return (LivingEntity) world.spawnEntity(new Location(world, 1.5 + 10 * spawned++, 64, 0.5), type);
	}

	ItemStack item(Material material, Enchantment enchantment, int level) {
		ItemStack item = new ItemStack(material);
		// The unsafe call lets any level go onto any item.
		item.addUnsafeEnchantment(enchantment, level);
		return item;
	}

	@Test
	void smiteAndBaneOfArthropodsHitOnlyTheirMobs() {
		ItemStack smite = item(Material.WOODEN_SWORD, Enchantment.DAMAGE_UNDEAD, 2);
		LivingEntity skeleton = mob(EntityType.SKELETON);
		LivingEntity cow = mob(EntityType.COW);
		// Smite II adds 2 × 2.5 = 5 to the wooden sword's 4 against undead, and nothing against
		// the cow.
		CyDamageHelper.damageEntityWithItem(skeleton, smite, source, 0);
		CyDamageHelper.damageEntityWithItem(cow, smite, source, 0);
		assertEquals(20 - 9, skeleton.getHealth(), 1e-9);
		assertEquals(20 - 4, cow.getHealth(), 1e-9);

		LivingEntity spider = mob(EntityType.SPIDER);
		CyDamageHelper.damageEntityWithItem(spider, item(Material.WOODEN_SWORD, Enchantment.DAMAGE_ARTHROPODS, 1), source, 0);
		assertEquals(20 - 6.5, spider.getHealth(), 1e-9);
		assertTrue(spider.hasPotionEffect(PotionEffectType.SLOW));
		assertFalse(cow.hasPotionEffect(PotionEffectType.SLOW));
	}

	@Test
	void armourToughnessAndProtectionCutDamageAndWearTheArmour() {
		ItemStack chestplate = item(Material.DIAMOND_CHESTPLATE, Enchantment.PROTECTION_ENVIRONMENTAL, 4);
		double damage = CyDamageHelper.getDamageAfterArmor(mob(EntityType.COW), 10, new ItemStack[] {chestplate},
				DamageCause.ENTITY_ATTACK, true);
		// 8 points less 10/(2/4+2) keep 1 - 4/25; protection IV keeps 1 - 4/25
		assertEquals(10 * (1 - 4 / 25.0) * (1 - 4 / 25.0), damage, 1e-9);
		// With the last argument true, the armour piece takes one point of wear.
		assertEquals(1, ((Damageable) chestplate.getItemMeta()).getDamage());

		// Feather falling counts 3 EPF a level, fire protection 2
		ItemStack[] boots = {item(Material.DIAMOND_BOOTS, Enchantment.PROTECTION_FALL, 2)};
		boots[0].addUnsafeEnchantment(Enchantment.PROTECTION_FIRE, 2);
		// An ordinary attack counts neither enchantment, so only the armour acts: 3 points less
		// 10/2.5 falls below 3/5, so 0.6/25 is taken off, leaving 10 × 0.976 = 9.76.
		double unprotected = CyDamageHelper.getDamageAfterArmor(mob(EntityType.COW), 10, boots, DamageCause.ENTITY_ATTACK, false);
		assertEquals(unprotected * (1 - 6 / 25.0), CyDamageHelper.getDamageAfterArmor(mob(EntityType.COW), 10, boots, DamageCause.FALL, false), 1e-9);
		assertEquals(unprotected * (1 - 4 / 25.0), CyDamageHelper.getDamageAfterArmor(mob(EntityType.COW), 10, boots, DamageCause.FIRE, false), 1e-9);
	}
}
