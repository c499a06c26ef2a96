// Stand-in for the host (Minecraft 1.16.5 / Forge 36): an in-memory registry in insertion order.
package net.minecraftforge.registries;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import net.minecraft.util.ResourceLocation;

public class ForgeRegistry<V extends IForgeRegistryEntry<V>> implements IForgeRegistry<V> {

    private final Map<ResourceLocation, V> entries = new LinkedHashMap<>();

    /**
     * A missing key gives null here, while Forge's registry gives its default entry (such as air
     * for blocks) where one is set.
     */
    @Override
    public V getValue(ResourceLocation key) {
        return entries.get(key);
    }

    @Override
    public Collection<V> getValues() {
        return Collections.unmodifiableCollection(entries.values());
    }

    @Override
    public Set<ResourceLocation> getKeys() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    @Override
    public void register(V value) {
        ResourceLocation name = value.getRegistryName();
        if (name == null) {
            throw new IllegalStateException("Entry has no registry name: " + value);
        }
        if (entries.containsKey(name)) {
            throw new IllegalStateException("Duplicate registry name: " + name);
        }
        entries.put(name, value);
    }
}
