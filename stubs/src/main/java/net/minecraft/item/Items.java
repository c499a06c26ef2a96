// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the vanilla items the mod and host use.
package net.minecraft.item;

import net.minecraft.util.ResourceLocation;

public class Items {
    public static final Item field_190931_a = new Item(new Item.Properties())
            .setRegistryName(new ResourceLocation("minecraft", "air"));
}
