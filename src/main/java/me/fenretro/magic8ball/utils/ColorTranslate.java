/*
 * Turns & color codes in a message into Minecraft chat colors; callers make their own instances.
 */
package me.fenretro.magic8ball.utils;

import org.bukkit.ChatColor;

public class ColorTranslate {

    public static ColorTranslate ct;

    public static ColorTranslate getInstance(){
        return ct;
    }

    public String cc(String msg) {
        return ChatColor.translateAlternateColorCodes('&', msg);
    }
}
