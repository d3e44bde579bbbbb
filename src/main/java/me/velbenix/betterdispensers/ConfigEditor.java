/*
 * Presents a 27-slot chest menu in which each flag from Config appears as an item. An item is
 * green-named and glowing when its flag is on, and red-named when it is off. Clicking a mapped
 * slot flips that flag, rebuilds every item from the new values and saves the configuration. Each
 * ConfigEditor builds one inventory, and every player who opens it shares it. The click handler
 * has to be registered as a Bukkit listener for the toggles to work. A player without the config
 * permission has the menu closed on any click.
 */
package me.velbenix.betterdispensers;

import java.util.Arrays;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemFlag;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ConfigEditor implements Listener {
	
	/**
	 * Single inventory per editor; the click handler recognises the menu by comparing against this
	 * instance, and every viewer sees the same items.
	 */
	Inventory editor = Bukkit.createInventory(null, 27, "§4Edit BetterDispensers Config");
	
	public ConfigEditor() {
		// Filling the slots here means the menu is complete before anyone opens it.
		this.updateEditor();
	}
	
	/**
	 * Rebuilds each item from the current Config values and puts it in a fixed slot. Those slot
	 * numbers must match the cases in slotClicked, or a click would flip a different setting from
	 * the one shown.
	 */
	public void updateEditor() {
		
		ItemStack shear = getEditorItem(Material.SHEARS, "Shear Sheep and Mooshrooms", new String[]{
				"Allows dispensers with shears in them", "to shear wool off sheep and mushrooms off mooshrooms."}, Config.isSheerSheep());
		editor.setItem(10, shear);
		
		ItemStack bucket = getEditorItem(Material.TROPICAL_FISH_BUCKET, "Catch Fish", new String[]{
				"Allows dispensers with a water bucket inside", "to catch fish in front of them."}, Config.isCatchFish());
		editor.setItem(11, bucket);
		
		ItemStack saddle = getEditorItem(Material.SADDLE, "Equip Saddles", new String[]{
				"Allows dispensers with a saddle in them", "to mount it onto any pig, horse, donkey, or mule.", "Similar to how dispensers equip armor."}, Config.isEquipSaddle());
		editor.setItem(12, saddle);
		
		ItemStack milk = getEditorItem(Material.MILK_BUCKET, "Milk animals", new String[]{
				"Allows dispensers with an empty bucket in them", "to milk a cow or mooshroom in front of them."}, Config.isMilkCowsAndMooshrooms());
		editor.setItem(13, milk);
		
		ItemStack bowl = getEditorItem(Material.MUSHROOM_STEW, "\"Milk\" Mooshrooms...?", new String[]{
				"Allows dispensers with a bowl in them", "to fill it with mushroom stew if there is a mooshroom in front of them.", "Do Mooshrooms have 2 udders or something?", 
				"    I really dont get it..."}, Config.isFillBowl());
		editor.setItem(14, bowl);
		
		
		ItemStack place = getEditorItem(Material.GRASS_BLOCK, "Place Blocks", new String[]{"Allows dispensers to place any solid block in front of them", "if that block is currently air."}, Config.isAllowBlockPlace());
		// Slots 6 and 7 are in the top row, 10 to 16 in the middle row, and 24 and 25 in the
		// bottom row of the three rows of nine.
		editor.setItem(6, place);
		
		ItemStack breakBlock = getEditorItem(Material.IRON_PICKAXE, "Break Blocks", new String[]{"Allows dispensers to break the block in front of them", "if have a pickaxe in their inventory."}, Config.isAllowBlockBreak());
		editor.setItem(24, breakBlock);
		
		ItemStack hitEntities = getEditorItem(Material.IRON_SWORD, "Damage Entities", new String[]{"Allows dispensers to hit an entity in front of it with a sword", "the swords enchantments will be applied in the attack."}, Config.isAllowEntityDamage());
		editor.setItem(16, hitEntities);
		
		ItemStack playerKill = getEditorItem(Material.PLAYER_HEAD, "Drop Player-Kill Items", new String[]{
				"When a dispenser kills an entity it will also drop the items,", 
				"that are normally only dropped when the entity is killed by a player.",
				"Examples are blaze rods from blazes or iron ingots/carrots from zombies"}, Config.isDropPlayerKillItems());
		editor.setItem(7, playerKill);
		
		ItemStack dropxp = getEditorItem(Material.EXPERIENCE_BOTTLE, "Drop XP", new String[]{
				"When a dispenser kills an entity it will drop the same amount of xp",
				"as if a player had killed it."}, Config.isDropXP());
		editor.setItem(25, dropxp);
		
	}
	
	/**
	 * Maps a slot index to the flag shown there and inverts that flag; for example, a click on
	 * slot 12 turns saddle equipping off if it was on.
	 */
	public void slotClicked(int slot) {
		
		switch(slot) {
			case 6:
				Config.setAllowBlockPlace(!Config.isAllowBlockPlace());
				break;
			
			case 7:
				Config.setDropPlayerKillItems(!Config.isDropPlayerKillItems());
				break;
				
			case 10:
				Config.setSheerSheep(!Config.isSheerSheep());
				break;
				
			case 11:
				Config.setCatchFish(!Config.isCatchFish());
				break;
				
			case 12:
				Config.setEquipSaddle(!Config.isEquipSaddle());
				break;
				
			case 13:
				Config.setMilkCowsAndMooshrooms(!Config.isMilkCowsAndMooshrooms());
				break;
				
			case 14:
				Config.setFillBowl(!Config.isFillBowl());
				break;
				
			case 16:
				Config.setAllowEntityDamage(!Config.isAllowEntityDamage());
				break;
				
			case 24:
				Config.setAllowBlockBreak(!Config.isAllowBlockBreak());
				break;
				
			case 25:
				Config.setDropXP(!Config.isDropXP());
				break;
				
			default:
				// Slots with no mapped item return here without rebuilding the menu or saving.
				return;
		}
		
		// Redrawing gives the clicked item its new colour and glow; saving then persists the
		// change through Config.
		this.updateEditor();
		Config.saveConfig();
	}
	
	/**
	 * Builds one menu item. Its name gets a green prefix when the flag is on and a red one when it
	 * is off. Lore lines alternate gray and dark gray, starting with gray on line zero.
	 */
	public ItemStack getEditorItem(Material material, String title, String[] lore, boolean enchanted) {
		ItemStack itemStack = new ItemStack(material);
		ItemMeta itemMeta = itemStack.getItemMeta();
		title = (enchanted ? "§a" : "§c") + title;
		itemMeta.setDisplayName(title);
		if(lore != null) {
			for(int i = 0; i < lore.length; i ++) {
				// The prefixes are written into the passed array itself, so each call needs a
				// fresh array, as updateEditor provides.
				lore[i] = (i % 2 == 0 ? "§7" : "§8") + lore[i];
			}
			itemMeta.setLore(Arrays.asList(lore));
		}
		
		// This enchantment only supplies the glint for an enabled flag, and HIDE_ENCHANTS keeps
		// its name out of the tooltip.
		if(enchanted) itemMeta.addEnchant(Enchantment.ARROW_INFINITE, 1, true);
		
		itemMeta.addItemFlags(ItemFlag.HIDE_ENCHANTS);
		itemStack.setItemMeta(itemMeta);
		return itemStack;
	}
	
	@EventHandler
	public void onInventoryClick(InventoryClickEvent e) {
		
		// Every click in the editor is cancelled so its items cannot be taken out. A player
		// without permission has the inventory closed and nothing is toggled. Only a click on the
		// editor's own slots toggles a setting.
		if(e.getInventory().equals(this.editor)) {
			e.setCancelled(true);
			if(!e.getWhoClicked().hasPermission("betterdispensers.config")) {
				e.getWhoClicked().closeInventory();
				return;
			}
			if(this.editor.equals(e.getClickedInventory())) this.slotClicked(e.getSlot());
		}
		
	}
	
	/**
	 * Opens the shared menu; permission is checked only when a player clicks, not here.
	 */
	public void openEditor(Player player) {
		player.openInventory(this.editor);
	}
	
}
