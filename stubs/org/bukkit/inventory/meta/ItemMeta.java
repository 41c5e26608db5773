// Bukkit stand-in.
package org.bukkit.inventory.meta;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.enchantments.Enchantment;

public class ItemMeta {

	private String displayName;
	private List<String> lore;
	private final Map<Enchantment, Integer> enchants = new TreeMap<Enchantment, Integer>();

	public ItemMeta(ItemMeta from) {
		if (from != null) {
			displayName = from.displayName;
			lore = from.lore;
			enchants.putAll(from.enchants);
		}
	}

	public String getDisplayName() {
		return displayName;
	}

	public boolean hasDisplayName() {
		return displayName != null && !displayName.isEmpty();
	}

	public void setDisplayName(String name) {
		displayName = name;
	}

	public void setLore(List<String> lore) {
		this.lore = new ArrayList<String>(lore);
	}

	public void addEnchant(Enchantment enchantment, int level, boolean ignoreLevelRestriction) {
		// Ignores the restriction flag; when it is false, Bukkit refuses a level outside the
		// enchantment's range.
		enchants.put(enchantment, level);
	}

	public String toString() {
		return "\"" + displayName + "\" " + lore + " " + enchants;
	}
}
