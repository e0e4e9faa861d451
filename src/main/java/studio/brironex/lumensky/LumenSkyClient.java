/*
 * Spawns aurora and shooting-star particles around the player during the overworld night. The chat
 * command only raises a flag, and the end-of-tick handler opens the settings screen from it. That
 * handler then checks the config and the world state, scales aurora brightness by how deep into
 * the night it is, and moves at most one shooting star at a time using the star fields kept
 * between ticks.
 */
package studio.brironex.lumensky;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;

import java.util.Random;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.command.v2.FabricClientCommandSource;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.Minecraft;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.core.particles.DustParticleOptions;
import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public final class LumenSkyClient implements ClientModInitializer {
  private final Random random = new Random();
  private SkyConfig config;
  /**
   * Counts every client tick, even while effects are off or the game is paused; it drives the
   * aurora phase and the every-fourth-tick throttle.
   */
  private long ticks;
  private double starX;
  private double starY;
  private double starZ;
  /**
   * Ticks left for the current star; zero means no star is active.
   */
  private int starAge;
  private boolean settingsPending;

  @Override
  public void onInitializeClient() {
    config = SkyConfig.load();
    ClientCommandRegistrationCallback.EVENT.register(
        (dispatcher, access) ->
            dispatcher.register(
                LiteralArgumentBuilder.<FabricClientCommandSource>literal("lumensky")
                    .executes(
                        context -> {
                          // Opened on the next tick, after the chat screen has closed.
                          settingsPending = true;
                          return 1;
                        })));
    ClientTickEvents.END_CLIENT_TICK.register(this::tick);
  }

  private void tick(Minecraft client) {
    if (settingsPending) {
      settingsPending = false;
      // The screen gets the same SkyConfig object that later ticks read.
      client.setScreenAndShow(new SkySettingsScreen(config));
    }
    ticks++;
    if (!config.enabled
        || client.level == null
        || client.player == null
        || client.isPaused()) {
      return;
    }
    ClientLevel level = client.level;
    if (!level.dimension().equals(Level.OVERWORLD)
        || level.isRaining()
        || !level.canSeeSky(client.player.blockPosition())) {
      return;
    }
    double strength = SkyMath.nightStrength(level.getOverworldClockTime());
    // Skips the faint edges of the night, for example clock 12560 gives strength 0.04.
    if (strength < 0.05d) return;

    Vec3 origin = client.player.position();
    int density = config.density;
    // Halving has a floor of 4, so a density of 24 drops to 12 below 45 fps.
    if (config.adaptiveQuality && client.getFps() < 45) density = Math.max(4, density / 2);
    // Auroras spawn only on every fourth tick.
    if (config.auroras && ticks % 4 == 0) {
      double phase = ticks * 0.012d;
      for (int i = 0; i < density; i++) {
        // Spreads the particles evenly from -18 to +18 blocks on x; with density 24, i=0 gives -18
        // and i=23 gives +18.
        double u = ((double) i / (density - 1) - 0.5d) * 36d;
        double wave = 17d + SkyMath.curtainHeight(phase, u);
        int color = SkyMath.color(u, phase);
        // Dust scale follows the night strength, the z offset sways 3 blocks around 14 blocks out,
        // and each particle drifts slowly down.
        level.addParticle(
            new DustParticleOptions(color, (float) (0.8d * strength)),
            origin.x + u,
            origin.y + wave,
            origin.z + 14d + Math.sin(u * 0.12d + phase) * 3d,
            0,
            -0.015,
            0);
      }
    }
    // A new star can start only when none is active, with a 1 in 1600 chance on each eligible
    // tick.
    if (config.shootingStars && starAge == 0 && random.nextInt(1600) == 0) {
      starX = origin.x - 16d;
      starY = origin.y + 22d;
      starZ = origin.z + 12d;
      // Over its 26 ticks the star moves 23.4 blocks along x and drops 3.9 blocks.
      starAge = 26;
    }
    if (config.shootingStars && starAge > 0) {
      starX += 0.9d;
      starY -= 0.15d;
      starZ += 0.12d;
      starAge--;
      level.addParticle(ParticleTypes.END_ROD, starX, starY, starZ, -0.03, 0, 0);
    }
  }
}
