// Bukkit stand-in.
package org.bukkit;

import java.io.*;
import java.util.*;

import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.Event;
import org.bukkit.event.block.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.*;
import org.bukkit.inventory.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public class Server {

	private final PrintWriter out;
	final PluginManager pluginManager = new PluginManager();
	private final BukkitScheduler scheduler = new BukkitScheduler();
	final Map<String, Player> players = new LinkedHashMap<String, Player>();
	private final World world = new World();
	private final Map<String, Object> commands;
	private final JavaPlugin plugin;
	private final CommandSender console = new CommandSender() {

		public String getName() {
			return "console";
		}

		public boolean hasPermission(String node) {
			return true;
		}

		public void sendMessage(String message) {
			print("[console] " + message);
		}
	};

	public Server(PrintWriter out) throws ReflectiveOperationException {
		this.out = out;
		// Replaces the shared server on every construction; Bukkit's setServer refuses a second
		// server.
		Bukkit.server = this;
		Map<String, Object> description = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		commands = (Map<String, Object>) description.get("commands");
		plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		print("Enabling " + description.get("name") + " v" + description.get("version"));
		plugin.onEnable();
	}

	public static void main(String[] args) throws Exception {
		Server server = new Server(new PrintWriter(new OutputStreamWriter(System.out, "UTF-8"), true));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			try {
				server.execute(line);
			} catch (Exception e) {
				server.print("error: " + e);
			}
		}
	}

	public BukkitScheduler getScheduler() {
		return scheduler;
	}

	public void print(String text) {
		out.println(ChatColor.stripColor(text));
	}

	void dispatchCommand(CommandSender sender, String line) {
		print(sender.getName() + " issued server command: /" + line);
		String[] words = line.trim().split(" +");
		if (commands.containsKey(words[0].toLowerCase())) {
			// Calls onCommand without checking a permission from plugin.yml or resolving aliases,
			// both of which Bukkit's command map does.
			plugin.onCommand(sender, new Command(words[0].toLowerCase()), words[0], Arrays.copyOfRange(words, 1, words.length));
		} else {
			sender.sendMessage("Unknown command.");
		}
	}

	public void execute(String line) {
		String[] words = line.trim().split(" +", 3);
		Player player = words.length > 1 ? players.get(words[1]) : null;
		PlayerInventory inventory = player == null ? null : player.getInventory();
		switch (words[0]) {
		case "join":
			player = new Player(words[1], line.endsWith(" op"), new Location(world, 0, 64, 0));
			players.put(words[1], player);
			call(new PlayerJoinEvent(player));
			break;
		case "quit":
			call(new PlayerQuitEvent(player));
			players.remove(words[1]);
			break;
		case "chat":
			player.chat(words[2]);
			break;
		case "console":
			dispatchCommand(console, line.trim().substring(8));
			break;
		case "hold":
			inventory.heldSlot = Integer.parseInt(words[2]);
			break;
		case "click":
			call(new PlayerInteractEntityEvent(player, players.get(words[2])));
			break;
		case "drop":
			if (!call(new PlayerDropItemEvent(player, new Item(player.getItemInHand())))) {
				inventory.setItem(inventory.heldSlot, null);
			}
			break;
		case "place":
			if (!call(new BlockPlaceEvent(player, player.getItemInHand()))) {
				player.getLocation().getBlock().setType(player.getItemInHand().getType());
			}
			break;
		case "break":
			if (!call(new BlockBreakEvent(player))) {
				player.getLocation().add(0, -1, 0).getBlock().setType(Material.AIR);
			}
			break;
		case "pickup":
			if (!call(new PlayerPickupItemEvent(player))) {
				inventory.addItem(new ItemStack(Material.valueOf(words[2])));
			}
			break;
		case "wear":
			ItemStack helmet = inventory.getHelmet();
			inventory.setHelmet(inventory.getItem(Integer.parseInt(words[2])));
			inventory.setItem(Integer.parseInt(words[2]), helmet);
			break;
		case "die":
			// Builds drops from the contents and helmet but never empties the inventory, which
			// Bukkit does on death.
			List<ItemStack> drops = new ArrayList<ItemStack>(inventory.contents.values());
			if (inventory.getHelmet() != null) {
				drops.add(inventory.getHelmet());
			}
			PlayerDeathEvent death = new PlayerDeathEvent(player, drops, player.getName() + " died");
			call(death);
			print("death message: " + death.getDeathMessage() + ", drops: " + drops);
			break;
		case "wait":
			scheduler.runTicks(Long.parseLong(words[1]));
			break;
		case "show":
			print(player.toString());
			break;
		case "blocks":
			print(world.blocks.toString());
		}
	}

	private boolean call(Event event) {
		pluginManager.callEvent(event);
		if (event.isCancelled()) {
			print("cancelled");
		}
		return event.isCancelled();
	}
}
