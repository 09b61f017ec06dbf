/*
 * Answers chat messages that start with a configured prefix by broadcasting a random answer from
 * main.answers to every online player. The checks run in order: prefix, then the permission node
 * from config, then whether the player already has an entry in the shared cooldown map in Data. A
 * player without an entry gets an answer and, if CooldownTime is non-zero, an entry holding that
 * time. A player with an entry is instead shown the stored value in place of %x%.
 */
package me.fenretro.magic8ball.listeners;

import java.util.Random;

import me.fenretro.magic8ball.Magic8Ball;
import me.fenretro.magic8ball.utils.ColorTranslate;
import me.fenretro.magic8ball.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class OnAsyncPlayerChatEvent implements Listener {

    private Magic8Ball main;
    private Data data;
    private ColorTranslate ct = new ColorTranslate();

    public OnAsyncPlayerChatEvent() {
        this.main = Magic8Ball.getInstance();
        this.data = Data.getInstance();
    }

    /**
     * LOWEST priority makes this handler run before other handlers of the same event.
     */
    @EventHandler(priority = EventPriority.LOWEST)
    public void onAsyncPlayerChatEvent(AsyncPlayerChatEvent e) {
        Player p = e.getPlayer();

        if (e.getMessage().startsWith(main.getConfig().getString("MessageStartsWith"))) {
            if (p.hasPermission(main.getConfig().getString("UsePermissionNode"))) {
                if(!data.cooldown.containsKey(p.getUniqueId())){
                    // A CooldownTime of 0 stores no entry, so that player is never held back.
                    if(main.getConfig().getInt("CooldownTime") != 0){
                        data.cooldown.put(p.getUniqueId(), main.getConfig().getInt("CooldownTime"));
                    }
                    Random r = new Random();
                    // nextInt(size) yields an index from 0 to size-1; with 4 answers it picks one
                    // of indices 0 to 3.
                    String answer = main.answers.get(r.nextInt(main.answers.size()));
                    // The chat event fires off the main thread, so the broadcast is scheduled onto
                    // the server thread 5 ticks later.
                    Bukkit.getScheduler().scheduleSyncDelayedTask(main, new Runnable() {
                        public void run() {
                            for(Player online : Bukkit.getOnlinePlayers()){
                                online.sendMessage(ct.cc(main.getConfig().getString("Magic8BallPrefix") + answer));
                            }
                        }
                    }, 5);
                } else {
                    p.sendMessage(ct.cc(main.getConfig().getString("StillInCooldown").replace("%x%", data.cooldown.getOrDefault(p.getUniqueId(), 0).toString())));
                }
            } else {
                p.sendMessage(ct.cc(main.getConfig().getString("NoPermissions")));
            }
        }
    }
}
