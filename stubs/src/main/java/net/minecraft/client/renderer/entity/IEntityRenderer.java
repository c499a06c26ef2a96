// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a renderer that has a model for layers to follow.
package net.minecraft.client.renderer.entity;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.entity.Entity;

public interface IEntityRenderer<T extends Entity, M extends EntityModel<T>> {
    M func_217764_d();
}
