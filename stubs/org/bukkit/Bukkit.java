// Bukkit stand-in.
package org.bukkit;

import java.util.Collection;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public class Bukkit {

	static Server server;

	public static Server getServer() {
		return server;
	}

	public static PluginManager getPluginManager() {
		return server.pluginManager;
	}

	public static Collection<Player> getOnlinePlayers() {
		return server.players.values();
	}

	/**
	 * Exact, case-sensitive lookup; Bukkit also matches names by case-insensitive prefix.
	 */
	public static Player getPlayer(String name) {
		return server.players.get(name);
	}

	public static void dispatchCommand(CommandSender sender, String line) {
		server.dispatchCommand(sender, line);
	}
}
