// Stand-in for the host (Minecraft 1.16.5 / Forge 36): draws one kind of entity.
package net.minecraft.client.renderer.entity;

import net.minecraft.entity.Entity;
import net.minecraft.util.ResourceLocation;

public abstract class EntityRenderer<T extends Entity> {
    protected EntityRenderer(EntityRendererManager manager) {
    }

    /** The entity's texture. */
    public abstract ResourceLocation func_110775_a(T entity);
}
