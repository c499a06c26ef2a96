// Stand-in for the host (Minecraft 1.16.5 / Forge 36): builds and registers a mod's entries when its registry's event comes.
package net.minecraftforge.registries;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;
import net.minecraftforge.event.RegistryEvent;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.RegistryObject;

public class DeferredRegister<T extends IForgeRegistryEntry<T>> {

    private record Entry<T>(ResourceLocation name, Supplier<? extends T> supplier, RegistryObject<T> object) {
    }

    private final IForgeRegistry<T> registry;
    private final String modid;
    private final List<Entry<T>> entries = new ArrayList<>();

    private DeferredRegister(IForgeRegistry<T> registry, String modid) {
        this.registry = registry;
        this.modid = modid;
    }

    public static <B extends IForgeRegistryEntry<B>> DeferredRegister<B> create(IForgeRegistry<B> registry, String modid) {
        return new DeferredRegister<>(registry, modid);
    }

    /**
     * Unlike Forge, which rejects a duplicate name at this call, this stub accepts it, and the
     * clash shows only when ForgeRegistry.register throws during the register event.
     */
    @SuppressWarnings("unchecked")
    public <I extends T> RegistryObject<I> register(String name, Supplier<? extends I> supplier) {
        ResourceLocation id = new ResourceLocation(modid, name);
        RegistryObject<I> object = new RegistryObject<>(id);
        entries.add(new Entry<>(id, supplier, (RegistryObject<T>) object));
        return object;
    }

    /** Listens on the bus for its registry's register event. */
    public void register(IEventBus bus) {
        bus.addListener(this::onRegister);
    }

    private void onRegister(RegistryEvent.Register<?> event) {
        if (event.getRegistry() != registry) {
            return;
        }
        for (Entry<T> entry : entries) {
            T value = entry.supplier().get();
            value.setRegistryName(entry.name());
            registry.register(value);
            entry.object().setValue(value);
        }
    }
}
