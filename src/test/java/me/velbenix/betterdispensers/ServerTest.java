/*
 * Base class for the plug-in tests. Each test gets a new temporary plugins folder and a fresh
 * world with a dispenser and the block in front of it. The plug-in is loaded and enabled before
 * each test and disabled after it. Subclasses act through these helpers, which send commands and
 * events through the Bukkit plugin manager, and then measure the results with dropped(),
 * droppedExperience() and wear().
 */
package me.velbenix.betterdispensers;

import java.io.File;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.block.BlockFace;
import org.bukkit.block.Dispenser;
import org.bukkit.block.data.Directional;
import org.bukkit.entity.Entity;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.ExperienceOrb;
import org.bukkit.entity.Item;
import org.bukkit.entity.Player;
import org.bukkit.event.block.BlockDispenseEvent;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.Damageable;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * The plug-in as the stand-in server loads it from plugin.yml, with a world that holds a
 * dispenser at 0 64 0 facing east, so that the block in front is 1 64 0.
 */
abstract class ServerTest {
	/**
	 * JUnit supplies a new empty folder for each test, so no config.yml carries over from one test
	 * to the next.
	 */
	@TempDir
	File plugins;
	/**
	 * Null whenever no plug-in is enabled; stop() relies on that.
	 */
	JavaPlugin plugin;
	World world = new World();
	Block dispenser = world.getBlockAt(0, 64, 0);
	Block front = world.getBlockAt(1, 64, 0);

	@BeforeEach
	void restart() throws Exception {
		// Stopping first lets a test call restart() again, so the config file is read anew.
		stop();
		plugin = Bukkit.getPluginManager().loadPlugin(plugins);
		Bukkit.getPluginManager().enablePlugin(plugin);
	}

	@AfterEach
	void stop() {
		// Because of the null check, a second stop does nothing, such as the @AfterEach stop after
		// a test has already stopped the plug-in.
		if (plugin != null) Bukkit.getPluginManager().disablePlugin(plugin);
		plugin = null;
	}

	/**
	 * Where the plug-in keeps its settings: in its data folder under the temporary plugins folder.
	 */
	File configFile() { return new File(plugins, "BetterDispensers/config.yml"); }

	Player admin() {
		Player admin = new Player();
		// With this permission the command then opens the editor for this player.
		admin.setPermission("betterdispensers.config");
		Bukkit.getPluginManager().dispatchCommand(admin, "betterdispensers");
		return admin;
	}

	InventoryClickEvent click(Inventory inventory, Player player, int slot) {
		// The event is returned so that callers can check whether it was cancelled.
		InventoryClickEvent click = new InventoryClickEvent(inventory, player, slot);
		Bukkit.getPluginManager().callEvent(click);
		return click;
	}

	/** Flips a setting as a player with the permission does, in the editor. */
	void toggle(int slot) {
		// Each call uses a new admin, who gets the editor from the command.
		Player admin = admin();
		click(admin.getOpenInventory(), admin, slot);
	}

	Inventory dispenser(ItemStack... items) {
		// Makes the block a dispenser facing east and fills slots in order from 0, leaving later
		// slots as they were.
		dispenser.setType(Material.DISPENSER);
		((Directional) dispenser.getBlockData()).setFacing(BlockFace.EAST);
		Inventory inventory = ((Dispenser) dispenser.getState()).getInventory();
		for (int i = 0; i < items.length; i++) inventory.setItem(i, items[i]);
		return inventory;
	}

	/** The server's dispense of the item, then one tick for the tasks that it schedules. */
	BlockDispenseEvent dispense(ItemStack item) {
		BlockDispenseEvent event = new BlockDispenseEvent(dispenser, item, new Vector(0, 0, 0));
		Bukkit.getPluginManager().callEvent(event);
		Bukkit.getScheduler().tick();
		return event;
	}

	@SuppressWarnings("unchecked")
	<T extends Entity> T spawnInFront(EntityType type) {
		// The middle of the front block; because of the unchecked cast, the caller's declared type
		// must match the entity type.
		return (T) world.spawnEntity(new Location(world, 1.5, 64, 0.5), type);
	}

	/**
	 * Sums item amounts of one type over the whole world, so earlier drops count too; callers that
	 * repeat a break subtract a before value.
	 */
	int dropped(Material material) {
		int amount = 0;
		for (Entity entity : world.getEntities()) {
			if (entity instanceof Item && ((Item) entity).getItemStack().getType() == material)
				amount += ((Item) entity).getItemStack().getAmount();
		}
		return amount;
	}

	int droppedExperience() {
		int experience = 0;
		// Adds up every experience orb in the world.
		for (Entity entity : world.getEntities()) {
			if (entity instanceof ExperienceOrb) experience += ((ExperienceOrb) entity).getExperience();
		}
		return experience;
	}

	/**
	 * Durability used so far; the cast needs the item's meta to be Damageable.
	 */
	static int wear(ItemStack item) { return ((Damageable) item.getItemMeta()).getDamage(); }
}
