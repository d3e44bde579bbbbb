/*
 * Bukkit plugin that replaces vanilla dispenser behaviour depending on the dispensed item and
 * per-feature Config toggles: shearing sheep and mooshrooms, bucketing fish, saddling mounts,
 * milking, filling bowls, striking living entities with swords, mining with pickaxes and placing
 * solid blocks. onEnable must run first, since it loads Config, builds the editor, sets the logger
 * and registers both listeners. Sword strikes record the struck entity's UUID together with the
 * sword in a map for the duration of the damage call, so onEntityDeath can recognise deaths raised
 * during that call and apply the sword's enchantments to the drops.
 */
package me.velbenix.betterdispensers;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;
import java.util.UUID;
import java.util.logging.Logger;

import me.velbenix.helpers.CyDamageHelper;
import me.velbenix.helpers.CyDropHelper;
import me.velbenix.helpers.CyMaterialHelper;
import me.velbenix.helpers.CyMaterialHelper.SuperMaterial;
import me.velbenix.helpers.CyTypeConversionHelper;

import org.bukkit.Bukkit;
import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.data.Directional;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Donkey;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Mule;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{

public static Random random = new Random();

/**
 * Maps a struck entity's UUID to the sword hitting it; an entry exists only between the put and
 * the finally-block remove around the damage call, so deaths at any other time are ignored.
 */
private HashMap<UUID, ItemStack> entitiesKilledByDispenser = new HashMap<UUID, ItemStack>();


/**
 * Stays null until onEnable runs, so getInstance returns null before the plugin is enabled.
 */
private static Main instance = null;

public static Main getInstance() {
	return instance; }

/**
 * Assigned in onEnable; onDisable and the sword error path depend on that having happened.
 */
Logger logger = null;
String versionMessage = null;
ConfigEditor configEditor = null;

public void onEnable()
{
	
	instance = this;
	// Config is loaded before the editor is built and before listeners are registered, so handlers
	// never read unloaded settings.
	Config.loadConfig();
	configEditor = new ConfigEditor();
	this.versionMessage = "§5[§7Better§8Dispensers§5] §cRunning BetterDispensers §6" + this.getDescription().getVersion() + " §6by Brindlewood";
	Bukkit.getPluginManager().registerEvents(this, this);
	Bukkit.getPluginManager().registerEvents(configEditor, this);
    logger = Logger.getLogger("Minecraft");
    logger.info("BetterDispensers version " + this.getDescription().getVersion() + " by Brindlewood has been enabled.");
}

public void onDisable() {
    logger.info("BetterDispensers has been disabled.");
}


/**
 * Claims only the "betterdispensers" label; every sender gets the version line, but only players
 * holding betterdispensers.config also get the editor opened, and console senders never do.
 */
public boolean onCommand(CommandSender sender, Command command, String label, String[] args) 
{
	if(label.equalsIgnoreCase("betterdispensers"))
	{
		if(sender instanceof Player) {
			Player player = (Player) sender;
			player.sendMessage(this.versionMessage);
			if (player.hasPermission("betterdispensers.config")) {
				configEditor.openEditor(player);
			}
			
		} else {
			sender.sendMessage(this.versionMessage);
		}
		return true;
	}
	return false;
}


//On Dispense
@EventHandler(priority = EventPriority.LOWEST)
public void onDispense(BlockDispenseEvent event) {
	//Only work on dispensers, and ignore cancelled events
	if (event.getBlock().getType() == Material.DISPENSER && !event.isCancelled() && event.getItem() != null)
	{

		// Item type and its grouped super-material are computed once and reused by every branch
		// below; the target is the block the dispenser faces.
		Material material = event.getItem().getType();
		SuperMaterial superMaterial = CyMaterialHelper.get(material);
		// The cast to Directional holds because the block type was checked as DISPENSER above.
		BlockFace blockFace = ((Directional) event.getBlock().getBlockData()).getFacing();
		Location target = event.getBlock().getRelative(blockFace).getLocation();

		//Shearing Sheep and mooshrooms
		if (Config.isSheerSheep() && material == Material.SHEARS) {
			// Durability is applied only when something was actually sheared, while the event is
			// cancelled regardless, so shears are never ejected.
			boolean used = false;
			// No item will drop, even if sheep is already sheered
			event.setCancelled(true);
			for (Entity entity : target.getWorld().getNearbyEntities(target, 0.5, 0.5, 0.5)) {
				if (entity.getType() == EntityType.SHEEP) {
					Sheep sheep = (Sheep) entity;
					if (sheep.isSheared())
						continue;
					sheep.setSheared(true);
					// nextInt(2) yields 0 or 1, so each sheared sheep drops one or two wool of its
					// dye colour.
					sheep.getWorld().dropItemNaturally(
							sheep.getLocation(),
							new ItemStack(CyTypeConversionHelper
									.getWoolFromDyeColor(sheep.getColor()),
									CyDamageHelper.random.nextInt(2) + 1));
					used=true;
					// The break limits each dispense to one sheep or one mooshroom.
					break;
				}
				if (entity.getType() == EntityType.MUSHROOM_COW) {
					MushroomCow mooshroom = (MushroomCow) entity;
					// The mooshroom is swapped for a plain cow carrying the same health, then five
					// red mushrooms are dropped one at a time.
					Cow cow = (Cow) mooshroom.getWorld().spawnEntity(mooshroom.getLocation(), EntityType.COW);
					cow.setHealth(mooshroom.getHealth());
					
					mooshroom.remove();
					for (int i = 0; i < 5; i++) {
						cow.getWorld().dropItemNaturally(cow.getLocation(), new ItemStack(Material.RED_MUSHROOM));
					}
					used=true;
					break;
				}
			}
			if(used)DispenserActions.applyDurability(event);
		}

		//Catch Fish
		if (Config.isCatchFish() && material == Material.WATER_BUCKET) {
			// A one-block box is searched here instead of the half-block box the other branches
			// use.
			for (Entity entity : target.getWorld().getNearbyEntities(target, 1, 1, 1)) {
				// Dead entities are skipped so a fish already marked for removal cannot be
				// bucketed.
				if (entity.isDead()) continue;
				// Each fish branch cancels the event, removes the fish, swaps the water bucket for
				// the matching fish bucket and returns, so no later branch runs.
				if (entity.getType() == EntityType.COD) {
					event.setCancelled(true);
					entity.remove();
					DispenserActions.replaceItem(event,
							new ItemStack(Material.COD_BUCKET));
					return;
				}
				if (entity.getType() == EntityType.PUFFERFISH) {
					event.setCancelled(true);
					entity.remove();
					DispenserActions.replaceItem(event,
							new ItemStack(Material.PUFFERFISH_BUCKET));
					return;
				}
				if (entity.getType() == EntityType.TROPICAL_FISH) {
					event.setCancelled(true);
					entity.remove();
					DispenserActions.replaceItem(event,
							new ItemStack(Material.TROPICAL_FISH_BUCKET));
					return;
				}
				if (entity.getType() == EntityType.SALMON) {
					event.setCancelled(true);
					entity.remove();
					DispenserActions.replaceItem(event,
							new ItemStack(Material.SALMON_BUCKET));
					return;
				}
				
			}
		}

		//Equiping Saddle
		if (Config.isEquipSaddle() && material == Material.SADDLE) {
			// There is no break, so every eligible mount in the box is saddled and each one
			// removes a saddle from the dispenser.
			for (Entity entity : target.getWorld().getNearbyEntities(target, 0.5, 0.5, 0.5)) {
				if (entity.getType() == EntityType.HORSE) {
					Horse horse = (Horse) entity;
					// Horses, donkeys and mules need to be tamed with an empty saddle slot; pigs
					// below only need to lack a saddle.
					if(horse.isTamed() && horse.getInventory().getSaddle() == null) {
						event.setCancelled(true);
						horse.getInventory().setSaddle(event.getItem());
						DispenserActions.removeOneItem(event);
					}
				}
				if (entity.getType() == EntityType.DONKEY) {
					Donkey donkey = (Donkey) entity;
					if(donkey.isTamed() && donkey.getInventory().getSaddle() == null) {
						event.setCancelled(true);
						donkey.getInventory().setSaddle(event.getItem());
						DispenserActions.removeOneItem(event);
					}
				}
				if (entity.getType() == EntityType.MULE) {
					Mule mule = (Mule) entity;
					if(mule.isTamed() && mule.getInventory().getSaddle() == null) {
						event.setCancelled(true);
						mule.getInventory().setSaddle(event.getItem());
						DispenserActions.removeOneItem(event);
					}
				}
				if (entity.getType() == EntityType.PIG) {
					Pig pig = (Pig) entity;
					if(!pig.hasSaddle()) {
						event.setCancelled(true);
						DispenserActions.removeOneItem(event);
						pig.setSaddle(true);
					}
				}
			}
		}

		//Milking Cows
		if (Config.isMilkCowsAndMooshrooms() && material == Material.BUCKET) {
			// Mooshrooms count as cows here; with no break, two animals in the box consume two
			// buckets and add two milk buckets.
			for (Entity entity : target.getWorld().getNearbyEntities(target, 0.5, 0.5, 0.5)) {
				if (entity.getType() == EntityType.COW || entity.getType() == EntityType.MUSHROOM_COW) {
					event.setCancelled(true);
					DispenserActions.removeOneItem(event);
					DispenserActions
							.addItem(event, new ItemStack(Material.MILK_BUCKET));
				}
			}
		}


		//Filling a bowl for mushroom cows
		if (Config.isFillBowl() && material == Material.BOWL)
		{
			// Like milking, each mooshroom in the box trades one bowl for one stew.
			for (Entity entity : target.getWorld().getNearbyEntities(target, 0.5, 0.5, 0.5))
			{
				if (entity.getType() == EntityType.MUSHROOM_COW) {
					event.setCancelled(true);
					DispenserActions.removeOneItem(event);
					DispenserActions.addItem(event, new ItemStack(Material.MUSHROOM_STEW));
				}
			}
		}


		//Wielding Swords


		if (Config.isAllowEntityDamage() && superMaterial == SuperMaterial.SWORD)
		{
			// Cancelled even when no entity is found, so the sword is never ejected.
			event.setCancelled(true);
			for (Entity entity : target.getWorld().getNearbyEntities(target, 0.5, 0.5, 0.5))
			{
				if(entity instanceof LivingEntity)
				{
					LivingEntity le = (LivingEntity) entity;

					// Recorded before damaging so a death during the call can be matched; the
					// finally block clears the entry even when damage throws.
					entitiesKilledByDispenser.put(le.getUniqueId(), event.getItem());
					try {
						// Damage originates at the dispenser block's centre, offset by 0.5 on each
						// axis, with amount 1.
						CyDamageHelper.damageEntityWithItem(le, event.getItem(), event.getBlock().getLocation().add(0.5, 0.5, 0.5),1);
						// Sitting after the damage call inside the try, durability is not charged
						// when damaging fails.
						DispenserActions.applyDurability(event);
					} catch (Exception ex) {
						logger.warning("There has been an error damaging entity by dispenser at " + event.getBlock().getX() + " " + event.getBlock().getY() + " " +  event.getBlock().getZ());
					}
					finally {
						entitiesKilledByDispenser.remove(le.getUniqueId());
					}
				}
			}

		}


		//Breaking blocks

		if (Config.isAllowBlockBreak() && superMaterial == SuperMaterial.PICKAXE)
		{
			// Cancelled up front, so the pickaxe stays in the dispenser even when nothing is
			// mined.
			event.setCancelled(true);
			Block targetBlock = DispenserActions.getBlockInFront(event.getBlock());

			Location dropLocation = targetBlock.getLocation();
			// Air leaves the pickaxe untouched and charges no durability.
			if (targetBlock != null && targetBlock.getType() != Material.AIR) {
				Material mat = targetBlock.getType();
				SuperMaterial smat = CyMaterialHelper.get(mat);

				// Bedrock ends handling without breaking anything or wearing the pickaxe.
				if (mat == Material.BEDROCK)
					return;
								
				// Shulker boxes use a dedicated item builder and return before the regular drop
				// path.
				if (smat == SuperMaterial.SHULKER_BOX) {
					ItemStack droppedShulkerBox = CyDropHelper.getShulkerBoxItem(targetBlock);

					targetBlock.getWorld().playEffect(
							targetBlock.getLocation(), Effect.STEP_SOUND,
							targetBlock.getType());
					targetBlock.setType(Material.AIR);
					targetBlock.getWorld().dropItemNaturally(dropLocation,
							droppedShulkerBox);
					
					DispenserActions.applyDurability(event);
					return;
				}
				
				// getEnchantmentLevel returns 0 for a missing enchantment, so an unenchanted
				// pickaxe passes fortune 0 and silk touch false.
				int fortuneLevel = event.getItem().getEnchantmentLevel(Enchantment.LOOT_BONUS_BLOCKS);

				Collection<ItemStack> drops = CyDropHelper.getDrops(targetBlock, fortuneLevel, (event.getItem().getEnchantmentLevel(Enchantment.SILK_TOUCH)>0));

				// The effect and the drops both use the block type, so both are taken before the
				// block is set to air.
				targetBlock.getWorld().playEffect(
						targetBlock.getLocation(), Effect.STEP_SOUND,
						targetBlock.getType());
				targetBlock.setType(Material.AIR);
				for (ItemStack drop : drops) {
					targetBlock.getWorld().dropItemNaturally(dropLocation,
							drop);
				}
				DispenserActions.applyDurability(event);
			}
		}

		//Placing Non-Shulker Blocks
		
		if(Config.isAllowBlockPlace() && material.isSolid() && superMaterial != SuperMaterial.SHULKER_BOX)
		{
			// A solid block is placed only into air; otherwise the event stays cancelled and the
			// item remains in the dispenser.
			event.setCancelled(true);
			Block targetBlock = DispenserActions.getBlockInFront(event.getBlock());

			if (targetBlock.getType() == Material.AIR) {
				targetBlock.setType(material);
				DispenserActions.removeOneItem(event);
			}
		}
	}
}




@EventHandler
public void onEntityDeath(EntityDeathEvent e)
{
	// Only deaths raised while the matching sword strike is in progress are found in the map.
	if(entitiesKilledByDispenser.containsKey(e.getEntity().getUniqueId()))
	{
		ItemStack killerItem = entitiesKilledByDispenser.get(e.getEntity().getUniqueId());
		LivingEntity le = e.getEntity();
		// Fire aspect and looting from the recorded sword are passed along with the event's own
		// drop list.
		boolean hasFireAspect =  killerItem.getEnchantmentLevel(Enchantment.FIRE_ASPECT) > 0;
		int lootingLevel = killerItem.getEnchantmentLevel(Enchantment.LOOT_BONUS_MOBS);
		CyDropHelper.applyDropEffect(le,  e.getDrops(), lootingLevel, hasFireAspect, Config.isDropPlayerKillItems());
		// When enabled, the vanilla XP is replaced by the helper's player-kill experience amount.
		if(Config.isDropXP()) {
			e.setDroppedExp(CyDropHelper.getExperienceToDropOnPlayerKill(le));
		}
	}
}






}
