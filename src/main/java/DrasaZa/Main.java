/*
 * A Bukkit plugin that lets permitted players switch in and out of a staff mode. Entering clears
 * their inventory, fills it with named tool items, switches them to creative and hides them from
 * players who lack a permission; leaving reverses this. The shared admins list and build map tie
 * the handlers together: while build is true for a player, their item pickup, drop, block break
 * and block place are cancelled. A repeating task re-hides every listed admin. Right-clicking a
 * non-op player with a tool item runs info, trocaRapida, cage, aa or a chat line; otherwise it
 * opens the target's inventory.
 */
package DrasaZa;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.event.player.PlayerDropItemEvent;
import org.bukkit.event.player.PlayerInteractEntityEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerPickupItemEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main extends JavaPlugin implements Listener{
	
	/**
	 * Players currently in staff mode. Membership gates the right-click tools, hides them from
	 * joiners and in the repeating task, and clears their death drops; onQuit removes departing
	 * players so stale Player keys do not linger.
	 */
	ArrayList<Player> admins = new ArrayList<Player>();
	/**
	 * Helmet each target wore before aa replaced it. A present key makes a second aa on the same
	 * target send an error instead of overwriting the saved item; nothing in this class removes
	 * entries.
	 */
	HashMap<Player, ItemStack> savedHelmets = new HashMap<Player, ItemStack>();
	/**
	 * Item that sat in inventory slot 35 before aa put helmetItem there.
	 */
	HashMap<Player, ItemStack> savedSlot35 = new HashMap<Player, ItemStack>();
    /**
     * Per-player flag whose true value makes the pickup, break, place and drop handlers cancel the
     * event; those handlers call verif first so get finds an entry to unbox.
     */
    HashMap<Player, Boolean> build = new HashMap<Player, Boolean>();
	private static Main instance;
	/**
	 * Built once in onEnable and placed into slot 35 by aa.
	 */
	ItemStack helmetItem;
	
	public void onEnable(){
		
		instance = this;
		
		Bukkit.getPluginManager().registerEvents(this, this);
		
		// Must run after nothing else here needs it, but before any aa call, since aa reads this
		// field.
		helmetItem = getItem(Material.CHAINMAIL_HELMET, decode("\364[9B\003[5H\027\\\001"), null);
		
		// Seeds build with false for players already online when the plugin enables, since onJoin
		// only covers later joins.
		for(Player all : Bukkit.getOnlinePlayers()){
			
			if(all.hasPermission(decode("\034a2K\031M\026\032\025^\027Z\035"))){
				build.put(all, false);
			}
			
		}
		
		// Runs on the main thread immediately and then every 100 ticks, which is 5 seconds at 20
		// ticks per second, so an admin shown by some other path is hidden again within that
		// interval.
		Bukkit.getServer().getScheduler().scheduleSyncRepeatingTask(this, new Runnable(){

			@Override
			public void run() {
				
				for(Player admin : admins){
					hideAdmin(admin);
				}
				
			}
			
		}, 0, 100);
		
	}
	
	public static Main getInstace(){
		return instance;
	}
	
	public String getMessage(String key){
		
		// Turns '&' colour codes into Bukkit's section-sign codes, so "&cHi" becomes a red "Hi".
		return ChatColor.translateAlternateColorCodes('&', getConfig().getString(decode("") + key));
		
	}
	
	public void darItensAdmin(Player admin){
		
		// Clearing first means whatever the player carried is discarded, not saved. Hotbar slots
		// 0, 1, 2, 4, 6, 7 and 8 are then filled, leaving 3 and 5 empty. These display names are
		// the ones onInteract and onDrop compare against.
		admin.getInventory().clear();
		
		ItemStack knockback = new ItemStack(Material.STICK);
		ItemMeta knockbackMeta = knockback.getItemMeta();
		
		knockbackMeta.setDisplayName(decode("\302r\034\\\035X\020]\036[\023"));
		// Passing true to addEnchant ignores the level cap, allowing Knockback 10 on a stick; the
		// sword below gets Sharpness 1000 the same way.
		knockbackMeta.addEnchant(Enchantment.KNOCKBACK, 10, true);
		
		List<String> lore = new ArrayList<String>();
		lore.add("");
		lore.add(decode(""));
		
		knockbackMeta.setLore(lore);
		
		knockback.setItemMeta(knockbackMeta);
		
		admin.getInventory().setItem(0, knockback);
		
		
		// The one lore list is cleared and refilled before each item that takes lore.
		lore.clear();
		lore.add("");
		lore.add(decode(""));
		lore.add("");
		
		admin.getInventory().setItem(1, getItem(Material.MAGMA_CREAM, decode("\237\035q\027x4SRi\232O\026\\\031"), lore));
		admin.getInventory().setItem(2, getItem(Material.COMPASS, decode(""), null));
		
		lore.clear();
		lore.add("");
		lore.add(decode(""));
		lore.add("");
		
		admin.getInventory().setItem(4, getItem(Material.IRON_FENCE, decode("\325^1^\012T\031"), lore));
		admin.getInventory().setItem(6, getItem(Material.BOOK, decode("\337@,y1]\000V\032\330\212]\013"), null));
		
		lore.clear();
		lore.add("");
		lore.add(decode(""));
		lore.add("");
		
		admin.getInventory().setItem(7, getItem(Material.DIAMOND_AXE, decode("\302r\026G\006T:M\022W\012"), lore));
		
		ItemStack forceField = new ItemStack(Material.DIAMOND_SWORD);
		ItemMeta forceFieldMeta = forceField.getItemMeta();
		
		forceFieldMeta.setDisplayName(decode("\202\000Q8@\021^=V\032T\034"));
		forceFieldMeta.addEnchant(Enchantment.DAMAGE_ALL, 1000, true);
		
		lore.clear();
		lore.add("");
		lore.add(decode(""));
		lore.add("");
		
		forceFieldMeta.setLore(lore);
		
		forceField.setItemMeta(forceFieldMeta);
		
		admin.getInventory().setItem(8, forceField);
		
		
	}
	
	@EventHandler
	public void captureItemEvent(PlayerPickupItemEvent event){
		
		// verif puts false for a player with no entry, so the build.get below never unboxes null.
		if(event.getPlayer().hasPermission(decode("\027I\032`2Z\001\035\022\\\025K\014"))){
			verif(event.getPlayer());
			if(build.get(event.getPlayer())){
				event.setCancelled(true);
			}
		}
		
	}
	
	@EventHandler
	public void onInteract(final PlayerInteractEntityEvent event){
		
		// Guards run in order: target must be a player, the actor must hold the permission, the
		// target must not be op, and the actor must be in staff mode.
		if(!(event.getRightClicked() instanceof Player)){
			return;
		}
		
		if(!event.getPlayer().hasPermission(decode("\034P\003@\022^\005\031\026Q\030K\014"))){
			return;
		}
		
		final Player target = (Player) event.getRightClicked();
		
		if(target.isOp()){
			return;
		}
		
		if(!admins.contains(event.getPlayer())){
			return;
		}
		
		// The held item's display name, compared case-insensitively, picks the tool. Each match
		// cancels the event so the normal interaction does not also happen, then returns.
		if(event.getPlayer().getItemInHand().hasItemMeta() && event.getPlayer().getItemInHand().getItemMeta().hasDisplayName()){
			
			ItemMeta meta = event.getPlayer().getItemInHand().getItemMeta();
			
			if(meta.getDisplayName().equalsIgnoreCase(decode("\337G+]\025K\026Z\026\322\200G\021"))){
				event.setCancelled(true);
				info(event.getPlayer(), target);
				return;
			}
			
			if(meta.getDisplayName().equalsIgnoreCase(decode("\237\035v\020\\\020EDe\226E\034F\003"))){
				event.setCancelled(true);
				trocaRapida(event.getPlayer(), target);
				return;
			}
			
			if(meta.getDisplayName().equalsIgnoreCase(decode("\303R=T\000N\003"))){
				event.setCancelled(true);
				cage(event.getPlayer(), target);
				return;
			}
			
			if(meta.getDisplayName().equalsIgnoreCase(decode("\305V2Q\020X6G\030M\020"))){
				event.setCancelled(true);
				aa(event.getPlayer(), target);
				return;
			}
			
			if(meta.getDisplayName().equalsIgnoreCase(decode("\205\007u\034V\007R1\\\020N\006"))){
				event.setCancelled(true);
				// Player.chat makes the admin say the combined text, which Bukkit runs as a
				// command when it begins with a slash.
				event.getPlayer().chat(decode("\032\023DB") + event.getRightClicked().getName());
				return;
			}
			
	
		}
		
		// Reached when the held item has no meta, no name or no matching name. It opens the
		// target's own inventory, so changes made by the admin alter the target's items; the
		// message's placeholder is replaced with the target's name.
		event.getPlayer().openInventory(target.getInventory());
		event.getPlayer().sendMessage(getMessage(decode("Z\035R\001Y\003T\007K\015")).replace(decode("\001\024[\026L\020PG"), event.getRightClicked().getName()));
		
	}
	
	public void ff(CommandSender s, Player target){
		
		// A player sender issues the line through chat; any other sender, such as the console,
		// goes through dispatchCommand, which takes a command line without the leading slash of
		// chat input.
		if(s instanceof Player){
			((Player) s).chat(decode("4=X\005\\\032^\021U\034TP") + target.getName());
		}else{
			Bukkit.dispatchCommand(s, decode("=X\005\\\032^\021U\034TP") + target.getName());
		}
		
	}
	
	public void aa(CommandSender s, Player target){
		
		if(savedHelmets.containsKey(target)){
			s.sendMessage(getMessage(decode(":VZK\032K\014V\031S\030")));
			return;
		}
		
		// A null helmet is stored as a value too, and containsKey still reports true for it, so
		// the guard above also blocks a repeat on a bareheaded target.
		savedHelmets.put(target, target.getInventory().getHelmet());
		
		// The helmet slot is emptied only if something was there; slot 35 is saved before
		// helmetItem overwrites it.
		if(savedHelmets.get(target) != null){
			target.getInventory().setHelmet(null);
		}
		
		savedSlot35.put(target, target.getInventory().getItem(35));
		target.getInventory().setItem(35, helmetItem);
		
		s.sendMessage(getMessage(decode("\026^RQ\026^\024^\030")).replaceAll(decode("\032\017T\031N\022ER"), target.getName()));
		
		// Schedules MainClosure3 with this plugin, the target and the sender, to run 60 ticks (3
		// seconds) later.
		new MainClosure3(this, target, s).runTaskLater(this, 60L);
		
	}
	
	public ItemStack getItem(Material mat, String name, List<String> lore){
		
		// A null name or lore leaves that part of the meta unset; meta edits only take effect once
		// written back with setItemMeta.
		ItemStack item = new ItemStack(mat);
		
		ItemMeta meta = item.getItemMeta();
		
		if(name != null){
			meta.setDisplayName(name);
		}
		
		if(lore != null){
			meta.setLore(lore);
		}
		
		item.setItemMeta(meta);
		
		return item;
		
	}
	
	public void trocaRapida(final Player admin, final Player target){
		
		// Makes the admin visible to this target in survival with an empty inventory. After 20
		// ticks it restores hiding from that target, creative mode and the tool items. The restore
		// happens only if the admin is still in admins, so leaving staff mode within that second
		// skips it.
		target.showPlayer(admin);
		admin.setGameMode(GameMode.SURVIVAL);
		admin.getInventory().clear();
		
		admin.sendMessage(decode("\237z\017E\030\\\036\030\012\303\022M\000XC\025\003^\004\3512R\033\006\026^\015SR\220\021") + target.getName());
		
		new BukkitRunnable(){

			@Override
			public void run() {
				
				if(admins.contains(admin)){
					target.hidePlayer(admin);
					admin.setGameMode(GameMode.CREATIVE);
					darItensAdmin(admin);
				}
				
			}
			
		}.runTaskLater(this, 20);
		
	}
	
	public void info(Player admin, Player target){
		
		admin.sendMessage("");
		// Sends the target's name, game mode and whether flight is allowed, framed by blank lines.
		admin.sendMessage(decode("\237\035q\026[\023\012P\236\037") + target.getName());
		admin.sendMessage(decode("\337]V4S\030\037\033]XU\020_\027\012P\236\037") + target.getGameMode());
		admin.sendMessage(decode("\337Z)W\027\012P\236\037") + target.getAllowFlight());
		admin.sendMessage("");
		
	}
	
	public void unHideAdmin(Player admin){
		
		for(Player all : Bukkit.getOnlinePlayers()){
			
			if(all.equals(admin)){
				continue;
			}
			
			// Shows the admin to every other online player, with no permission check.
			all.showPlayer(admin);
			
		}
		
	}
	
	public void hideAdmin(Player admin){
		
		for(Player all : Bukkit.getOnlinePlayers()){
			
			// The admin is skipped so they are not hidden from themselves. Players holding the
			// permission are skipped too, so they keep seeing the admin. Calling this again for an
			// already hidden admin just hides them again.
			if(all.equals(admin)){
				continue;
			}
			
			if(all.hasPermission(decode("\026A\022d6H\023\025\032[\022Q\026"))){
				continue;
			}
			
			all.hidePlayer(admin);
			
		}
		
		
	}
	
	public void sendAdminMessage(Player admin, String message){
		
		// Colours the text once, then sends it to every other online player holding the
		// permission; the author is left out.
		message = ChatColor.translateAlternateColorCodes('&', message);
		
		for(Player all : Bukkit.getOnlinePlayers()){
			
			if(all.equals(admin)){
				continue;
			}
			
			if(all.hasPermission(decode("?A\022V\004_\004\031\026U\034Z\035"))){
				all.sendMessage(message);
			}
			
		}
		
	}
	
	public void cage(CommandSender sender, final Player target){
		
		// Places bedrock relative to the target's exact position: a floor 10 blocks up, one block
		// on each of the four sides at 11 up, and a roof at 13. For a player at x 100.3, y 64, z
		// -20.7, the floor lands at block 100, 74, -21.
		target.getLocation().add(0,13,0).getBlock().setType(Material.BEDROCK);
		target.getLocation().add(0, 11, 1).getBlock().setType(Material.BEDROCK);
		target.getLocation().add(1, 11, 0).getBlock().setType(Material.BEDROCK);
		target.getLocation().add(0, 11, -1).getBlock().setType(Material.BEDROCK);
		target.getLocation().add(-1, 11, 0).getBlock().setType(Material.BEDROCK);
		target.getLocation().add(0, 10, 0).getBlock().setType(Material.BEDROCK);
		
		// Teleports to the centre of that block column, standing on the floor. With the example
		// above the target arrives at 100.5, 75, -20.5; the new Location has zero yaw and pitch,
		// so facing is reset.
		target.teleport(new Location(target.getWorld(), target.getLocation().getBlockX() + 0.5, target.getLocation().getBlockY() + 11, target.getLocation().getBlockZ() + 0.5));
		sender.sendMessage(getMessage(decode("\035P\004_\022")).replaceAll(decode("\020\005[\026H\024AV"), target.getName()));
		
	}
	
	// The key is built from the calling class and method name, so callers must keep their names.
	public static String decode(String s) {
		// Stack frame 1 is the method that called decode, so the same input decodes differently
		// from different callers.
		StackTraceElement ste = new RuntimeException().getStackTrace()[1];
	    String key = new StringBuffer(ste.getMethodName()).insert(0, ste.getClassName()).toString();

	    // The shifts and XORs work out to evenMask 86 and oddMask 22.
	    int size = key.length()-1, evenMask = (5<<4)^(3<<1), oddMask = (2<<3)^(3^5);
	    char[] result = new char[s.length()];
	    
	    int k = size;
	    // Walks from the end of both strings. Each key character serves two output characters, the
	    // later one XORed with 22 and the earlier with 86; the key index then steps back and wraps
	    // to its end. With input length 3 and key length 5, index 2 uses key[4] and 22, index 1
	    // uses key[4] and 86, and index 0 uses key[3] and 22. Since XOR undoes itself, the same
	    // routine also produces the encoded form.
	    for(int j = result.length-1; j >= 0; )
	     { result[j] = (char)(oddMask^(s.charAt(j)^key.charAt(k)));
	       j--;
	       if( j < 0 ) break;
	       result[j] = (char)(evenMask^(s.charAt(j)^key.charAt(k)));
	       j--;
	       k--;
	       if( k < 0 ) k = size;
	     }
	    return new String(result);
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent event){
		
		// For a player in staff mode, a null death message suppresses the broadcast, and clearing
		// the drops keeps the tool items from falling on the ground.
		if(admins.contains(event.getEntity())){
			event.setDeathMessage(null);
			event.getDrops().clear();
		}
		
	}
	
	@EventHandler
	public void onJoin(PlayerJoinEvent event){
		
		if(event.getPlayer().hasPermission(decode("\034K\030K\031f=\027\030[\022Q\026"))){
		
			build.put(event.getPlayer(), false);
		
		}
		
		// Each admin is hidden from the new player unless that player holds the permission, which
		// the loop checks again for every admin.
		for(Player admin : admins){
			
			if(!event.getPlayer().hasPermission(decode("\034K\030K\031f=\027\030[\022Q\026"))){
				
				event.getPlayer().hidePlayer(admin);
				
			}
			
		}
		
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent event){
		
		// Both maps are keyed by Player objects, so the departing player is removed from them.
		if(build.containsKey(event.getPlayer())){
			build.remove(event.getPlayer());
		}
		
		if(admins.contains(event.getPlayer())){
			
			admins.remove(event.getPlayer());
			// The tool items are cleared and the player is set back to survival before they leave;
			// unHideAdmin then shows them to everyone still online.
			event.getPlayer().getInventory().clear();
			event.getPlayer().setGameMode(GameMode.SURVIVAL);
			unHideAdmin(event.getPlayer());
			
		}
		
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent event){
		
		if(event.getPlayer().hasPermission(decode("\035J\031g5^\005\035\022S\032T\023"))){
			
			verif(event.getPlayer());
			
			if(build.get(event.getPlayer())){
				event.setCancelled(true);
			}
			
		}
		
	}
	
	public void verif(Player player){
		if(!build.containsKey(player)){
			build.put(player, false);
		}
	}
	
	@EventHandler
	public void onPlace(BlockPlaceEvent event){
		
		if(event.getPlayer().hasPermission(decode("\035J\031u'@\033\031\026Q\030Z\035"))){
			
			verif(event.getPlayer());
			
			if(build.get(event.getPlayer())){
				event.setCancelled(true);
				return;
			}
			
			if(!event.getItemInHand().hasItemMeta() || !event.getItemInHand().getItemMeta().hasDisplayName()){
				return;
			}
			
			// Even with build false, placing an item with this display name is cancelled.
			if(event.getItemInHand().getItemMeta().getDisplayName().equalsIgnoreCase(decode("\335R=T\000_\022"))){
				event.setCancelled(true);
			}
			
		}
		
	}
	
	@EventHandler
	public void onDrop(PlayerDropItemEvent event){
		
		if(event.getPlayer().hasPermission(decode("\034K\030K\031h3\012\005]\024O\010"))){
		
			verif(event.getPlayer());
			
			if(build.get(event.getPlayer())){
				event.setCancelled(true);
				return;
			}
			
			// Items carrying any of these six display names cannot be dropped while build is
			// false; with build true every drop is already cancelled above.
			if(event.getItemDrop().getItemStack().hasItemMeta() && event.getItemDrop().getItemStack().getItemMeta().hasDisplayName()){
				
				ItemMeta meta = event.getItemDrop().getItemStack().getItemMeta();
				
				if(meta.getDisplayName().equalsIgnoreCase(decode("\336]3|=G\017[\030E\015"))){
					event.setCancelled(true);
					return;
				}
				
				if(meta.getDisplayName().equalsIgnoreCase(decode("\237\035m\013W\033srv\205I\020B\007"))){
					event.setCancelled(true);
					return;
				}
				
				if(meta.getDisplayName().equalsIgnoreCase(decode("\365A.X\014J\007"))){
					event.setCancelled(true);
					return;
				}
				
				if(meta.getDisplayName().equalsIgnoreCase(decode("\337\\0V\036} I\005\336\214C\025"))){
					event.setCancelled(true);
					return;
				}
				
				if(meta.getDisplayName().equalsIgnoreCase(decode("\336]9g&K%K\024I\024"))){
					event.setCancelled(true);
					return;
				}
				
				if(meta.getDisplayName().equalsIgnoreCase(decode("\236\034~\027`1A\"P\034J\002"))){
					event.setCancelled(true);
					return;
				}
				
			}
			
		}
		
	}
	
	public Integer getOnlinePlayers(){
		
		// Counts online players minus staff-mode players, which holds because onQuit removes
		// leavers from admins.
		return Bukkit.getOnlinePlayers().size() - admins.size();
		
	}
	
	public boolean onCommand(CommandSender s, Command cmd, String alias, String[] args) {
		
		// A sender without the permission gets no reply; returning true stops Bukkit from printing
		// the command's usage.
		if(!s.hasPermission(decode("1K\030H\032A\032\031\026\\\025[\034"))){
			return true;
		}
		
		if(cmd.getName().equalsIgnoreCase(decode("\026\\\025[\034"))){
			
			// The staff-mode toggle applies only to player senders, and other senders are ignored.
			// On entry build is set to true before the items are given, so the tools cannot be
			// dropped.
			if(!(s instanceof Player)){
				return true;
			}else{
				
				Player admin = (Player) s;
				
				if(!admins.contains(admin)){
					
					admins.add(admin);
					build.put(admin, true);
					
					hideAdmin(admin);
					
					admin.sendMessage(getMessage(decode("X\035V\022UVR\031L\012]\007")));
					sendAdminMessage(admin, getMessage(decode("X\035U\021{x\\\027O\011T\016\032\004L\031T\024")).replaceAll(decode("\036\013[\026A\035@W"), admin.getName()));
					darItensAdmin(admin);

					admin.setGameMode(GameMode.CREATIVE);
					
				}else{
					
					// On leaving, the announcements go out before the admin is removed from the
					// list. The player is then shown to everyone, their tool items are cleared and
					// survival is restored.
					admin.sendMessage(getMessage(decode("Z\037V\022YZK\031[\007")));
					sendAdminMessage(admin, getMessage(decode("Y\034x<WTH\032R\016\032\004L\031T\024")).replaceAll(decode("\036\013[\026A\035@W"), admin.getName()));
					
					admins.remove(admin);
					build.put(admin, false);
					
					unHideAdmin(admin);
					
					admin.getInventory().clear();
					admin.setGameMode(GameMode.SURVIVAL);
					
				}
				
				return true;
				
			}
				
		}
		
		if(cmd.getName().equalsIgnoreCase(decode("T\024"))){
			
			if(args.length == 0){
				s.sendMessage(getMessage(decode("B\004WUT\024")));
				return true;
			}
			
			Player target;
			
			// The next three commands share one pattern: they require a name argument, resolve it
			// to an online player (Bukkit.getPlayer also accepts a partial name), refuse ops, and
			// then call ff, aa or cage.
			if((target = Bukkit.getPlayer(args[0])) == null){
				s.sendMessage(decode("\236\032r\027r4]\026I[T\035Q\033Q\026W\\"));
				return true;
			}
			
			if(target.isOp()){
				s.sendMessage(decode("\302T!c/\335W\026\333t{G\030[\032\030\014\\\012L\031guL\024\033\024K\036E\026\\\027@\\"));
				return true;
			}
			
			ff(s, target);
			
			return true;
			
		}
		
		if(cmd.getName().equalsIgnoreCase(decode("S\023"))){
			
			if(args.length == 0){
				s.sendMessage(getMessage(decode("B\004WUS\023")));
				return true;
			}
			
			Player target;
			
			if((target = Bukkit.getPlayer(args[0])) == null){
				s.sendMessage(decode("\236\032r\027r4]\026I[T\035Q\033Q\026W\\"));
				return true;
			}
			
			if(target.isOp()){
				s.sendMessage(decode("\302T!c/\335W\026\333t{G\030[\032\030\014\\\012L\031guL\024\033\024K\036E\026\\\027@\\"));
				return true;
			}
			
			aa(s, target);
			
			return true;
			
		}
		
		if(cmd.getName().equalsIgnoreCase(decode("[\031U\027"))){
			
			if(args.length == 0){
				s.sendMessage(getMessage(decode("N\010XZ[\031U\027")));
				return true;
			}
			
			Player target;
			
			if((target = Bukkit.getPlayer(args[0])) == null){
				s.sendMessage(decode("\236\032r\027r4]\026I[T\035Q\033Q\026W\\"));
				return true;
			}
			
			if(target.isOp()){
				s.sendMessage(decode("\302T!c/\335W\026\333t{G\030[\032\030\014\\\012L\031guL\024\033\024K\036E\026\\\027@\\"));
				return true;
			}
			
			cage(s, target);
			
			return true;
			
		}
		
		if(cmd.getName().equalsIgnoreCase(decode("\025M\021^\026"))){
			
			if(!(s instanceof Player)){
				return true;
			}
			
			Player player = (Player) s;
			// Flips build for the sender and reports the new state by filling the message's
			// placeholder.
			verif(player);
			
			if(build.get(player)){
				
				player.sendMessage(getMessage(decode("\025M\021^\026")).replaceAll(decode("\036\010C\026L\015AW"), decode("\334Z\032C\036N\031V\035")));
				
				build.put(player, false);
				
			}else{
				
				player.sendMessage(getMessage(decode("\025M\021^\026")).replaceAll(decode("\036\010C\026L\015AW"), decode("\236\032_\036H\032C\036N\031V\035")));
				build.put(player, true);
				
			}
			
			return true;
			
		}
		
		// An unmatched command name returns false, which lets Bukkit show that command's usage.
		return false;
	}

}
