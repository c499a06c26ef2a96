// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a two-armed model with a pose for each arm.
package net.minecraft.client.renderer.entity.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.entity.LivingEntity;

public class BipedModel<T extends LivingEntity> extends EntityModel<T> {
    public final ModelRenderer field_78115_e = new ModelRenderer(this, 16, 16);
    public final ModelRenderer field_178723_h = new ModelRenderer(this, 40, 16);
    public final ModelRenderer field_178724_i = new ModelRenderer(this, 32, 48);
    public ArmPose field_187075_l = ArmPose.EMPTY;
    public ArmPose field_187076_m = ArmPose.EMPTY;

    /**
     * Empty here; the game sets limb and head angles from these arguments.
     */
    @Override
    public void func_225597_a_(T entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay,
                               float red, float green, float blue, float alpha) {
        // Only body and arms; the game also draws head and legs.
        field_78115_e.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
        field_178723_h.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
        field_178724_i.func_228309_a_(matrixStack, buffer, light, overlay, red, green, blue, alpha);
    }

    public enum ArmPose { EMPTY, ITEM, BOW_AND_ARROW }
}
