package me.velbenix.helpers;

import org.bukkit.DyeColor;
import org.bukkit.Material;

public class CyTypeConversionHelper {
	
	/**
	 * Each of the sixteen dye colours has a wool block of the same name, so RED gives RED_WOOL.
	 */
	public static Material getWoolFromDyeColor(DyeColor color) {
		return Material.valueOf(color.name() + "_WOOL");
	}
}
