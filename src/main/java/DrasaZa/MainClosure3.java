/*
 * Undoes a temporary helmet swap for one player when the task runs. It tells the sender which case
 * applied and puts back the helmet and the slot 35 item saved in the maps on main. Any helmet
 * similar to main.helmetItem is then removed, and the player's map entries are cleared.
 */
package DrasaZa;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.scheduler.BukkitRunnable;

class MainClosure3 extends BukkitRunnable {
final Main main;
private final Player jogador;
private final CommandSender sender;


MainClosure3(Main main, Player jogador, CommandSender sender) {
 this.main = main;
 this.jogador = jogador;
 this.sender = sender;
}

public void run() {
 if (this.jogador.getInventory().getHelmet() != null) {
   this.sender.sendMessage(main.getMessage(Main.decode("\005R^\026PW\024F\012L\027")).replaceAll(Main.decode("@UH\005Z\006J]"), jogador.getName()));
   // Replaces a worn helmetItem with the saved helmet; any other helmet stays, so the saved one
   // goes into the inventory, and whatever addItem cannot fit is dropped at the player's feet.
   if (this.jogador.getInventory().getHelmet().isSimilar(main.helmetItem))
   { if (main.savedHelmets.get(this.jogador) != null) this.jogador.getInventory().setHelmet(main.savedHelmets.get(this.jogador));  }
   else { if (main.savedHelmets.get(this.jogador) != null) for (ItemStack resto : this.jogador.getInventory().addItem(main.savedHelmets.get(this.jogador)).values()) this.jogador.getWorld().dropItem(this.jogador.getLocation(), resto); }
 
 } else {
   // With the head slot empty, the saved helmet, if any, goes straight back on.
   this.sender.sendMessage(main.getMessage(Main.decode("\004D\011\010J\016H\027")).replaceAll(Main.decode("@UH\005Z\006J]"), jogador.getName()));
   if (main.savedHelmets.get(this.jogador) != null) this.jogador.getInventory().setHelmet(main.savedHelmets.get(this.jogador));
 }

 // Restore the item saved from inventory slot 35
 if (main.savedSlot35.get(this.jogador) != null)
 { this.jogador.getInventory().setItem(35, main.savedSlot35.get(this.jogador)); }
 else { this.jogador.getInventory().setItem(35, null); }


 
 // This is reached when no saved helmet replaced helmetItem, so the head slot still holds it and
 // it is cleared.
 if (this.jogador.getInventory().getHelmet() != null)
 if (this.jogador.getInventory().getHelmet().isSimilar(main.helmetItem)) this.jogador.getInventory().setHelmet(null);


 
 // Removing both entries means a later run finds nothing saved for this player.
 main.savedHelmets.remove(this.jogador);
 main.savedSlot35.remove(this.jogador);
}
}
