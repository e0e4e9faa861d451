// Stand-in for the game: an open overworld.
package net.minecraft.client.multiplayer;

import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public class ClientLevel implements Level {
  public final StringBuilder particles = new StringBuilder();
  public boolean raining;
  public long clock;

  public String dimension() {
    return OVERWORLD;
  }

  public boolean isRaining() {
    return raining;
  }

  /**
   * Always true, whatever blocks stand above the position.
   */
  public boolean canSeeSky(Vec3 position) {
    return true;
  }

  public long getOverworldClockTime() {
    return clock;
  }

  public void addParticle(Object options, double x, double y, double z, double... speed) {
    particles.append(options + " " + x + " " + y + " " + z + "\n");
  }
}
