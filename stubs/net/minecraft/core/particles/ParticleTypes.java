// Stand-in for the game.
package net.minecraft.core.particles;

public interface ParticleTypes {
  String END_ROD = "end_rod";
}
