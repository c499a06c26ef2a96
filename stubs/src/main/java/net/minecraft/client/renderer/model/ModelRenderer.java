// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a model part with its boxes, pivot and rotation; renders are counted.
package net.minecraft.client.renderer.model;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.entity.model.EntityModel;

public class ModelRenderer {
    public float field_78795_f;
    public float field_78796_g;
    public float field_78808_h;
    private float pivotX;
    private float pivotY;
    private float pivotZ;
    /** Boxes as {x, y, z, width, height, depth}. */
    public final List<float[]> boxes = new ArrayList<>();
    public int renders;

    public ModelRenderer(EntityModel<?> model, int textureU, int textureV) {
    }

    public void func_78793_a(float x, float y, float z) {
        pivotX = x;
        pivotY = y;
        pivotZ = z;
    }

    public void func_228301_a_(float x, float y, float z, float width, float height, float depth, float grow) {
        boxes.add(new float[] {x, y, z, width, height, depth});
    }

    /** Moves the stack to this part's pivot. */
    public void func_228307_a_(MatrixStack matrixStack) {
        matrixStack.func_227861_a_(pivotX / 16.0F, pivotY / 16.0F, pivotZ / 16.0F);
    }

    public void func_228309_a_(MatrixStack matrixStack, IVertexBuilder buffer, int light, int overlay,
                               float red, float green, float blue, float alpha) {
        renders++;
    }
}
