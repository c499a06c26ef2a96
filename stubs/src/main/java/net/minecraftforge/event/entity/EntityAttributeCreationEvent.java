// Stand-in for the host (Minecraft 1.16.5 / Forge 36): posted on the mod bus so the mod gives its living entity types their attributes.
package net.minecraftforge.event.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraftforge.eventbus.api.Event;

public class EntityAttributeCreationEvent extends Event {

    private static final Map<EntityType<?>, AttributeModifierMap> ATTRIBUTES = new HashMap<>();

    public void put(EntityType<? extends LivingEntity> type, AttributeModifierMap map) {
        ATTRIBUTES.put(type, map);
    }

    /** Host side: the attributes put for the type, or null. */
    public static AttributeModifierMap attributesOf(EntityType<?> type) {
        return ATTRIBUTES.get(type);
    }
}
