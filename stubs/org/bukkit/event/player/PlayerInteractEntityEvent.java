// Bukkit stand-in.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

public class PlayerInteractEntityEvent extends Event {

	private final Player clicked;

	public PlayerInteractEntityEvent(Player player, Player clicked) {
		super(player);
		this.clicked = clicked;
	}

	public Player getRightClicked() {
		return clicked;
	}
}
