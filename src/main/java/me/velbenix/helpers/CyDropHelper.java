package me.velbenix.helpers;

import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.LivingEntity;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;

public class CyDropHelper {
	public static Random random = new Random();
	
	/**
	 * The ores of CyMaterialHelper's ORE group that drop a resource instead of themselves. Iron and
	 * gold ore are left out, as they drop the ore block.
	 */
	private static HashMap<Material, Material> oreResources = new HashMap<>();
	/**
	 * Raw meat and fish, and what fire aspect cooks them into.
	 */
	private static HashMap<Material, Material> cooked = new HashMap<>();
	
	static {
		oreResources.put(Material.COAL_ORE, Material.COAL);
		oreResources.put(Material.DIAMOND_ORE, Material.DIAMOND);
		oreResources.put(Material.EMERALD_ORE, Material.EMERALD);
		oreResources.put(Material.NETHER_QUARTZ_ORE, Material.QUARTZ);
		oreResources.put(Material.REDSTONE_ORE, Material.REDSTONE);
		cooked.put(Material.BEEF, Material.COOKED_BEEF);
		cooked.put(Material.PORKCHOP, Material.COOKED_PORKCHOP);
		cooked.put(Material.CHICKEN, Material.COOKED_CHICKEN);
		cooked.put(Material.MUTTON, Material.COOKED_MUTTON);
		cooked.put(Material.RABBIT, Material.COOKED_RABBIT);
		cooked.put(Material.COD, Material.COOKED_COD);
		cooked.put(Material.SALMON, Material.COOKED_SALMON);
	}
	
	/**
	 * Silk touch drops the block itself. A resource ore drops its resource: redstone 4-5 plus 0 to
	 * fortune, the others one, multiplied by 1 to fortune+1 as the game does. Every other block
	 * drops what it drops when broken.
	 */
	public static Collection<ItemStack> getDrops(Block block, int fortuneLevel, boolean silkTouch) {
		Material mat = block.getType();
		if (silkTouch) return Collections.singletonList(new ItemStack(mat));
		Material resource = oreResources.get(mat);
		if (resource == null) return block.getDrops();
		int amount;
		if (mat == Material.REDSTONE_ORE)
			amount = 4 + random.nextInt(2) + random.nextInt(fortuneLevel + 1);
		else
			amount = Math.max(1, random.nextInt(fortuneLevel + 2));
		return Collections.singletonList(new ItemStack(resource, amount));
	}
	
	/**
	 * The box as an item of its colour that carries the placed box's inventory.
	 */
	public static ItemStack getShulkerBoxItem(Block block) {
		ItemStack shulkerBox = new ItemStack(block.getType());
		BlockStateMeta meta = (BlockStateMeta) shulkerBox.getItemMeta();
		meta.setBlockState(block.getState());
		shulkerBox.setItemMeta(meta);
		return shulkerBox;
	}
	
	/**
	 * Changes the death drops in place. Looting adds 0 to lootingLevel to each drop, fire aspect
	 * cooks raw meat and fish, and the player-kill drops are added: 0-1 blaze rods from a blaze,
	 * and from zombies a 2.5% chance (1% more per looting level) of an iron ingot, carrot or potato.
	 */
	public static void applyDropEffect(LivingEntity le, List<ItemStack> drops, int lootingLevel, boolean hasFireAspect, boolean dropPlayerKillItems) {
		for (ItemStack drop : drops) {
			drop.setAmount(drop.getAmount() + random.nextInt(lootingLevel + 1));
		}
		if (dropPlayerKillItems) {
			EntityType etype = le.getType();
			if (etype == EntityType.BLAZE) {
				int rods = random.nextInt(2) + random.nextInt(lootingLevel + 1);
				if (rods > 0) drops.add(new ItemStack(Material.BLAZE_ROD, rods));
			}
			if ((etype == EntityType.ZOMBIE || etype == EntityType.ZOMBIE_VILLAGER || etype == EntityType.HUSK)
					&& random.nextDouble() < 0.025 + 0.01 * lootingLevel) {
				Material[] rareDrops = {Material.IRON_INGOT, Material.CARROT, Material.POTATO};
				drops.add(new ItemStack(rareDrops[random.nextInt(rareDrops.length)]));
			}
		}
		if (hasFireAspect) {
			for (int i = 0; i < drops.size(); i++) {
				Material cookedMaterial = cooked.get(drops.get(i).getType());
				if (cookedMaterial != null)
					drops.set(i, new ItemStack(cookedMaterial, drops.get(i).getAmount()));
			}
		}
	}
	
	/**
	 * The experience a player's kill gives: 1-3 for animals and fish, 10 for blazes, guardians and
	 * evokers, 50 for the wither, 3 for endermites, none for villagers, golems and bats, and 5 for
	 * the other monsters.
	 */
	public static int getExperienceToDropOnPlayerKill(LivingEntity le) {
		switch (le.getType()) {
		case COW: case MUSHROOM_COW: case PIG: case SHEEP: case CHICKEN: case RABBIT: case HORSE:
		case DONKEY: case MULE: case LLAMA: case WOLF: case OCELOT: case PARROT: case POLAR_BEAR:
		case TURTLE: case SQUID: case DOLPHIN: case COD: case SALMON: case PUFFERFISH: case TROPICAL_FISH:
			return 1 + random.nextInt(3);
		case BLAZE: case GUARDIAN: case ELDER_GUARDIAN: case EVOKER:
			return 10;
		case WITHER:
			return 50;
		case ENDERMITE:
			return 3;
		case VILLAGER: case IRON_GOLEM: case SNOWMAN: case BAT:
			return 0;
		default:
			return 5;
		}
	}
}
