// Stand-in for Brigadier.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import java.util.HashMap;

public class CommandDispatcher extends HashMap<String, LiteralArgumentBuilder<?>> {
  public void register(LiteralArgumentBuilder<?> command) {
    // A repeated name replaces the entry, whereas Brigadier merges the nodes.
    put(command.name(), command);
  }
}
