/*
 * Maps Bukkit Material constants to a family (SuperMaterial) and, through that family, to a broad
 * category (UmbrellaMaterial), so that callers can treat, say, every pickaxe tier or every wool
 * colour alike. Lookups go through get, which fills the shared static index on its first call by
 * calling init and then reads the map. Anything absent from the map comes back as
 * SuperMaterial.DEFAULT. The second level is not stored in the map: each SuperMaterial constant
 * carries the UmbrellaMaterial given to its constructor, so a caller chains
 * get(mat).getUmbrellaMaterial(). The index and the isInitialized flag are static, so every caller
 * in the process shares them.
 */
package me.velbenix.helpers;

import java.util.HashMap;

import org.bukkit.Material;

/**
 * Holds only static members and nested enums; nothing in the shown code creates an instance of it.
 */
public class CyMaterialHelper {

	/*
	 * SuperMaterial groups the variants of one kind of item (every colour of glass,
	 * every tier of pickaxe, ...). Each SuperMaterial in turn belongs to a broader
	 * UmbrellaMaterial (colorable blocks, tools, armor, coral or default).
	 * Materials that are not indexed resolve to SuperMaterial.DEFAULT.
	 */
	
	public enum SuperMaterial {
		/**
		 * Fallback family that get returns for any material missing from the index, and also for a
		 * null argument. Its umbrella is DEFAULT too, so an unindexed material ends as DEFAULT at
		 * both levels: get(Material.STONE) gives DEFAULT, and DEFAULT.getUmbrellaMaterial() gives
		 * UmbrellaMaterial.DEFAULT.
		 */
		DEFAULT (UmbrellaMaterial.DEFAULT),
		GLASS_PANE(UmbrellaMaterial.DEFAULT),
		GLASS(UmbrellaMaterial.DEFAULT),
		LEAVES(UmbrellaMaterial.DEFAULT),
		LOG(UmbrellaMaterial.DEFAULT),
		PLANKS(UmbrellaMaterial.DEFAULT),
		/**
		 * Ores share the DEFAULT umbrella with glass, panes, leaves, logs and planks, so at the
		 * umbrella level they match unindexed materials; only the SuperMaterial tells these
		 * families apart.
		 */
		ORE(UmbrellaMaterial.DEFAULT),
		
		/**
		 * Colour variants of each of these families map to one constant, and COLORABLE groups
		 * those families further; for example, RED_WOOL gives WOOL and then COLORABLE. Stained
		 * glass and panes sit under DEFAULT instead, as declared above.
		 */
		SHULKER_BOX(UmbrellaMaterial.COLORABLE),
		WOOL(UmbrellaMaterial.COLORABLE),
		DYE(UmbrellaMaterial.COLORABLE),
		TERRACOTTA(UmbrellaMaterial.COLORABLE),
		GLAZED_TERRACOTTA(UmbrellaMaterial.COLORABLE),


		/**
		 * In init, both standing and wall coral fans map to CORAL_FAN, so BRAIN_CORAL_WALL_FAN
		 * gives CORAL_FAN and then CORAL.
		 */
		CORAL_BLOCK(UmbrellaMaterial.CORAL),
		CORAL(UmbrellaMaterial.CORAL),
		CORAL_FAN(UmbrellaMaterial.CORAL),

		
		/**
		 * Every tier of a tool maps to the same constant, so WOODEN_SWORD and DIAMOND_SWORD both
		 * give SWORD and then TOOL.
		 */
		SWORD(UmbrellaMaterial.TOOL),
		SHOVEL(UmbrellaMaterial.TOOL),
		AXE(UmbrellaMaterial.TOOL),
		HOE(UmbrellaMaterial.TOOL),
		PICKAXE(UmbrellaMaterial.TOOL),
		
		/**
		 * There is one armour family per slot; TURTLE_HELMET is indexed as HELMET alongside the
		 * leather through diamond helmets.
		 */
		HELMET(UmbrellaMaterial.ARMOR),
		CHESTPLATE(UmbrellaMaterial.ARMOR),
		LEGGINGS(UmbrellaMaterial.ARMOR),
		BOOTS(UmbrellaMaterial.ARMOR),
		/**
		 * The lone semicolon ends the constant list so that the field, constructor and getter can
		 * follow inside the enum.
		 */
		;
		/**
		 * Set once per constant by the constructor and read only through getUmbrellaMaterial;
		 * nothing in the shown code reassigns it.
		 */
		private UmbrellaMaterial umbrellaMaterial;
		SuperMaterial(UmbrellaMaterial um) { umbrellaMaterial = um; }
		/**
		 * Second step of the two-level lookup: get(Material.IRON_PICKAXE) gives PICKAXE, and
		 * PICKAXE.getUmbrellaMaterial() gives TOOL.
		 */
		public UmbrellaMaterial getUmbrellaMaterial() { return umbrellaMaterial;}
	}
	
	/**
	 * These categories are reached only through SuperMaterial's constructor arguments; the index
	 * never stores them directly.
	 */
	public enum UmbrellaMaterial {
		COLORABLE,
		TOOL,
		ARMOR,
		CORAL,
		DEFAULT,
	}
	/**
	 * Table from Material to family, filled by init. If a material were put twice, the later put
	 * would win, since HashMap.put replaces the stored value.
	 */
	private static HashMap<Material, SuperMaterial> index = new HashMap<>();
	/**
	 * Guards the lazy fill in get. It turns true only at the last step of init, after every entry
	 * has been put.
	 */
	private static boolean isInitialized = false;
	
	/**
	 * Returns the family of mat, never null. The first call builds the index; after that, a
	 * missing key or a null mat yields DEFAULT.
	 */
	public static SuperMaterial get(Material mat) {
		// Runs init only while the flag is false, so once a full init has finished, every later
		// call goes straight to the map lookup.
		if(!isInitialized) {
			init();
		}
		// HashMap allows a null key, so get(null) gets null back from the map instead of throwing,
		// and the next line turns that null into DEFAULT.
		SuperMaterial smat = index.get(mat);
		return smat == null ? SuperMaterial.DEFAULT : smat;
	}
	
	/**
	 * Rebuilds the whole index: it clears the map and then makes the same fixed puts, so a second
	 * call leaves an identical table. It is public, so a caller can build the table up front
	 * instead of waiting for the lazy call in get.
	 */
	public static void init() {
		index.clear();
		// Plain glass is keyed under the same family as the sixteen stained colours that follow.
		index.put(Material.GLASS, SuperMaterial.GLASS);
		index.put(Material.BLACK_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.BLUE_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.BROWN_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.CYAN_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.GRAY_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.GREEN_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.LIGHT_BLUE_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.LIME_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.LIGHT_GRAY_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.MAGENTA_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.ORANGE_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.PINK_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.PURPLE_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.RED_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.WHITE_STAINED_GLASS, SuperMaterial.GLASS);
		index.put(Material.YELLOW_STAINED_GLASS, SuperMaterial.GLASS);
		// Panes form their own family, separate from full glass blocks, so RED_STAINED_GLASS and
		// RED_STAINED_GLASS_PANE give different SuperMaterials even though both have the DEFAULT
		// umbrella.
		index.put(Material.GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.BLACK_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.BLUE_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.BROWN_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.CYAN_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.GRAY_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.GREEN_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.LIGHT_BLUE_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.LIME_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.LIGHT_GRAY_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.MAGENTA_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.ORANGE_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.PINK_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.PURPLE_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.RED_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.WHITE_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		index.put(Material.YELLOW_STAINED_GLASS_PANE, SuperMaterial.GLASS_PANE);
		// The sixteen wool colours all map to WOOL.
		index.put(Material.BLACK_WOOL, SuperMaterial.WOOL);
		index.put(Material.BLUE_WOOL, SuperMaterial.WOOL);
		index.put(Material.BROWN_WOOL, SuperMaterial.WOOL);
		index.put(Material.CYAN_WOOL, SuperMaterial.WOOL);
		index.put(Material.GRAY_WOOL, SuperMaterial.WOOL);
		index.put(Material.GREEN_WOOL, SuperMaterial.WOOL);
		index.put(Material.LIGHT_BLUE_WOOL, SuperMaterial.WOOL);
		index.put(Material.LIME_WOOL, SuperMaterial.WOOL);
		index.put(Material.LIGHT_GRAY_WOOL, SuperMaterial.WOOL);
		index.put(Material.MAGENTA_WOOL, SuperMaterial.WOOL);
		index.put(Material.ORANGE_WOOL, SuperMaterial.WOOL);
		index.put(Material.PINK_WOOL, SuperMaterial.WOOL);
		index.put(Material.PURPLE_WOOL, SuperMaterial.WOOL);
		index.put(Material.RED_WOOL, SuperMaterial.WOOL);
		index.put(Material.WHITE_WOOL, SuperMaterial.WOOL);
		index.put(Material.YELLOW_WOOL, SuperMaterial.WOOL);
		// The uncoloured shulker box is keyed with its sixteen coloured variants, so any shulker
		// box gives SHULKER_BOX and then COLORABLE.
		index.put(Material.SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.BLACK_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.BLUE_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.BROWN_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.CYAN_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.GRAY_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.GREEN_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.LIGHT_BLUE_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.LIME_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.LIGHT_GRAY_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.MAGENTA_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.ORANGE_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.PINK_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.PURPLE_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.RED_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.WHITE_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		index.put(Material.YELLOW_SHULKER_BOX, SuperMaterial.SHULKER_BOX);
		// The dye family mixes items not named with a _DYE suffix, such as INK_SAC, LAPIS_LAZULI,
		// COCOA_BEANS and BONE_MEAL, with the _DYE constants; every one of them maps to DYE and so
		// to COLORABLE.
		index.put(Material.INK_SAC, SuperMaterial.DYE);
		index.put(Material.LAPIS_LAZULI, SuperMaterial.DYE);
		index.put(Material.COCOA_BEANS, SuperMaterial.DYE);
		index.put(Material.CYAN_DYE, SuperMaterial.DYE);
		index.put(Material.GRAY_DYE, SuperMaterial.DYE);
		index.put(Material.CACTUS_GREEN, SuperMaterial.DYE);
		index.put(Material.LIGHT_BLUE_DYE, SuperMaterial.DYE);
		index.put(Material.LIME_DYE, SuperMaterial.DYE);
		index.put(Material.LIGHT_GRAY_DYE, SuperMaterial.DYE);
		index.put(Material.MAGENTA_DYE, SuperMaterial.DYE);
		index.put(Material.ORANGE_DYE, SuperMaterial.DYE);
		index.put(Material.PINK_DYE, SuperMaterial.DYE);
		index.put(Material.PURPLE_DYE, SuperMaterial.DYE);
		index.put(Material.ROSE_RED, SuperMaterial.DYE);
		index.put(Material.BONE_MEAL, SuperMaterial.DYE);
		index.put(Material.DANDELION_YELLOW, SuperMaterial.DYE);
		// Only the coloured terracotta constants are keyed here; the glazed variants below get
		// their own family, though they share the COLORABLE umbrella.
		index.put(Material.BLACK_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.BLUE_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.BROWN_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.CYAN_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.GRAY_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.GREEN_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.LIGHT_BLUE_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.LIME_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.LIGHT_GRAY_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.MAGENTA_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.ORANGE_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.PINK_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.PURPLE_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.RED_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.WHITE_TERRACOTTA, SuperMaterial.TERRACOTTA);
		index.put(Material.YELLOW_TERRACOTTA, SuperMaterial.TERRACOTTA);
		// Glazed terracotta is kept apart from plain coloured terracotta, so BLUE_TERRACOTTA and
		// BLUE_GLAZED_TERRACOTTA give different SuperMaterials.
		index.put(Material.BLACK_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.BLUE_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.BROWN_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.CYAN_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.GRAY_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.GREEN_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.LIGHT_BLUE_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.LIME_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.LIGHT_GRAY_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.MAGENTA_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.ORANGE_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.PINK_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.PURPLE_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.RED_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.WHITE_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		index.put(Material.YELLOW_GLAZED_TERRACOTTA, SuperMaterial.GLAZED_TERRACOTTA);
		// The five coral kinds in their plain form map to CORAL.
		index.put(Material.BRAIN_CORAL, SuperMaterial.CORAL);
		index.put(Material.BUBBLE_CORAL, SuperMaterial.CORAL);
		index.put(Material.FIRE_CORAL, SuperMaterial.CORAL);
		index.put(Material.HORN_CORAL, SuperMaterial.CORAL);
		index.put(Material.TUBE_CORAL, SuperMaterial.CORAL);
		// Standing fans come first, and the wall fans from the next group join the same CORAL_FAN
		// family.
		index.put(Material.BRAIN_CORAL_FAN, SuperMaterial.CORAL_FAN);
		index.put(Material.BUBBLE_CORAL_FAN, SuperMaterial.CORAL_FAN);
		index.put(Material.FIRE_CORAL_FAN, SuperMaterial.CORAL_FAN);
		index.put(Material.HORN_CORAL_FAN, SuperMaterial.CORAL_FAN);
		index.put(Material.TUBE_CORAL_FAN, SuperMaterial.CORAL_FAN);
		// Wall fans go to CORAL_FAN rather than a separate family, so code that checks for
		// CORAL_FAN matches both placements.
		index.put(Material.BRAIN_CORAL_WALL_FAN, SuperMaterial.CORAL_FAN);
		index.put(Material.BUBBLE_CORAL_WALL_FAN, SuperMaterial.CORAL_FAN);
		index.put(Material.FIRE_CORAL_WALL_FAN, SuperMaterial.CORAL_FAN);
		index.put(Material.HORN_CORAL_WALL_FAN, SuperMaterial.CORAL_FAN);
		index.put(Material.TUBE_CORAL_WALL_FAN, SuperMaterial.CORAL_FAN);
		// Coral blocks form their own family, yet like the other two coral families they resolve
		// to the CORAL umbrella.
		index.put(Material.BRAIN_CORAL_BLOCK, SuperMaterial.CORAL_BLOCK);
		index.put(Material.BUBBLE_CORAL_BLOCK, SuperMaterial.CORAL_BLOCK);
		index.put(Material.FIRE_CORAL_BLOCK, SuperMaterial.CORAL_BLOCK);
		index.put(Material.HORN_CORAL_BLOCK, SuperMaterial.CORAL_BLOCK);
		index.put(Material.TUBE_CORAL_BLOCK, SuperMaterial.CORAL_BLOCK);
		// Each of the six wood kinds gets one leaves entry; the planks and log groups below follow
		// the same six-kind pattern.
		index.put(Material.ACACIA_LEAVES, SuperMaterial.LEAVES);
		index.put(Material.BIRCH_LEAVES, SuperMaterial.LEAVES);
		index.put(Material.DARK_OAK_LEAVES, SuperMaterial.LEAVES);
		index.put(Material.JUNGLE_LEAVES, SuperMaterial.LEAVES);
		index.put(Material.OAK_LEAVES, SuperMaterial.LEAVES);
		index.put(Material.SPRUCE_LEAVES, SuperMaterial.LEAVES);
		index.put(Material.ACACIA_PLANKS, SuperMaterial.PLANKS);
		index.put(Material.BIRCH_PLANKS, SuperMaterial.PLANKS);
		index.put(Material.DARK_OAK_PLANKS, SuperMaterial.PLANKS);
		index.put(Material.JUNGLE_PLANKS, SuperMaterial.PLANKS);
		index.put(Material.OAK_PLANKS, SuperMaterial.PLANKS);
		index.put(Material.SPRUCE_PLANKS, SuperMaterial.PLANKS);
		index.put(Material.ACACIA_LOG, SuperMaterial.LOG);
		index.put(Material.BIRCH_LOG, SuperMaterial.LOG);
		index.put(Material.DARK_OAK_LOG, SuperMaterial.LOG);
		index.put(Material.JUNGLE_LOG, SuperMaterial.LOG);
		index.put(Material.OAK_LOG, SuperMaterial.LOG);
		index.put(Material.SPRUCE_LOG, SuperMaterial.LOG);
		// Seven ore blocks map to ORE, whose umbrella is DEFAULT.
		index.put(Material.COAL_ORE, SuperMaterial.ORE);
		index.put(Material.IRON_ORE, SuperMaterial.ORE);
		index.put(Material.GOLD_ORE, SuperMaterial.ORE);
		index.put(Material.REDSTONE_ORE, SuperMaterial.ORE);
		index.put(Material.DIAMOND_ORE, SuperMaterial.ORE);
		index.put(Material.EMERALD_ORE, SuperMaterial.ORE);
		index.put(Material.NETHER_QUARTZ_ORE, SuperMaterial.ORE);

		// Each tool family that starts here has five tiers, wooden through diamond, and all five
		// give the same SuperMaterial.
		index.put(Material.WOODEN_SHOVEL, SuperMaterial.SHOVEL);
		index.put(Material.IRON_SHOVEL, SuperMaterial.SHOVEL);
		index.put(Material.STONE_SHOVEL, SuperMaterial.SHOVEL);
		index.put(Material.GOLDEN_SHOVEL, SuperMaterial.SHOVEL);
		index.put(Material.DIAMOND_SHOVEL, SuperMaterial.SHOVEL);

		index.put(Material.WOODEN_AXE, SuperMaterial.AXE);
		index.put(Material.IRON_AXE, SuperMaterial.AXE);
		index.put(Material.STONE_AXE, SuperMaterial.AXE);
		index.put(Material.GOLDEN_AXE, SuperMaterial.AXE);
		index.put(Material.DIAMOND_AXE, SuperMaterial.AXE);

		index.put(Material.WOODEN_PICKAXE, SuperMaterial.PICKAXE);
		index.put(Material.IRON_PICKAXE, SuperMaterial.PICKAXE);
		index.put(Material.STONE_PICKAXE, SuperMaterial.PICKAXE);
		index.put(Material.GOLDEN_PICKAXE, SuperMaterial.PICKAXE);
		index.put(Material.DIAMOND_PICKAXE, SuperMaterial.PICKAXE);

		index.put(Material.WOODEN_SWORD, SuperMaterial.SWORD);
		index.put(Material.IRON_SWORD, SuperMaterial.SWORD);
		index.put(Material.STONE_SWORD, SuperMaterial.SWORD);
		index.put(Material.GOLDEN_SWORD, SuperMaterial.SWORD);
		index.put(Material.DIAMOND_SWORD, SuperMaterial.SWORD);

		index.put(Material.WOODEN_HOE, SuperMaterial.HOE);
		index.put(Material.IRON_HOE, SuperMaterial.HOE);
		index.put(Material.STONE_HOE, SuperMaterial.HOE);
		index.put(Material.GOLDEN_HOE, SuperMaterial.HOE);
		index.put(Material.DIAMOND_HOE, SuperMaterial.HOE);
		
		// Armor helmets:
		index.put(Material.TURTLE_HELMET, SuperMaterial.HELMET);
		// Leather through diamond helmets join TURTLE_HELMET under HELMET and then ARMOR.
		index.put(Material.LEATHER_HELMET, SuperMaterial.HELMET);
		index.put(Material.IRON_HELMET, SuperMaterial.HELMET);
		index.put(Material.CHAINMAIL_HELMET, SuperMaterial.HELMET);
		index.put(Material.GOLDEN_HELMET, SuperMaterial.HELMET);
		index.put(Material.DIAMOND_HELMET, SuperMaterial.HELMET);
		
		// Armor Chestplates:
		index.put(Material.LEATHER_CHESTPLATE, SuperMaterial.CHESTPLATE);
		// Chestplate tiers share CHESTPLATE, so a lookup cannot tell leather from diamond.
		index.put(Material.IRON_CHESTPLATE, SuperMaterial.CHESTPLATE);
		index.put(Material.CHAINMAIL_CHESTPLATE, SuperMaterial.CHESTPLATE);
		index.put(Material.GOLDEN_CHESTPLATE, SuperMaterial.CHESTPLATE);
		index.put(Material.DIAMOND_CHESTPLATE, SuperMaterial.CHESTPLATE);

		// Armor LEGGINGS:
		index.put(Material.LEATHER_LEGGINGS, SuperMaterial.LEGGINGS);
		// Leggings tiers all give LEGGINGS and then ARMOR.
		index.put(Material.IRON_LEGGINGS, SuperMaterial.LEGGINGS);
		index.put(Material.CHAINMAIL_LEGGINGS, SuperMaterial.LEGGINGS);
		index.put(Material.GOLDEN_LEGGINGS, SuperMaterial.LEGGINGS);
		index.put(Material.DIAMOND_LEGGINGS, SuperMaterial.LEGGINGS);

		// Armor BOOTS:
		index.put(Material.LEATHER_BOOTS, SuperMaterial.BOOTS);
		// Boots tiers all give BOOTS and then ARMOR.
		index.put(Material.IRON_BOOTS, SuperMaterial.BOOTS);
		index.put(Material.CHAINMAIL_BOOTS, SuperMaterial.BOOTS);
		index.put(Material.GOLDEN_BOOTS, SuperMaterial.BOOTS);
		index.put(Material.DIAMOND_BOOTS, SuperMaterial.BOOTS);

		
		// Setting the flag last makes it true only once every put above has run.
		isInitialized = true;
	}
}
