/*
 * Holds the sky settings as public fields and stores them as pretty-printed JSON in the loader's
 * config directory. Loading falls back to defaults on a read or parse error, clamps the density,
 * and writes the file on first run.
 */
package studio.brironex.lumensky;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.loader.api.FabricLoader;

import org.slf4j.LoggerFactory;

public final class SkyConfig {
  public boolean enabled = true;
  public boolean auroras = true;
  public boolean shootingStars = true;
  public int density = 24;
  public boolean adaptiveQuality = true;

  private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
  private static final Path FILE =
      FabricLoader.getInstance().getConfigDir().resolve("lumensky.json");

  public static SkyConfig load() {
    SkyConfig config = new SkyConfig();
    if (Files.exists(FILE)) {
      try (BufferedReader reader = Files.newBufferedReader(FILE)) {
        SkyConfig read = GSON.fromJson(reader, SkyConfig.class);
        // An empty file makes fromJson return null, so the defaults are kept.
        if (read != null) config = read;
      } catch (IOException | RuntimeException e) {
        LoggerFactory.getLogger("LumenSky").warn("Could not load config; using defaults", e);
        // Returns defaults without clamping or saving, so the unreadable file is left on disk.
        return config;
      }
    }
    // Clamps to 4..64, so 100 becomes 64 and 0 becomes 4; the clamped value is not written back
    // when the file already exists.
    config.density = Math.max(4, Math.min(64, config.density));
    if (!Files.exists(FILE)) config.save();
    return config;
  }

  public void save() {
    try {
      // Creates the config directory if it does not exist yet, so the write below can succeed.
      Files.createDirectories(FILE.getParent());
      try (BufferedWriter writer = Files.newBufferedWriter(FILE)) {
        GSON.toJson(this, writer);
      }
    } catch (IOException e) {
      LoggerFactory.getLogger("LumenSky").warn("Could not save config", e);
    }
  }
}
