// Bukkit stand-in.
package org.bukkit.entity;

import java.util.LinkedHashSet;
import java.util.Set;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender {

	private final String name;
	private final boolean op;
	private GameMode gameMode = GameMode.SURVIVAL;
	private boolean allowFlight;
	private Location location;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private final Set<String> hidden = new LinkedHashSet<String>();

	public Player(String name, boolean op, Location location) {
		this.name = name;
		this.op = op;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	public boolean isOp() {
		return op;
	}

	// No permission plugin: a node with default: op is held by operators alone.
	public boolean hasPermission(String node) {
		return op;
	}

	public void sendMessage(String message) {
		Bukkit.getServer().print("[" + name + "] " + message);
	}

	public void chat(String text) {
		if (text.startsWith("/")) {
			Bukkit.dispatchCommand(this, text.substring(1));
		} else {
			Bukkit.getServer().print("<" + name + "> " + text);
		}
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public ItemStack getItemInHand() {
		ItemStack item = inventory.getItem(inventory.heldSlot);
		return item == null ? new ItemStack(Material.AIR) : item;
	}

	public void openInventory(PlayerInventory opened) {
		// Only prints; Bukkit opens the view on the client.
		Bukkit.getServer().print(name + " opened the inventory of " + opened.holder.getName() + ": " + opened);
	}

	public void hidePlayer(Player player) {
		hidden.add(player.getName());
	}

	public void showPlayer(Player player) {
		hidden.remove(player.getName());
	}

	public GameMode getGameMode() {
		return gameMode;
	}

	public void setGameMode(GameMode gameMode) {
		this.gameMode = gameMode;
		allowFlight = gameMode == GameMode.CREATIVE;
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public Location getLocation() {
		return location.clone();
	}

	public World getWorld() {
		return location.getWorld();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public String toString() {
		return name + ": " + gameMode + ", flight " + allowFlight + ", at " + location + ", helmet " + inventory.getHelmet()
				+ ", inventory " + inventory + ", can't see " + hidden;
	}
}
