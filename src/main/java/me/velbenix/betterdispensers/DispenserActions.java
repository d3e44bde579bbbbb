/*
 * Helpers that let a dispenser act on its surroundings and inventory during a BlockDispenseEvent.
 * They find the block the dispenser faces, throw an item out, and add, remove, replace or wear
 * down stacks in its nine slots. Each inventory change runs in a scheduler task that re-reads the
 * dispenser's state, so it acts after the event handler has returned. getSlot locates slots
 * holding the event's item and picks at random among matches. The same Random also sets throw
 * speed and decides durability loss.
 */
package me.velbenix.betterdispensers;

import java.util.Random;

import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.block.data.Directional;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Item;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.util.Vector;

public class DispenserActions {
	
	private static Random random = new Random();
	
	/**
	 * Returns the block one step along the dispenser's facing; for NORTH that is the block at z
	 * minus 1. Any other face gives null.
	 */
	public static Block getBlockInFront(Block b) {
		BlockFace blockFace = ((Directional)b.getBlockData()).getFacing();
		switch(blockFace) {
		case EAST:
			return b.getLocation().add(1, 0, 0).getBlock();
			
		case NORTH:
			return b.getLocation().add(0, 0, -1).getBlock();
			
		case SOUTH:
			return b.getLocation().add(0, 0, 1).getBlock();
			
		case WEST:
			return b.getLocation().add(-1, 0, 0).getBlock();
			
		case UP:
			return b.getLocation().add(0, 1, 0).getBlock();

		case DOWN:
			return b.getLocation().add(0, -1, 0).getBlock();
			
		default:
			break;
		}
		return null;
	}
	
	
	public static void dispense(BlockDispenseEvent event, ItemStack is) {
		// Speed lies between 0.2 and 0.3 and is applied along the facing axis. Sideways facings
		// keep the 0.2 upward lift. UP raises the lift to between about 0.4 and 0.5, and DOWN
		// lowers it to between about -0.1 and 0.
		double speed = random.nextDouble() * 0.1D + 0.2D;
		BlockFace blockFace = ((Directional)event.getBlock().getBlockData()).getFacing();
		
		double motX = 0.0D;
		double motZ = 0.0D;
		double motY = 0.2F;
		switch(blockFace) {
		case EAST:
			motX = speed;
			break;
			
		case NORTH:
			motZ = -speed;
			break;
			
		case SOUTH:
			motZ = speed;
			break;
			
		case WEST:
			motX = -speed;
			break;
			
		case UP:
			motY += speed;
			break;

		case DOWN:
			motY -= speed;
			break;
			
		default:
			break;
		}
		
		// A Gaussian spread with standard deviation 0.0075 on each axis keeps repeated throws from
		// following an identical path.
		motX += random.nextGaussian() * 0.0075F;
        motY += random.nextGaussian() * 0.0075F;
        motZ += random.nextGaussian() * 0.0075F;
        
        // Spawns the item at the horizontal centre of the block in front, 0.3 above its base.
        Item item = event.getBlock().getWorld().dropItem(getBlockInFront(event.getBlock()).getLocation().add(0.5, 0.3, 0.5), is);
        item.setVelocity(new Vector(motX, motY, motZ));
	}
	
	public static void addItem(BlockDispenseEvent event, ItemStack is) {
		// Deferred so that the scan sees the inventory after the dispense event has been handled.
		new BukkitRunnable() {

			@Override
			public void run() {
				Dispenser dispenser = (Dispenser)event.getBlock().getState();
				int bestSlot = -1;
				int currentamount = 0;
				// The first empty slot is remembered, but the loop keeps going. The first similar
				// stack below its maximum size wins and ends the loop. For example, with slot 0
				// empty and slot 3 holding five similar items, slot 3 goes from five to six.
				for(int i = 0; i < 9; i++) {
					ItemStack itemStack = dispenser.getInventory().getItem(i);
					if(itemStack == null) {
						if(bestSlot < 0) bestSlot = i;
					}
					else if(itemStack.isSimilar(is) && itemStack.getAmount() < itemStack.getMaxStackSize()) {
						bestSlot = i;
						currentamount = itemStack.getAmount();
						break;
					}
				}
				// With no free or partial slot anywhere, the item is thrown out in front instead.
				if(bestSlot < 0) dispense(event, is);
				else if(currentamount != 0) {
					// A partial stack grows by exactly one, whatever the amount of the given
					// stack.
					dispenser.getInventory().getItem(bestSlot).setAmount(currentamount + 1);
				} else {
					dispenser.getInventory().setItem(bestSlot, is);
				}
				
			}
			
		}.runTaskLater(Main.getInstance(), 0L);
	}
	
	public static void removeOneItem(BlockDispenseEvent event) {
		new BukkitRunnable() {

			@Override
			public void run() {
				Dispenser dispenser = (Dispenser)event.getBlock().getState();
				int slot = getSlot(dispenser, event.getItem());
				// Does nothing when no slot holds a similar stack, for instance if the item left
				// the dispenser before the task ran.
				if(slot < 0) return;
				if(dispenser.getInventory().getItem(slot).getAmount() > 1) {
					dispenser.getInventory().getItem(slot).setAmount(dispenser.getInventory().getItem(slot).getAmount() - 1);
				} else {
					dispenser.getInventory().setItem(slot, null);
				}
			}
			
		}.runTaskLater(Main.getInstance(), 0L);
	}
	
	/**
	 * Collects every slot whose stack is similar to the item, ignoring amount, and returns one of
	 * them at random, or -1 when none match. With matches in slots 2 and 5, each is returned half
	 * the time.
	 */
	public static int getSlot(Dispenser d, ItemStack item) {
		int[] slots = new int[9];
		int slotsfound = 0;

		Inventory inv = d.getInventory();
		for(int i = 0; i < 9; i++) {
			ItemStack slotItem = inv.getItem(i);
			if(slotItem != null && slotItem.isSimilar(item)) {
				slots[slotsfound++] = i;
			}
			
		}
		if(slotsfound == 0) return -1;
		// pick one of the matching slots at random
		return slots[random.nextInt(slotsfound)];
	}
	
	public static void replaceItem(BlockDispenseEvent event, ItemStack newItemStack) {
		new BukkitRunnable() {

			@Override
			public void run() {
				Dispenser dispenser = (Dispenser)event.getBlock().getState();
				int slot = DispenserActions.getSlot(dispenser, event.getItem());
				if(slot < 0) return;
				dispenser.getInventory().setItem(slot, newItemStack);
			}
			
		}.runTaskLater(Main.getInstance(), 0L);
	}
	
	public static void applyDurability(BlockDispenseEvent event) {
		new BukkitRunnable() {

			@Override
			public void run() {
				ItemStack item = event.getItem();
				Dispenser dispenser = (Dispenser)event.getBlock().getState();
				int slot = DispenserActions.getSlot(dispenser, event.getItem());
				if(slot < 0) return;
				
				ItemMeta im = item.getItemMeta();
				// Items whose meta is not damageable leave the slot untouched.
				if(im == null || !(im instanceof Damageable)) return;
				
				// Unbreaking level n gives a 1 in n+1 chance of taking damage: level 0 always
				// takes damage, and level 3 does so with probability 0.25.
				float probability = 1.0F / (item.getEnchantmentLevel(Enchantment.DURABILITY) + 1.0F);
				if(random.nextFloat() <= probability) {
					Damageable dmgMeta = (Damageable)im;
					dmgMeta.setDamage((dmgMeta.getDamage() + 1));
					item.setItemMeta((ItemMeta)dmgMeta);
					// A tool whose damage reaches its maximum breaks and leaves the slot empty.
					if(dmgMeta.getDamage() >= item.getType().getMaxDurability()) item = null;
				}
				
				// Writes the event's item, damaged or not, back over the chosen slot.
				dispenser.getInventory().setItem(slot, item);
			}
			
		}.runTaskLater(Main.getInstance(), 0L);
	}

}
