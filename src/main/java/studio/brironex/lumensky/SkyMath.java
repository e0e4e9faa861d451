/*
 * Pure functions that turn the world clock and a horizontal offset into aurora brightness, height
 * and color.
 */
package studio.brironex.lumensky;

public final class SkyMath {
  private SkyMath() {}

  public static double nightStrength(long clock) {
    long t = Math.floorMod(clock, 24000L);
    if (t < 12500L || t > 23500L) return 0d;
    // Ramps linearly over 1500 ticks at each end, so 13250 gives 0.5, with full strength from
    // 14000 to 22000.
    return Math.min(1d, Math.min((t - 12500L) / 1500d, (23500L - t) / 1500d));
  }

  public static double curtainHeight(double phase, double position) {
    return Math.sin(position * 0.19d + phase) * 2.2d + Math.sin(position * 0.43d - phase * 0.6d) * 0.8d;
  }

  public static int color(double position, double phase) {
    double blend = (Math.sin(position * 0.09d + phase * 0.3d) + 1d) * 0.5d;
    int r = (int) (45 + 110 * blend);
    int g = (int) (240 - 135 * blend);
    int b = (int) (170 + 80 * blend);
    // Packs the channels as 0xRRGGBB; blend stays in 0..1, so red stays within 45..155.
    return (r << 16) | (g << 8) | b;
  }
}
