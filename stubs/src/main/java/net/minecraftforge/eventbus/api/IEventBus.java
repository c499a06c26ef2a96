// Stand-in for the host (Minecraft 1.16.5 / Forge 36): an event bus.
package net.minecraftforge.eventbus.api;

import java.util.function.Consumer;

public interface IEventBus {

    /** A class registers its static {@link SubscribeEvent} methods, an object its instance ones. */
    void register(Object classOrInstance);

    /** Adds one listener of the event type the consumer takes. */
    <T extends Event> void addListener(Consumer<T> listener);

    /** Calls the listeners of the event's class and supertypes; true when a cancelable event ended canceled. */
    boolean post(Event event);
}
