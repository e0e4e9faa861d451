// Stand-in for the game.
package net.minecraft.core.particles;

public record DustParticleOptions(int color, float scale) {}
