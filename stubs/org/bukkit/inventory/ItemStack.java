// Bukkit stand-in.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		// Gives a meta even for AIR, where Bukkit gives null.
		return new ItemMeta(meta);
	}

	public void setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta(meta);
	}

	public boolean isSimilar(ItemStack other) {
		return other != null && type == other.type && String.valueOf(meta).equals(String.valueOf(other.meta));
	}

	public String toString() {
		return meta == null ? type.toString() : type + " " + meta;
	}
}
