// Stand-in for the host (Minecraft 1.16.5 / Forge 36): item model properties stored by client setup.
package net.minecraft.item;

import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.util.ResourceLocation;

public class ItemModelsProperties {
    private static final Map<Item, Map<ResourceLocation, IItemPropertyGetter>> PROPERTIES = new HashMap<>();

    public static void func_239418_a_(Item item, ResourceLocation name, IItemPropertyGetter getter) {
        PROPERTIES.computeIfAbsent(item, key -> new HashMap<>()).put(name, getter);
    }

    /** The stored property of the item, or null. */
    @Nullable
    public static IItemPropertyGetter get(Item item, ResourceLocation name) {
        return PROPERTIES.getOrDefault(item, Map.of()).get(name);
    }
}
