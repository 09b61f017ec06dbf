// Stand-in for the Bukkit API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;

/**
 * Cannot be cancelled or changed, unlike Bukkit's event.
 */
public record AsyncPlayerChatEvent(Player getPlayer, String getMessage) {
}
