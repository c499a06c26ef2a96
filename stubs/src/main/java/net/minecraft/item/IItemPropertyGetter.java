// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a value an item model reads from a stack.
package net.minecraft.item;

import javax.annotation.Nullable;

import net.minecraft.client.world.ClientWorld;
import net.minecraft.entity.LivingEntity;

@FunctionalInterface
public interface IItemPropertyGetter {
    float call(ItemStack stack, @Nullable ClientWorld world, @Nullable LivingEntity entity);
}
