// Stand-in for the host (Minecraft 1.16.5 / Forge 36): something a registry holds under a name.
package net.minecraftforge.registries;

import net.minecraft.util.ResourceLocation;

public interface IForgeRegistryEntry<V> {

    V setRegistryName(ResourceLocation name);

    ResourceLocation getRegistryName();
}
