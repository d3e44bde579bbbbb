package me.velbenix.helpers;

import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;

/*
 * Values the game itself uses at 1.13: attack damage, the mobs that smite and bane of
 * arthropods affect, and the armour that mobs and armour items give.
 */
public class CyVanillaValueHelper {
	
	/**
	 * Attack damage of a held item. Anything that is not a sword, axe, pickaxe, shovel or hoe hits
	 * like a bare hand, for 1.
	 */
	public static double getBaseDamage(Material mat) {
		switch (mat) {
		case WOODEN_SWORD: case GOLDEN_SWORD: return 4;
		case STONE_SWORD: return 5;
		case IRON_SWORD: return 6;
		case DIAMOND_SWORD: return 7;
		case WOODEN_AXE: case GOLDEN_AXE: return 7;
		case STONE_AXE: case IRON_AXE: case DIAMOND_AXE: return 9;
		case WOODEN_PICKAXE: case GOLDEN_PICKAXE: return 2;
		case STONE_PICKAXE: return 3;
		case IRON_PICKAXE: return 4;
		case DIAMOND_PICKAXE: return 5;
		case WOODEN_SHOVEL: case GOLDEN_SHOVEL: return 2.5;
		case STONE_SHOVEL: return 3.5;
		case IRON_SHOVEL: return 4.5;
		case DIAMOND_SHOVEL: return 5.5;
		default: return 1;
		}
	}
	
	public static boolean isEntityTypeUndead(EntityType etype) {
		switch (etype) {
		case ZOMBIE: case ZOMBIE_VILLAGER: case HUSK: case DROWNED: case PIG_ZOMBIE:
		case SKELETON: case STRAY: case WITHER_SKELETON: case WITHER:
		case SKELETON_HORSE: case ZOMBIE_HORSE: case PHANTOM:
			return true;
		default:
			return false;
		}
	}
	
	public static boolean isEntityTypeArthropod(EntityType etype) {
		switch (etype) {
		case SPIDER: case CAVE_SPIDER: case SILVERFISH: case ENDERMITE:
			return true;
		default:
			return false;
		}
	}
	
	/**
	 * The armour a mob has without wearing anything.
	 */
	public static double getEntityArmorPoints(LivingEntity le) {
		switch (le.getType()) {
		case ZOMBIE: case ZOMBIE_VILLAGER: case HUSK: case DROWNED: case PIG_ZOMBIE:
			return 2;
		case WITHER:
			return 4;
		default:
			return 0;
		}
	}
	
	public static double getArmorPoints(Material mat) {
		switch (mat) {
		case LEATHER_HELMET: case LEATHER_BOOTS: case GOLDEN_BOOTS: case CHAINMAIL_BOOTS: return 1;
		case TURTLE_HELMET: case GOLDEN_HELMET: case CHAINMAIL_HELMET: case IRON_HELMET:
		case LEATHER_LEGGINGS: case IRON_BOOTS: return 2;
		case LEATHER_CHESTPLATE: case GOLDEN_LEGGINGS: case DIAMOND_HELMET: case DIAMOND_BOOTS: return 3;
		case CHAINMAIL_LEGGINGS: return 4;
		case GOLDEN_CHESTPLATE: case CHAINMAIL_CHESTPLATE: case IRON_LEGGINGS: return 5;
		case IRON_CHESTPLATE: case DIAMOND_LEGGINGS: return 6;
		case DIAMOND_CHESTPLATE: return 8;
		default: return 0;
		}
	}
	
	/**
	 * Only diamond armour has toughness at 1.13, 2 for each piece.
	 */
	public static double getArmorToughness(Material mat) {
		switch (mat) {
		case DIAMOND_HELMET: case DIAMOND_CHESTPLATE: case DIAMOND_LEGGINGS: case DIAMOND_BOOTS: return 2;
		default: return 0;
		}
	}
}
