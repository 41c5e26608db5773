// Bukkit stand-in.
package org.bukkit;

public enum Material {
	AIR, BEDROCK, BOOK, CHAINMAIL_HELMET, COMPASS, DIAMOND_AXE, DIAMOND_SWORD, IRON_FENCE, MAGMA_CREAM, STICK
}
