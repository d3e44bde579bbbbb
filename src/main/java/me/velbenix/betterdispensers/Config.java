/*
 * Keeps ten feature switches as static flags shared by the whole plugin, and mirrors them to the
 * plugin's configuration file. Every flag is true until loadConfig runs. loadConfig first merges
 * the default entries into the file and saves it, then reads each flag from its key. saveConfig
 * writes every flag back under the same keys and saves the file. The setters change only memory,
 * so a toggle is persisted only when saveConfig runs, as the editor does after each click.
 */
package me.velbenix.betterdispensers;

import org.bukkit.configuration.file.FileConfiguration;

public class Config {
	
	/**
	 * These values hold until loadConfig runs. A new flag needs a field, an accessor pair and the
	 * same key in both loadConfig and saveConfig.
	 */
	private static boolean sheerSheep = true;
	private static boolean catchFish = true;
	private static boolean equipSaddle = true;
	private static boolean milkCowsAndMooshrooms = true;
	private static boolean fillBowl = true;
	private static boolean allowBlockPlace = true;
	private static boolean allowBlockBreak = true;
	private static boolean allowEntityDamage = true;
	private static boolean dropPlayerKillItems = true;
	private static boolean dropXP = true;
	
	public static boolean isSheerSheep() { return sheerSheep; }
	public static void setSheerSheep(boolean value) { sheerSheep = value; }
	
	public static boolean isCatchFish() { return catchFish; }
	public static void setCatchFish(boolean value) { catchFish = value; }
	
	public static boolean isEquipSaddle() { return equipSaddle; }
	public static void setEquipSaddle(boolean value) { equipSaddle = value; }
	
	public static boolean isMilkCowsAndMooshrooms() { return milkCowsAndMooshrooms; }
	public static void setMilkCowsAndMooshrooms(boolean value) { milkCowsAndMooshrooms = value; }
	
	public static boolean isFillBowl() { return fillBowl; }
	public static void setFillBowl(boolean value) { fillBowl = value; }
	
	public static boolean isAllowBlockPlace() { return allowBlockPlace; }
	public static void setAllowBlockPlace(boolean value) { allowBlockPlace = value; }
	
	public static boolean isAllowBlockBreak() { return allowBlockBreak; }
	public static void setAllowBlockBreak(boolean value) { allowBlockBreak = value; }
	
	public static boolean isDropPlayerKillItems() { return dropPlayerKillItems; }
	public static void setDropPlayerKillItems(boolean value) { dropPlayerKillItems = value; }
	
	public static boolean isAllowEntityDamage() { return allowEntityDamage; }
	public static void setAllowEntityDamage(boolean value) { allowEntityDamage = value; }
	
	public static boolean isDropXP() { return dropXP; }
	public static void setDropXP(boolean value) { dropXP = value; }
	
	
	public static void loadConfig() {
		FileConfiguration config = Main.getInstance().getConfig();
		// Copying defaults and then saving adds any key missing from the file, using the plugin's
		// default configuration, before the reads below.
		config.options().copyDefaults(true);
		Main.getInstance().saveConfig();
		
		sheerSheep = config.getBoolean("sheer_sheep");
		catchFish = config.getBoolean("catch_fish");
		equipSaddle = config.getBoolean("equip_saddle");
		// The key differs from the field name: "milk_cow" holds the one flag for both cows and
		// mooshrooms, and saveConfig must write the same key.
		milkCowsAndMooshrooms = config.getBoolean("milk_cow");
		fillBowl = config.getBoolean("fill_bowl");
		allowBlockPlace = config.getBoolean("place_blocks");
		allowBlockBreak = config.getBoolean("break_blocks");
		allowEntityDamage = config.getBoolean("damage_entities");
		dropPlayerKillItems = config.getBoolean("drop_player_kill_items");
		dropXP = config.getBoolean("drop_xp");
	}
	
	/**
	 * Copies every flag into the loaded configuration under the keys that loadConfig reads, then
	 * has the plugin write that configuration to disk.
	 */
	public static void saveConfig() {
		FileConfiguration config = Main.getInstance().getConfig();
		config.set("sheer_sheep", sheerSheep);
		config.set("catch_fish", catchFish);
		config.set("equip_saddle", equipSaddle);
		config.set("milk_cow", milkCowsAndMooshrooms);
		config.set("fill_bowl", fillBowl);
		config.set("place_blocks", allowBlockPlace);
		config.set("break_blocks", allowBlockBreak);
		config.set("damage_entities", allowEntityDamage);
		config.set("drop_player_kill_items" , dropPlayerKillItems);
		config.set("drop_xp", dropXP);
		Main.getInstance().saveConfig();
	}
	
}
