// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the entity renderer factories, stored by entity type.
package net.minecraftforge.fml.client.registry;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.entity.Entity;
import net.minecraft.entity.EntityType;

public class RenderingRegistry {
    private static final Map<EntityType<?>, IRenderFactory<?>> FACTORIES = new HashMap<>();

    public static <T extends Entity> void registerEntityRenderingHandler(EntityType<T> type, IRenderFactory<? super T> factory) {
        FACTORIES.put(type, factory);
    }

    /** The factory stored for the type, or null. */
    @Nullable
    public static IRenderFactory<?> factoryOf(EntityType<?> type) {
        return FACTORIES.get(type);
    }
}
