// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a model of an entity.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.entity.Entity;

/**
 * No render-type function, swing or child state, unlike the game's model.
 */
public abstract class EntityModel<T extends Entity> {
    public abstract void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks,
                                        float netHeadYaw, float headPitch);

    public abstract void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay,
                                        float red, float green, float blue, float alpha);
}
