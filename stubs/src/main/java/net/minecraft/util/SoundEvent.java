// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a sound, named by its location.
package net.minecraft.util;

import net.minecraftforge.registries.ForgeRegistryEntry;

public class SoundEvent extends ForgeRegistryEntry<SoundEvent> {
    private final ResourceLocation location;

    public SoundEvent(ResourceLocation location) {
        this.location = location;
    }

    public ResourceLocation func_187503_a() { return location; }

    @Override
    public String toString() { return "SoundEvent{" + location + "}"; }
}
