/*
 * Handles the magic8ball command. No argument, an unknown argument or more than one argument each
 * get a reply whose text comes from the plugin config. The single argument "reload" rereads the
 * config, but only for a sender holding the permission node that config names. Every path returns
 * true, so Bukkit never shows the command's usage text, and each message goes through
 * ColorTranslate so & codes become colors.
 */
package me.fenretro.magic8ball.commands;

import me.fenretro.magic8ball.Magic8Ball;
import me.fenretro.magic8ball.utils.ColorTranslate;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class Magic8Ball_CMD implements CommandExecutor{

    private ColorTranslate ct = new ColorTranslate();
    private Magic8Ball main;

    public Magic8Ball_CMD() {
        this.main = Magic8Ball.getInstance();
    }

    public boolean onCommand(CommandSender s, Command cmd, String arg, String[] args) {
        if(cmd.getName().equalsIgnoreCase("magic8ball")){
            if(args.length == 0){
                s.sendMessage(ct.cc(main.getConfig().getString("SpecifyArguments")));
                return true;
            } else if(args.length == 1){
                if(args[0].equalsIgnoreCase("reload")){
                    // The node name is read from config on each call, so a reload that changes it
                    // takes effect for the next check.
                    if(!s.hasPermission(main.getConfig().getString("ReloadPermissionNode"))){
                        s.sendMessage(ct.cc(main.getConfig().getString("NoPermissions")));
                        return true;
                    }
                    main.reloadConfig();
                    s.sendMessage(ct.cc("&7[&8&lMagic8Ball&7]: Reloaded the config file!"));
                    return true;
                } else {
                    s.sendMessage(ct.cc(main.getConfig().getString("InvalidArgument")));
                    return true;
                }
            } else {
                s.sendMessage(ct.cc(main.getConfig().getString("TooManyArguments")));
                return true;
            }
        }
        return true;
    }
}
