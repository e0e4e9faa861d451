// Stand-in for the game's client; its main plays the game and Fabric.
package net.minecraft.client;

import com.google.gson.JsonParser;
import com.mojang.brigadier.CommandDispatcher;
import java.io.InputStreamReader;
import java.util.Scanner;
import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.fabric.api.client.command.v2.ClientCommandRegistrationCallback;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.world.phys.Vec3;

public class Minecraft {
  public ClientLevel level = new ClientLevel();
  public Player player = new Player(new Vec3(0, 64, 0), new Vec3(0, 64, 0));
  public Screen screen;
  /**
   * Starts at 60 and changes only by the fps command, unlike the game's measured rate.
   */
  private int fps = 60;
  private final CommandDispatcher dispatcher = new CommandDispatcher();

  public record Player(Vec3 position, Vec3 blockPosition) {}

  public static void main(String[] args) throws Exception {
    var client = new Minecraft();
    var input = new Scanner(System.in);
    while (input.hasNextLine()) System.out.print(client.run(input.nextLine()));
  }

  public Minecraft() throws Exception {
    var json = new InputStreamReader(Minecraft.class.getResourceAsStream("/fabric.mod.json"));
    var mod = JsonParser.parseReader(json).getAsJsonObject().getAsJsonObject("entrypoints");
    for (var name : mod.getAsJsonArray("client")) {
      var entrypoint = Class.forName(name.getAsString()).getConstructor().newInstance();
      ((ClientModInitializer) entrypoint).onInitializeClient();
    }
    // Fabric fires this on joining a world, but here it fires once, at construction.
    ClientCommandRegistrationCallback.EVENT.listener.register(dispatcher, null);
  }

  public String run(String line) {
    String[] words = line.split(" ");
    int number = words.length > 1 ? Integer.parseInt(words[1]) : 0;
    if (words[0].equals("time")) level.clock = number;
    if (words[0].equals("fps")) fps = number;
    for (int i = 0; words[0].equals("tick") && i < number; i++) {
      level.clock++;
      ClientTickEvents.END_CLIENT_TICK.listener.accept(this);
    }
    if (words[0].equals("click")) {
      var button = screen.buttons.get(number);
      button.onPress().accept(button);
    }
    if (line.startsWith("/")) {
      var command = dispatcher.get(line.substring(1));
      if (command == null) return "Unknown command: " + line + "\n";
      command.command().applyAsInt(null);
    }
    String shown = level.particles.toString();
    if (screen != null) shown += screen.buttons + "\n";
    level.particles.setLength(0);
    return shown;
  }

  public void setScreenAndShow(Screen screen) {
    this.screen = screen;
    screen.minecraft = this;
    screen.rebuildWidgets();
  }

  /**
   * The game pauses only in singleplayer with a pausing screen, but here any open screen pauses.
   */
  public boolean isPaused() {
    return screen != null;
  }

  public int getFps() {
    return fps;
  }
}
