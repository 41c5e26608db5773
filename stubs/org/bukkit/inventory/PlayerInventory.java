// Stand-in of the Bukkit API.
package org.bukkit.inventory;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

import org.bukkit.entity.Player;

public class PlayerInventory {

	public final Player holder;
	public int heldSlot;
	private final ItemStack[] contents = new ItemStack[36];
	private ItemStack helmet;

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	// As Bukkit's does, this leaves the armour on.
	public void clear() {
		Arrays.fill(contents, null);
	}

	public ItemStack getItem(int slot) {
		return contents[slot];
	}

	public void setItem(int slot, ItemStack item) {
		contents[slot] = item;
	}

	public void addItem(ItemStack... items) {
		for (ItemStack item : items) {
			int free = Arrays.asList(contents).indexOf(null);
			if (free >= 0) {
				contents[free] = item;
			}
		}
	}

	public ItemStack[] getContents() {
		return contents.clone();
	}

	public ItemStack getHelmet() {
		return helmet;
	}

	public void setHelmet(ItemStack helmet) {
		this.helmet = helmet;
	}

	public String toString() {
		Map<Integer, ItemStack> slots = new TreeMap<Integer, ItemStack>();
		for (int slot = 0; slot < contents.length; slot++) {
			if (contents[slot] != null) {
				slots.put(slot, contents[slot]);
			}
		}
		return slots.toString();
	}
}
