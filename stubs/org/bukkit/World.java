// Bukkit stand-in.
package org.bukkit;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.inventory.ItemStack;

public class World {

	public final Map<String, Material> blocks = new TreeMap<String, Material>();

	/**
	 * Only prints; Bukkit spawns an Item.
	 */
	public void dropItem(Location location, ItemStack item) {
		Bukkit.getServer().print("dropped " + item);
	}
}
