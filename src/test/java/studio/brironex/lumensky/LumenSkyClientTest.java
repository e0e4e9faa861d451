/*
 * Drives the mod end to end through the text client. Each test writes config/lumensky.json, builds
 * a fresh Minecraft that runs the mod's entrypoints, and checks the printed output or the saved
 * file.
 */
package studio.brironex.lumensky;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import net.minecraft.client.Minecraft;
import org.junit.jupiter.api.Test;

class LumenSkyClientTest {
  private static final Path FILE = Path.of("config/lumensky.json");

  private static void config(String json) throws Exception {
    Files.createDirectories(FILE.getParent());
    Files.writeString(FILE, json);
  }

  /**
   * Counts Dust particles in one command's output, since n matches split the text into n+1 pieces.
   */
  private static int dust(Minecraft client, String line) {
    return client.run(line).split("Dust").length - 1;
  }

  @Test
  void settingsOpenNextTickAndSave() throws Exception {
    config("{\"enabled\": false}");
    var client = new Minecraft();
    // The command prints nothing, and the screen only appears on the next tick.
    assertEquals("", client.run("/lumensky"));
    assertTrue(client.run("tick 1").startsWith("[Effects: OFF"));
    assertTrue(client.run("click 1").contains("Auroras: OFF"));
    // Button 5 is Done, which saves the config and closes the screen, so no buttons are listed.
    assertEquals("", client.run("click 5"));
    assertTrue(Files.readString(FILE).contains("\"auroras\": false"));
  }

  @Test
  void nightSkyParticles() throws Exception {
    config("{}");
    var client = new Minecraft();
    assertEquals(0, dust(client, "tick 4"));
    client.run("time 18000");
    // At night, the default density of 24 gives 24 dust over 4 ticks, and fps 30 halves that.
    assertEquals(24, dust(client, "tick 4"));
    client.run("fps 30");
    assertEquals(12, dust(client, "tick 4"));
    assertTrue(client.run("tick 40000").contains("end_rod"));
    client.run("time 18000");
    client.level.raining = true;
    assertEquals(0, dust(client, "tick 4"));
  }

  @Test
  void configFileRules() throws Exception {
    Files.deleteIfExists(FILE);
    SkyConfig.load();
    assertTrue(Files.readString(FILE).contains("\"density\": 24"));
    config("{\"density\": 100}");
    // Density above 64 is clamped to 64, and an empty or malformed file falls back to 24 with the
    // text left untouched.
    assertEquals(64, SkyConfig.load().density);
    config("");
    assertEquals(24, SkyConfig.load().density);
    config("{not json");
    assertEquals(24, SkyConfig.load().density);
    assertEquals("{not json", Files.readString(FILE));
  }
}
