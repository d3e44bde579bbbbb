/*
 * Checks the plug-in as a whole: its log lines on enable and disable, the betterdispensers
 * command, the settings editor it opens for players with the permission, and the config.yml it
 * writes and reads. Commands and clicks go through ServerTest's helpers. The file is read back
 * with SnakeYAML through config(), so each check sees what was saved on disk.
 */
package me.velbenix.betterdispensers;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.Test;
import org.yaml.snakeyaml.Yaml;

class PluginTest extends ServerTest {

	@Test
	void startCommandAndStop() throws Exception {
		List<String> logged = new ArrayList<>();
		// Collects every message the Minecraft logger publishes while the handler is attached.
		Handler handler = new Handler() {
			@Override public void publish(LogRecord record) { logged.add(record.getMessage()); }
			@Override public void flush() {}
			@Override public void close() {}
		};
		Logger.getLogger("Minecraft").addHandler(handler);
		try {
			// restart() disables the plug-in that @BeforeEach enabled and loads a new one, so the
			// log starts with a disable line; the earlier enable was logged before the handler was
			// added.
			restart();
			List<String> console = new ArrayList<>();
			// A method reference serves as the console sender and gathers the messages it is sent.
			Bukkit.getPluginManager().dispatchCommand(console::add, "betterdispensers");
			assertEquals(1, console.size());
			assertTrue(console.get(0).contains("Running BetterDispensers §61.0"));

			Player guest = new Player();
			// A player without the permission gets the same reply but no editor.
			Bukkit.getPluginManager().dispatchCommand(guest, "betterdispensers");
			assertEquals(console, guest.getMessages());
			assertNull(guest.getOpenInventory());

			Player admin = admin();
			// admin() holds the permission, so it gets the same reply and also the editor, where
			// slot 10 holds shears.
			assertEquals(console, admin.getMessages());
			assertEquals(Material.SHEARS, admin.getOpenInventory().getItem(10).getType());
			// Stopping here leaves plugin null, so the @AfterEach stop logs nothing more and the
			// list holds exactly three lines.
			stop();
		} finally {
			// The handler is removed even when an assertion fails, since the logger outlives this
			// test.
			Logger.getLogger("Minecraft").removeHandler(handler);
		}
		assertEquals(Arrays.asList("BetterDispensers has been disabled.",
				"BetterDispensers version 1.0 by Brindlewood has been enabled.",
				"BetterDispensers has been disabled."), logged);
	}

	@Test
	void editorClicksToggleAndSave() throws Exception {
		Player admin = admin();
		Inventory editor = admin.getOpenInventory();
		// Slot 13 is the milking setting; the admin's click is cancelled and turns the setting
		// from true to false.
		assertTrue(click(editor, admin, 13).isCancelled());
		ItemMeta milk = editor.getItem(13).getItemMeta();
		assertEquals("§cMilk animals", milk.getDisplayName());
		// An off setting shows no enchantments, and an on one shows them.
		assertFalse(milk.hasEnchants());
		assertEquals(false, config().get("milk_cow"));

		Player guest = new Player();
		// A player without the permission who has the editor open gets the click cancelled and the
		// inventory closed, and the setting stays off.
		guest.openInventory(editor);
		assertTrue(click(editor, guest, 13).isCancelled());
		assertNull(guest.getOpenInventory());
		assertFalse(Config.isMilkCowsAndMooshrooms());

		List<ItemStack> before = Arrays.asList(editor.getContents());
		// Slot 0 holds no setting, so the click is cancelled and no slot's item changes.
		assertTrue(click(editor, admin, 0).isCancelled());
		assertEquals(before, Arrays.asList(editor.getContents()));
		assertTrue(click(Bukkit.createInventory(null, 36, "own"), admin, 13).isCancelled());
		assertEquals(false, config().get("milk_cow"), "a click in the player's own inventory flips nothing");

		// A second admin click turns the setting back on and saves it.
		click(editor, admin, 13);
		milk = editor.getItem(13).getItemMeta();
		assertEquals("§aMilk animals", milk.getDisplayName());
		assertTrue(milk.hasEnchants());
		assertEquals(true, config().get("milk_cow"));
	}

	@Test
	void configFileIsWrittenReadAndKept() throws Exception {
		Map<String, Object> written = config();
		// A fresh data folder gets all ten keys, each set to true.
		assertEquals(10, written.size());
		for (String key : Arrays.asList("sheer_sheep", "catch_fish", "equip_saddle", "milk_cow", "fill_bowl",
				"place_blocks", "break_blocks", "damage_entities", "drop_player_kill_items", "drop_xp"))
			assertEquals(true, written.get(key), key);

		// The file is overwritten with a single key set to false.
		Files.write(configFile().toPath(), "milk_cow: false\n".getBytes(StandardCharsets.UTF_8));
		restart();
		// After the restart the nine missing keys are written again, while milk_cow keeps its
		// false.
		assertEquals(10, config().size());
		Inventory inventory = dispenser(new ItemStack(Material.BUCKET));
		spawnInFront(EntityType.COW);
		// With milking off the event is not cancelled, the bucket stays and slot 1 gets no milk.
		assertFalse(dispense(new ItemStack(Material.BUCKET)).isCancelled());
		assertEquals(Material.BUCKET, inventory.getItem(0).getType());
		assertNull(inventory.getItem(1));
		assertTrue(admin().getOpenInventory().getItem(13).getItemMeta().getDisplayName().startsWith("§c"));

		// Flipping drop_xp in the editor saves it, and the restart reads it back as off.
		toggle(25);
		restart();
		assertFalse(Config.isDropXP());
		assertTrue(admin().getOpenInventory().getItem(25).getItemMeta().getDisplayName().startsWith("§c"));
	}

	/**
	 * Reads config.yml fresh from disk on each call and parses it with SnakeYAML into key-value
	 * pairs.
	 */
	private Map<String, Object> config() throws Exception {
		return new Yaml().load(new String(Files.readAllBytes(configFile().toPath()), StandardCharsets.UTF_8));
	}
}
