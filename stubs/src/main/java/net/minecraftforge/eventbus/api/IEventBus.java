// Stand-in for Forge 43 (not Forge): an event bus.
package net.minecraftforge.eventbus.api;

public interface IEventBus {
    /** A Class registers its static @SubscribeEvent methods, an object its instance ones. */
    void register(Object target);

    /** Returns whether a listener cancelled the event. */
    boolean post(Event event);
}
