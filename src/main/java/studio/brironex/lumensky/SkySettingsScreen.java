/*
 * Builds a settings menu with one button per row, each labeled from the current SkyConfig values.
 * Each press changes one config field and then rebuilds every widget, so the labels are redrawn
 * from the updated config. Closing the screen saves the config before the screen is dismissed.
 */
package studio.brironex.lumensky;

import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;

public final class SkySettingsScreen extends Screen {
  private final SkyConfig config;

  public SkySettingsScreen(SkyConfig config) {
    super(Component.literal("LumenSky"));
    this.config = config;
  }

  @Override
  protected void init() {
    add(0, "Effects: " + onOff(config.enabled), () -> config.enabled ^= true);
    add(1, "Auroras: " + onOff(config.auroras), () -> config.auroras ^= true);
    add(2, "Shooting stars: " + onOff(config.shootingStars), () -> config.shootingStars ^= true);
    // Density steps by 4 and wraps around: 60 becomes 64, and 64 becomes 4.
    add(3, "Density: " + config.density,
        () -> config.density = config.density + 4 > 64 ? 4 : config.density + 4);
    add(4, "Adaptive quality: " + onOff(config.adaptiveQuality),
        () -> config.adaptiveQuality ^= true);
    add(5, "Done", this::onClose);
  }

  private void add(int row, String text, Runnable click) {
    // Buttons are 200 wide, centered, and 24 apart, so row 2 sits at y 78.
    addRenderableWidget(Button.builder(Component.literal(text), pressed -> {
      click.run();
      rebuildWidgets();
    }).bounds(width / 2 - 100, 30 + row * 24, 200, 20).build());
  }

  private static String onOff(boolean value) {
    return value ? "ON" : "OFF";
  }

  @Override
  public void onClose() {
    config.save();
    super.onClose();
  }
}
