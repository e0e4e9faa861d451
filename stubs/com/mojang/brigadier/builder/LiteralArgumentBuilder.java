// Stand-in for Brigadier.
package com.mojang.brigadier.builder;

import java.util.function.ToIntFunction;

public record LiteralArgumentBuilder<S>(String name, ToIntFunction<S> command) {
  public static <S> LiteralArgumentBuilder<S> literal(String name) {
    return new LiteralArgumentBuilder<>(name, null);
  }

  /**
   * Returns a copy, whereas Brigadier sets the command and returns this.
   */
  public LiteralArgumentBuilder<S> executes(ToIntFunction<S> command) {
    return new LiteralArgumentBuilder<>(name, command);
  }
}
