// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a hostile mob.
package net.minecraft.entity.monster;

import net.minecraft.entity.CreatureEntity;
import net.minecraft.entity.EntityType;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.ai.attributes.AttributeModifierMap;
import net.minecraft.util.SoundCategory;
import net.minecraft.world.World;

public class MonsterEntity extends CreatureEntity {
    public MonsterEntity(EntityType<? extends MonsterEntity> type, World world) {
        super(type, world);
    }

    /** The attributes every monster starts from: max health 20 and movement speed. */
    public static AttributeModifierMap.MutableAttribute func_234295_eP_() { return LivingEntity.livingAttributes(); }

    @Override
    protected SoundCategory soundCategory() { return SoundCategory.HOSTILE; }
}
