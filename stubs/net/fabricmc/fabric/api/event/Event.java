// Stand-in for Fabric API: an event keeps the listener of the one mod loaded.
package net.fabricmc.fabric.api.event;

public final class Event<T> {
  public T listener;

  public void register(T listener) {
    this.listener = listener;
  }
}
