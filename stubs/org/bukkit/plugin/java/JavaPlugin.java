// Stand-in for the Bukkit API.
package org.bukkit.plugin.java;

import java.io.IOException;
import java.nio.file.*;
import java.util.*;

import org.bukkit.command.Command;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {

  private final Path file = Path.of("plugins", getClass().getSimpleName(), "config.yml");
  private final Map<String, Command> commands = new HashMap<>();
  private Config config;

  public abstract void onEnable();

  public Command getCommand(String name) {
    return commands.computeIfAbsent(name, Command::new);
  }

  public void saveDefaultConfig() {
    try {
      if (Files.notExists(file)) {
        Files.createDirectories(file.getParent());
        Files.copy(getClass().getResourceAsStream("/config.yml"), file);
      }
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public Config getConfig() {
    if (config == null) {
      reloadConfig();
    }
    return config;
  }

  public void reloadConfig() {
    try {
      config = new Config(new Yaml().load(Files.readString(file)));
    } catch (IOException e) {
      throw new RuntimeException(e);
    }
  }

  public record Config(Map<String, Object> values) {

    public String getString(String path) {
      return (String) values.get(path);
    }

    public int getInt(String path) {
      // A missing key throws here; Bukkit returns 0.
      return (int) values.get(path);
    }

    public List<String> getStringList(String path) {
      // A missing key gives null here, unlike Bukkit, which returns an empty list.
      return (List<String>) values.get(path);
    }
  }
}
