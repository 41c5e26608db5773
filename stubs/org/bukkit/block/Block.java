// Bukkit stand-in.
package org.bukkit.block;

import org.bukkit.Material;
import org.bukkit.World;

public class Block {

	private final World world;
	private final String position;

	public Block(World world, String position) {
		this.world = world;
		this.position = position;
	}

	public void setType(Material type) {
		if (type == Material.AIR) {
			world.blocks.remove(position);
		} else {
			world.blocks.put(position, type);
		}
	}
}
