// Stand-in for the Bukkit API.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.command.CommandSender;

public record Player(String name, List<String> permissions, List<String> messages) implements CommandSender {

  public UUID getUniqueId() {
    // Derived from the name here, unlike Bukkit, which gives the account's id.
    return UUID.nameUUIDFromBytes(name.getBytes());
  }

  public boolean hasPermission(String node) {
    return permissions.contains(node);
  }

  public void sendMessage(String message) {
    messages.add(message);
    System.out.println("[to " + name + "] " + message);
  }
}
