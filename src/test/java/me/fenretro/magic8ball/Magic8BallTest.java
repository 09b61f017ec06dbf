/*
 * Drives the plugin through the stub server's console lines and asserts the messages each player
 * collects. Chat questions need magic8ball.use and are answered to every online player five ticks
 * later. A cooldown counts down each second and ends on quit, and /magic8ball checks its
 * arguments, permission and reload. One server is started for the whole class, so ticks, players
 * and listeners carry over between tests.
 */
package me.fenretro.magic8ball;

import static org.bukkit.Bukkit.*;
import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.*;
import java.util.List;

import org.bukkit.entity.Player;
import org.junit.jupiter.api.*;

class Magic8BallTest {

  /**
   * Path where the stub JavaPlugin copies the bundled config; deleting it first makes the run
   * start from the default file.
   */
  static final Path CONFIG = Path.of("plugins/Magic8Ball/config.yml");

  @BeforeAll
  static void startEnablesTheMainClass() throws Exception {
    Files.deleteIfExists(CONFIG);
    start();
    assertNotNull(Magic8Ball.getInstance());
  }

  @Test
  void askIsAnsweredToAllFiveTicksLaterWithThePermissionOnly() throws Exception {
    Player asker = run("join Asker magic8ball.use"), guest = run("join Guest");
    run("say Guest hello 8ball");
    run("say Guest 8ball A?");
    run("say Asker 8ball B?");
    run("wait 4");
    assertEquals(List.of("§cNo permission."), guest.messages());
    run("wait 1");
    // The answer reaches both players at tick 5, after Guest's refusal, so it is Guest's second
    // message.
    assertEquals(guest.messages().subList(1, 2), asker.messages());
    assertTrue(asker.messages().get(0).matches("§7\\[§8§lMagic8Ball§7]: §f(Yes|Ask again later|Very doubtful)\\."));
  }

  @Test
  void cooldownCountsDownOnceASecondAndEndsOnQuit() throws Exception {
    Player eager = run("join Eager magic8ball.use");
    run("say Eager 8ball A?");
    run("say Eager 8ball B?");
    run("wait 20");
    run("say Eager 8ball C?");
    run("wait 180");
    run("say Eager 8ball D?");
    run("quit Eager");
    Player back = run("join Eager magic8ball.use");
    run("say Eager 8ball E?");
    run("wait 5");
    // B? is refused at once, before A?'s answer arrives, so the refusal is message 0; one
    // countdown run during the 20-tick wait turns 10 into 9.
    assertEquals("§cAsk again in 10s.", eager.messages().get(0));
    assertEquals("§cAsk again in 9s.", eager.messages().get(2));
    // A fresh join builds a new Player with its own list, so D?'s answer goes to back; three
    // messages mean D? was not refused.
    assertEquals(3, eager.messages().size());
    assertFalse(back.messages().get(0).startsWith("§c"));
  }

  @Test
  void commandAnswersEachArgumentCountAndReloadsWithPermission() throws Exception {
    Player user = run("join User"), admin = run("join Admin magic8ball.reload");
    run("say User /magic8ball");
    run("say User /magic8ball foo");
    run("say User /magic8ball reload now");
    run("say User /magic8ball reload");
    // The edited wording shows up in the admin's later reply, so reload re-reads message text from
    // the file.
    Files.writeString(CONFIG, Files.readString(CONFIG).replace("Unknown", "No such"));
    run("say Admin /magic8ball reload");
    run("say Admin /magic8ball foo");
    assertEquals(List.of("§cUsage: /magic8ball reload", "§cUnknown argument.", "§cToo many arguments.", "§cNo permission."),
        user.messages());
    assertEquals(List.of("§7[§8§lMagic8Ball§7]: Reloaded the config file!", "§cNo such argument."), admin.messages());
  }
}
