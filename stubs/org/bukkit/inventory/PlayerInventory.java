// Bukkit stand-in.
package org.bukkit.inventory;

import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Player;

public class PlayerInventory {

	public final Player holder;
	public int heldSlot;
	public final Map<Integer, ItemStack> contents = new TreeMap<Integer, ItemStack>();
	private ItemStack helmet;

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	// As Bukkit's does, this leaves the armour on.
	public void clear() {
		contents.clear();
	}

	public ItemStack getItem(int slot) {
		return contents.get(slot);
	}

	public void setItem(int slot, ItemStack item) {
		if (item == null) {
			contents.remove(slot);
		} else {
			contents.put(slot, item);
		}
	}

	public Map<Integer, ItemStack> addItem(ItemStack... items) {
		Map<Integer, ItemStack> resto = new TreeMap<Integer, ItemStack>();
		for (ItemStack item : items) {
			int slot = 0;
			while (contents.containsKey(slot)) {
				slot++;
			}
			if (slot < 36) {
				contents.put(slot, item);
			} else {
				// Never stacks items; Bukkit fills matching stacks first and keys leftovers by
				// argument index, not by count.
				resto.put(resto.size(), item);
			}
		}
		return resto;
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public String toString() {
		return contents.toString();
	}
}
