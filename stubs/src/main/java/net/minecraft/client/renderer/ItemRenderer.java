// Stand-in for the host (Minecraft 1.16.5 / Forge 36): draws items; each draw is recorded.
package net.minecraft.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.entity.LivingEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

public class ItemRenderer {
    /** An item drawn for an entity, with its transform and the matrix stack depth at the time. */
    public record Render(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transform, int depth) {}

    /** Every item drawn, in order. */
    public static final List<Render> RENDERS = new ArrayList<>();

    public void func_229109_a_(LivingEntity entity, ItemStack stack, ItemCameraTransforms.TransformType transform,
                               boolean leftHand, MatrixStack matrixStack, IRenderTypeBuffer buffers, World world,
                               int light, int overlay) {
        RENDERS.add(new Render(entity, stack, transform, matrixStack.depth()));
    }
}
