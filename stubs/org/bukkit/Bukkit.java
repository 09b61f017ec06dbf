// Stand-in for the Bukkit API and a Minecraft server, scheduler and plugin manager.
package org.bukkit;

import java.util.*;

import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public final class Bukkit {

  static final Map<String, Player> players = new LinkedHashMap<>();
  static final List<Listener> listeners = new ArrayList<>();
  static final Map<Runnable, long[]> tasks = new LinkedHashMap<>(); // next tick, period (0: once)
  static JavaPlugin plugin;
  static long ticks;

  public static Collection<Player> getOnlinePlayers() {
    return players.values();
  }

  public static Bukkit getScheduler() {
    return new Bukkit();
  }

  public static Bukkit getPluginManager() {
    return new Bukkit();
  }

  public void scheduleSyncDelayedTask(JavaPlugin owner, Runnable task, long delay) {
    scheduleSyncRepeatingTask(owner, task, delay, 0);
  }

  public void scheduleSyncRepeatingTask(JavaPlugin owner, Runnable task, long delay, long period) {
    tasks.put(task, new long[] {ticks + delay, period});
  }

  /**
   * The owner is ignored, and call invokes handlers in registration order whatever their priority,
   * unlike Bukkit, which runs them by EventPriority.
   */
  public void registerEvents(Listener listener, JavaPlugin owner) {
    listeners.add(listener);
  }

  public static void start() throws Exception {
    Map<String, String> description = new Yaml().load(Bukkit.class.getResourceAsStream("/plugin.yml"));
    plugin = (JavaPlugin) Class.forName(description.get("main")).getConstructor().newInstance();
    plugin.onEnable();
  }

  // Runs a console line (see the README); returns the player it names.
  public static Player run(String line) throws Exception {
    String[] words = line.split(" ");
    Player player = players.get(words[1]);
    switch (words[0]) {
      case "join" -> players.put(words[1], player = new Player(words[1], List.of(words).subList(2, words.length), new ArrayList<>()));
      case "quit" -> call(new PlayerQuitEvent(players.remove(words[1])));
      case "say" -> {
        String text = line.split(" ", 3)[2];
        if (text.startsWith("/")) {
          String[] command = text.substring(1).split(" ");
          plugin.getCommand(command[0]).execute(player, command[0], Arrays.copyOfRange(command, 1, command.length));
        } else {
          // Fired on the caller's thread here, whereas Bukkit usually fires this chat event off
          // the main thread.
          call(new AsyncPlayerChatEvent(player, text));
        }
      }
      case "wait" -> {
        for (long end = ticks + Long.parseLong(words[1]); ticks < end; ) {
          ticks++;
          for (Runnable task : List.copyOf(tasks.keySet())) {
            long[] due = tasks.get(task);
            if (due[0] == ticks) {
              task.run();
              due[0] += due[1];
            }
          }
        }
      }
    }
    return player;
  }

  static void call(Object event) throws Exception {
    for (Listener listener : listeners) {
      for (var method : listener.getClass().getMethods()) {
        if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
          method.invoke(listener, event);
        }
      }
    }
  }

  public static void main(String[] args) throws Exception {
    start();
    for (Scanner in = new Scanner(System.in); in.hasNextLine(); ) {
      run(in.nextLine());
    }
  }
}
