/*
 * Plugin entry point that, when enabled, loads the answers from the config, hooks up the
 * magic8ball command and the chat and quit listeners, and counts player cooldowns down once a
 * second.
 */
package me.fenretro.magic8ball;

import java.util.List;

import me.fenretro.magic8ball.commands.Magic8Ball_CMD;
import me.fenretro.magic8ball.listeners.OnAsyncPlayerChatEvent;
import me.fenretro.magic8ball.listeners.OnPlayerQuitEvent;
import me.fenretro.magic8ball.utils.Data;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Magic8Ball extends JavaPlugin {

    /**
     * Assigned first in onEnable, so getInstance gives null before the plugin is enabled.
     */
    private static Magic8Ball instance;
    public List<String> answers;

    public static Magic8Ball getInstance(){
        return instance;
    }

    public void onEnable() {
        instance = this;
        saveDefaultConfig();
        // Read once here from the answers key of the config.
        answers = getConfig().getStringList("answers");
        getCommand("magic8ball").setExecutor(new Magic8Ball_CMD());
        Bukkit.getPluginManager().registerEvents(new OnAsyncPlayerChatEvent(), this);
        Bukkit.getPluginManager().registerEvents(new OnPlayerQuitEvent(), this);
        // Starting 20 ticks after enable and repeating every 20 (one second), each cooldown drops
        // by 1 and then entries at or below 0 are removed, so a value of 10 lasts for ten runs.
        Bukkit.getScheduler().scheduleSyncRepeatingTask(this, () -> {
            Data.getInstance().cooldown.replaceAll((uuid, seconds) -> seconds - 1);
            Data.getInstance().cooldown.values().removeIf(seconds -> seconds <= 0);
        }, 20, 20);
    }
}
