// Bukkit stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {

	final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	public Block getBlock() {
		return new Block(world, getBlockX() + " " + getBlockY() + " " + getBlockZ());
	}

	public World getWorld() {
		return world;
	}

	public Location clone() {
		return new Location(world, x, y, z);
	}

	/**
	 * Prints only x y z; Bukkit's toString also names the world and angles.
	 */
	public String toString() {
		return x + " " + y + " " + z;
	}
}
