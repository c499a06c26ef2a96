package melvotia.doors.client.model;

import melvotia.doors.entities.SnareEntity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import net.minecraft.client.renderer.entity.model.EntityModel;
import net.minecraft.client.renderer.model.ModelRenderer;

/**
 * Modèle du Snare: one flat box lying on the ground, as wide as the 0.8 × 0.2 hitbox.
 */
public class SnareModel extends EntityModel<SnareEntity> {
    private final ModelRenderer base;

    public SnareModel() {
        // Model y 24 is the ground, so the box sits from y 20.8 to 24: 12.8 pixels wide (0.8
        // block) and 3.2 high (0.2 block).
        this.base = new ModelRenderer(this, 0, 0);
        this.base.func_78793_a(0.0F, 24.0F, 0.0F);
        this.base.func_228301_a_(-6.4F, -3.2F, -6.4F, 12.8F, 3.2F, 12.8F, 0.0F);
    }

    /**
     * The Snare never moves, so the angles are left as built.
     */
    @Override
    public void func_225597_a_(SnareEntity entity, float limbSwing, float limbSwingAmount, float ageInTicks, float netHeadYaw, float headPitch) {
    }

    @Override
    public void func_225598_a_(MatrixStack matrixStack, IVertexBuilder buffer, int packedLight, int packedOverlay, float red, float green, float blue, float alpha) {
        this.base.func_228309_a_(matrixStack, buffer, packedLight, packedOverlay, red, green, blue, alpha);
    }
}
