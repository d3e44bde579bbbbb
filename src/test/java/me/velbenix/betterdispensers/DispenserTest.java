/*
 * Drives the plug-in through ServerTest's dispenser, one dispensed item per case, and checks what
 * shears, buckets, saddles, bowls, swords, pickaxes and blocks do to the block or mob in front.
 * Each case fills the dispenser with dispenser(), places or spawns its target in front and calls
 * dispense(). It then reads the world's dropped items, the mobs' state and the item's wear through
 * dropped() and wear(). Most cases also assert that the event is cancelled, and the case with
 * nothing in front asserts that it is not.
 */
package me.velbenix.betterdispensers;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.DyeColor;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.block.ShulkerBox;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Horse;
import org.bukkit.entity.Item;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.Sheep;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.BlockStateMeta;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;

class DispenserTest extends ServerTest {

	@Test
	void shearsShearSheepAndMooshrooms() {
		ItemStack shears = new ItemStack(Material.SHEARS);
		Inventory inventory = dispenser(shears);
		Sheep sheep = spawnInFront(EntityType.SHEEP);
		sheep.setColor(DyeColor.RED);
		assertTrue(dispense(shears).isCancelled());
		assertTrue(sheep.isSheared());
		// Either one or two red wool items must lie in the world; the colour follows from
		// setColor(RED).
		assertTrue(dropped(Material.RED_WOOL) == 1 || dropped(Material.RED_WOOL) == 2);
		// Shearing costs one point of durability, so the shears in slot 0 read a wear of 1.
		assertEquals(1, wear(inventory.getItem(0)));

		// The same sheep, now sheared, is still in front, and this dispense must leave the shears
		// unworn.
		dispense(shears);
		assertEquals(1, wear(inventory.getItem(0)), "a sheared sheep leaves the shears unworn");

		MushroomCow mooshroom = spawnInFront(EntityType.MUSHROOM_COW);
		// A health of 7 marks the mooshroom, so the cow that replaces it can be shown to carry
		// that health over.
		mooshroom.setHealth(7);
		dispense(shears);
		assertTrue(mooshroom.isDead());
		// The mooshroom is dead and a separate COW entity is looked up by type; get() throws if no
		// cow was spawned.
		LivingEntity cow = (LivingEntity) world.getEntities().stream().filter(e -> e.getType() == EntityType.COW).findFirst().get();
		assertEquals(7, cow.getHealth());
		// Five red mushrooms come out together with the cow.
		assertEquals(5, dropped(Material.RED_MUSHROOM));
		// Wear 2: one use on the first sheep and one on the mooshroom.
		assertEquals(2, wear(inventory.getItem(0)));
	}

	@Test
	void waterBucketCatchesOneFish() {
		Inventory inventory = dispenser(new ItemStack(Material.WATER_BUCKET));
		Entity cod = spawnInFront(EntityType.COD);
		Entity salmon = spawnInFront(EntityType.SALMON);
		// Both fish stand in front, but the test expects only the cod, spawned first, to be
		// caught.
		assertTrue(dispense(new ItemStack(Material.WATER_BUCKET)).isCancelled());
		assertTrue(cod.isDead());
		assertFalse(salmon.isDead());
		// The water bucket in slot 0 is replaced by the filled bucket, not added beside it.
		assertEquals(Material.COD_BUCKET, inventory.getItem(0).getType());
	}

	@Test
	void saddleGoesOnTamedHorsesAndPigs() {
		// Three saddles for three targets, so the count left over shows how many were used.
		Inventory inventory = dispenser(new ItemStack(Material.SADDLE), new ItemStack(Material.SADDLE), new ItemStack(Material.SADDLE));
		Horse wild = spawnInFront(EntityType.HORSE);
		Horse tamed = spawnInFront(EntityType.HORSE);
		tamed.setTamed(true);
		Pig pig = spawnInFront(EntityType.PIG);
		// One dispense deals with every mob in front: the wild horse is passed over, and the tamed
		// horse and the pig each take a saddle.
		dispense(new ItemStack(Material.SADDLE));
		assertNull(wild.getInventory().getSaddle());
		assertEquals(Material.SADDLE, tamed.getInventory().getSaddle().getType());
		assertTrue(pig.hasSaddle());
		// Saddles are counted across all slots, so the slot they are taken from doesn't matter; 3
		// - 2 = 1.
		int left = 0;
		for (ItemStack item : inventory.getContents()) if (item != null) left += item.getAmount();
		assertEquals(1, left);
	}

	@Test
	void bucketMilksCowAndDropsMilkWithoutRoom() {
		// Three buckets go in slot 0, and stone fills slots 2 to 8, so slot 1 is the only free
		// slot of the nine.
		Inventory inventory = dispenser(new ItemStack(Material.BUCKET, 3));
		for (int slot = 2; slot < 9; slot++) inventory.setItem(slot, new ItemStack(Material.STONE, 64));
		spawnInFront(EntityType.COW);
		assertTrue(dispense(new ItemStack(Material.BUCKET)).isCancelled());
		// The first milking takes one bucket (3 to 2) and puts the milk into free slot 1.
		assertEquals(2, inventory.getItem(0).getAmount());
		assertEquals(Material.MILK_BUCKET, inventory.getItem(1).getType());

		// Slot 1 now holds milk and no slot is free, so the second milk bucket has to be dropped.
		dispense(new ItemStack(Material.BUCKET));
		assertEquals(1, inventory.getItem(0).getAmount());
		assertEquals(1, dropped(Material.MILK_BUCKET));
		// The only item entity is the milk, and its location must fall inside the block in front,
		// not in the dispenser.
		Location at = world.getEntities().stream().filter(e -> e instanceof Item).findFirst().get().getLocation();
		assertEquals(front, at.getBlock());
	}

	@Test
	void bowlFillsWithStewFromMooshroom() {
		Inventory inventory = dispenser(new ItemStack(Material.BOWL));
		spawnInFront(EntityType.MUSHROOM_COW);
		assertTrue(dispense(new ItemStack(Material.BOWL)).isCancelled());
		// The single bowl becomes stew in the same slot.
		assertEquals(Material.MUSHROOM_STEW, inventory.getItem(0).getType());
	}

	@Test
	void swordHitsThroughArmourAndSweeps() {
		ItemStack sword = new ItemStack(Material.IRON_SWORD);
		// Sharpness II adds 1.5 to the iron sword's 6.
		sword.addUnsafeEnchantment(Enchantment.DAMAGE_ALL, 2);
		Inventory inventory = dispenser(sword);
		LivingEntity zombie = spawnInFront(EntityType.ZOMBIE);
		// Armour slots run boots, leggings, chestplate, helmet, so index 2 is the chestplate.
		zombie.getEquipment().setArmorContents(new ItemStack[] {null, null, new ItemStack(Material.IRON_CHESTPLATE), null});
		// The pig stands 0.8 blocks along z from the zombie at 1.5 64 0.5, close enough for the
		// sweep to catch it.
		LivingEntity neighbour = (LivingEntity) world.spawnEntity(new Location(world, 1.5, 64, 1.3), EntityType.PIG);
		// The sword deals 7.5; taking 4.25/25 = 0.17 off leaves 7.5 × 0.83 = 6.225.
		assertTrue(dispense(sword).isCancelled());
		// 6 for the iron sword and 1.5 for sharpness II; 8 armour points less 7.5/2 keep 1 - 4.25/25
		assertEquals(20 - 6.225, zombie.getHealth(), 1e-9);
		// The hit also wears the zombie's chestplate by one point.
		assertEquals(1, wear(zombie.getEquipment().getArmorContents()[2]));
		// The neighbour loses a flat 1 from the sweep, not the sword's full hit.
		assertEquals(19, neighbour.getHealth(), 1e-9);
		// One hit wears the sword by one, even though two mobs were struck.
		assertEquals(1, wear(inventory.getItem(0)));
	}

	@Test
	void swordKillDropsCookedMeatAndPlayerKillExperience() {
		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		sword.addUnsafeEnchantment(Enchantment.FIRE_ASPECT, 1);
		dispenser(sword);
		LivingEntity cow = spawnInFront(EntityType.COW);
		cow.setHealth(5);
		// The drops are set to two raw beef, so the cooked count can be checked exactly.
		cow.setDrops(new ItemStack(Material.BEEF, 2));
		// The diamond sword's 7 is more than the cow's 5 health, so one hit kills it.
		dispense(sword);
		assertTrue(cow.isDead());
		assertEquals(2, dropped(Material.COOKED_BEEF));
		assertEquals(0, dropped(Material.BEEF));
		// A cow is an animal, so the player-kill experience is 1 to 3.
		int experience = droppedExperience();
		assertTrue(experience >= 1 && experience <= 3);

		// Slot 25 of the editor is the drop_xp setting, and this click turns it off.
		toggle(25);
		LivingEntity second = spawnInFront(EntityType.COW);
		second.setHealth(5);
		dispense(sword);
		assertTrue(second.isDead());
		assertEquals(experience, droppedExperience(), "with drop_xp off the server's 0 stays");
	}

	@Test
	void pickaxeBreaksBlocksWithSilkTouchAndKeepsBedrockAndShulkerContents() {
		ItemStack pickaxe = new ItemStack(Material.IRON_PICKAXE);
		pickaxe.addUnsafeEnchantment(Enchantment.SILK_TOUCH, 1);
		Inventory inventory = dispenser(pickaxe);
		assertTrue(dispense(pickaxe).isCancelled());
		// Facing air, the event is still cancelled and the pickaxe stays in slot 0.
		assertEquals(pickaxe, inventory.getItem(0));
		assertEquals(0, wear(pickaxe), "facing air the pickaxe stays unworn");

		// Bedrock must still stand after the dispense.
		front.setType(Material.BEDROCK);
		dispense(pickaxe);
		assertEquals(Material.BEDROCK, front.getType());

		// With silk touch the ore drops itself as one block instead of a diamond.
		front.setType(Material.DIAMOND_ORE);
		dispense(pickaxe);
		assertEquals(Material.AIR, front.getType());
		assertEquals(1, dropped(Material.DIAMOND_ORE));
		assertEquals(1, wear(inventory.getItem(0)));

		// Five diamonds go into slot 3 of the placed box, so the dropped box item can be checked
		// for them.
		front.setType(Material.RED_SHULKER_BOX);
		((ShulkerBox) front.getState()).getInventory().setItem(3, new ItemStack(Material.DIAMOND, 5));
		dispense(pickaxe);
		assertEquals(Material.AIR, front.getType());
		// The dropped box is found by item type among all entities; get() throws if no such item
		// exists.
		Item box = (Item) world.getEntities().stream()
				.filter(e -> e instanceof Item && ((Item) e).getItemStack().getType() == Material.RED_SHULKER_BOX).findFirst().get();
		// The item's BlockStateMeta carries the box state, whose inventory must still hold the
		// diamonds.
		ShulkerBox state = (ShulkerBox) ((BlockStateMeta) box.getItemStack().getItemMeta()).getBlockState();
		assertEquals(5, state.getInventory().getItem(3).getAmount());

		// A golden pickaxe has 32 uses, so damage 31 leaves it one use from breaking.
		ItemStack worn = new ItemStack(Material.GOLDEN_PICKAXE);
		Damageable meta = (Damageable) worn.getItemMeta();
		meta.setDamage(31);
		worn.setItemMeta((ItemMeta) meta);
		inventory.setItem(0, worn);
		front.setType(Material.STONE);
		dispense(worn);
		assertNull(inventory.getItem(0), "the 32nd use breaks a golden pickaxe");
	}

	@Test
	void fortunePickaxeMultipliesOreDrops() {
		ItemStack pickaxe = new ItemStack(Material.DIAMOND_PICKAXE);
		// Fortune III makes a diamond ore give max(1, a random 0 to 4), that is 1 to 4 diamonds.
		pickaxe.addUnsafeEnchantment(Enchantment.LOOT_BONUS_BLOCKS, 3);
		dispenser(pickaxe);
		List<Integer> amounts = new ArrayList<>();
		// Each of the twenty breaks restores the ore and counts only the diamonds added since,
		// because dropped() sums the whole world.
		for (int i = 0; i < 20; i++) {
			front.setType(Material.DIAMOND_ORE);
			int before = dropped(Material.DIAMOND);
			dispense(pickaxe);
			amounts.add(dropped(Material.DIAMOND) - before);
		}
		assertTrue(amounts.stream().allMatch(amount -> amount >= 1 && amount <= 4), amounts.toString());
		// A break gives 1 with chance 2/5 (draws 0 and 1), so twenty ones in a row come up with
		// chance about 1.1 × 10^-8.
		assertTrue(amounts.stream().anyMatch(amount -> amount > 1), amounts.toString());
		// Without silk touch the ore block itself never drops.
		assertEquals(0, dropped(Material.DIAMOND_ORE));
	}

	@Test
	void solidBlockIsPlacedOnlyIntoAir() {
		Inventory inventory = dispenser(new ItemStack(Material.COBBLESTONE, 2));
		// The placed cobblestone comes from the stack, which goes from 2 to 1.
		assertTrue(dispense(new ItemStack(Material.COBBLESTONE)).isCancelled());
		assertEquals(Material.COBBLESTONE, front.getType());
		assertEquals(1, inventory.getItem(0).getAmount());

		// The front block is now cobblestone, not air, so nothing is placed and the stack stays at
		// 1.
		dispense(new ItemStack(Material.COBBLESTONE));
		assertEquals(1, inventory.getItem(0).getAmount());
	}

	@Test
	void nothingInFrontChangesNothing() {
		Inventory inventory = dispenser(new ItemStack(Material.BUCKET));
		// With no mob or block in front, the event is left uncancelled.
		assertFalse(dispense(new ItemStack(Material.BUCKET)).isCancelled());
		assertEquals(1, inventory.getItem(0).getAmount());
		// No item or experience orb was spawned either.
		assertTrue(world.getEntities().isEmpty());
	}
}
