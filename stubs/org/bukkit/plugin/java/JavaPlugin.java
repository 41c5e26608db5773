// Bukkit stand-in.
package org.bukkit.plugin.java;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {

	private FileConfiguration config;

	public FileConfiguration getConfig() {
		if (config == null) {
			// Reads the jar's config.yml, not the data folder's.
			config = new FileConfiguration(getClass().getResourceAsStream("/config.yml"));
		}
		return config;
	}

	public void onEnable() {
	}

	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		return false;
	}
}
