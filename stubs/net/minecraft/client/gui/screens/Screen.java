// Stand-in for the game.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public abstract class Screen {
  public final List<Button> buttons = new ArrayList<>();
  public Minecraft minecraft;
  /**
   * Fixed here, whereas the game sets it from the window.
   */
  protected int width = 427;

  protected Screen(Component title) {}

  protected abstract void init();

  public void rebuildWidgets() {
    buttons.clear();
    init();
  }

  protected void addRenderableWidget(Button button) {
    buttons.add(button);
  }

  public void onClose() {
    minecraft.screen = null;
  }
}
