/*
 * Removes a quitting player's entry from the shared cooldown map in Data, so no cooldown is kept
 * while they are offline and they can ask again on rejoining.
 */
package me.fenretro.magic8ball.listeners;

import java.util.UUID;

import me.fenretro.magic8ball.utils.Data;

import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerQuitEvent;

public class OnPlayerQuitEvent implements Listener {

    private Data data;

    public OnPlayerQuitEvent() {
        this.data = Data.getInstance();
    }


    @EventHandler
    public void onPlayerQuitEvent(PlayerQuitEvent e) {
        UUID uuid = e.getPlayer().getUniqueId();

        if(this.data.cooldown.containsKey(uuid)){
            this.data.cooldown.remove(uuid);
        }
    }
}
