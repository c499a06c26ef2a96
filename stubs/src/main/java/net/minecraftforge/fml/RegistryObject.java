// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a registry entry that answers once registered.
package net.minecraftforge.fml;

import java.util.function.Supplier;

import net.minecraft.util.ResourceLocation;

public final class RegistryObject<T> implements Supplier<T> {

    private final ResourceLocation name;
    private T value;

    public RegistryObject(ResourceLocation name) {
        this.name = name;
    }

    /** Host side: called when the entry is registered. */
    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        if (value == null) {
            throw new IllegalStateException("Registry object not present: " + name);
        }
        return value;
    }
}
