// Stand-in for the host (Minecraft 1.16.5 / Forge 36): draws a player: arm poses from the held items, the pre-render event, then the layers.
package net.minecraft.client.renderer.entity;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ModelRenderer;
import net.minecraft.util.Hand;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;

public class PlayerRenderer extends LivingRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {
    private static final ResourceLocation SKIN = new ResourceLocation("textures/entity/steve.png");
    private static final int FULL_LIGHT = 0xF000F0;

    public PlayerRenderer(EntityRendererManager manager) {
        super(manager, new PlayerModel<>(), 0.5F);
    }

    @Override
    public ResourceLocation func_110775_a(AbstractClientPlayerEntity player) { return SKIN; }

    /** Host: one player in a frame. A canceled pre-render event skips the layers. */
    public void renderPlayer(AbstractClientPlayerEntity player, MatrixStack matrixStack, IRenderTypeBuffer buffers, float partialTicks) {
        model.field_187076_m = poseFor(player, Hand.MAIN_HAND);
        model.field_187075_l = poseFor(player, Hand.OFF_HAND);
        resetAngles(model.field_178723_h);
        resetAngles(model.field_178724_i);
        // Unlike the game, no Post event follows and the model is not drawn; only layers run, at
        // full light with zero angles.
        if (MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Pre(player, this, matrixStack))) return;
        for (LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> layer : layers()) {
            layer.func_225628_a_(matrixStack, buffers, FULL_LIGHT, player, 0.0F, 0.0F, partialTicks, 0.0F, 0.0F, 0.0F);
        }
    }

    private static BipedModel.ArmPose poseFor(AbstractClientPlayerEntity player, Hand hand) {
        // Only EMPTY or ITEM here; the game also picks use poses such as bow and arrow.
        return player.func_184586_b(hand).func_190926_b() ? BipedModel.ArmPose.EMPTY : BipedModel.ArmPose.ITEM;
    }

    private static void resetAngles(ModelRenderer arm) {
        arm.field_78795_f = 0.0F;
        arm.field_78796_g = 0.0F;
        arm.field_78808_h = 0.0F;
    }
}
