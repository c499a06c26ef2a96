// Stand-in for the host (Minecraft 1.16.5 / Forge 36): registry events, posted on the mod bus.
package net.minecraftforge.event;

import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.registries.IForgeRegistry;
import net.minecraftforge.registries.IForgeRegistryEntry;

public class RegistryEvent extends Event {

    /** Asks the mod to register its entries into this registry. */
    public static class Register<T extends IForgeRegistryEntry<T>> extends RegistryEvent {

        private final IForgeRegistry<T> registry;

        public Register(IForgeRegistry<T> registry) {
            this.registry = registry;
        }

        public IForgeRegistry<T> getRegistry() {
            return registry;
        }
    }
}
