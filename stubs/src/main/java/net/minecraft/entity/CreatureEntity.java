// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a mob that walks.
package net.minecraft.entity;

import net.minecraft.world.World;

public class CreatureEntity extends MobEntity {
    public CreatureEntity(EntityType<? extends CreatureEntity> type, World world) {
        super(type, world);
    }
}
