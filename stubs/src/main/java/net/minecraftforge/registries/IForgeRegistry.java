// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a registry of entries keyed by name.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistry<V extends IForgeRegistryEntry<V>> {

    V getValue(ResourceLocation key);

    Collection<V> getValues();

    Set<ResourceLocation> getKeys();

    /** Registers the entry under its registry name. */
    void register(V value);
}
