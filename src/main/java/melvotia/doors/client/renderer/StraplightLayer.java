package melvotia.doors.client.renderer;

import com.mojang.blaze3d.matrix.MatrixStack;

import melvotia.doors.init.ItemInit;

import net.minecraft.client.Minecraft;
import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.entity.IEntityRenderer;
import net.minecraft.client.renderer.entity.LivingRenderer;
import net.minecraft.client.renderer.entity.layers.LayerRenderer;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.client.renderer.model.ItemCameraTransforms;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraft.util.math.vector.Vector3f;

/**
 * Layer de rendu qui affiche le lumistrap sur l'épaule du joueur
 * quand il le porte au lieu de le tenir en main
 */
public class StraplightLayer extends LayerRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> {

    public StraplightLayer(IEntityRenderer<AbstractClientPlayerEntity, PlayerModel<AbstractClientPlayerEntity>> playerRenderer) {
        super(playerRenderer);
    }

    @Override
    public void func_225628_a_(MatrixStack matrixStack, IRenderTypeBuffer buffer, int packedLight, 
                              AbstractClientPlayerEntity player, float limbSwing, float limbSwingAmount, 
                              float partialTicks, float ageInTicks, float netHeadYaw, float headPitch) {
        
        // Cherche le lumistrap dans l'inventaire
        ItemStack straplightStack = ItemStack.field_190927_a;
        // Scans every inventory slot, armour and offhand included. The first straplight found is
        // the one drawn.
        for (int i = 0; i < player.field_71071_by.func_70302_i_(); i++) {
            ItemStack stack = player.field_71071_by.func_70301_a(i);
            if (stack.func_77973_b() == ItemInit.STRAPLIGHT.get()) {
                straplightStack = stack;
                break;
            }
        }
        
        // Si pas de lumistrap ou si c'est la main principale/secondaire, ne rien afficher
        if (straplightStack.func_190926_b()) {
            return;
        }
        
        // Already drawn as a held item, so skip it here to avoid drawing it twice.
        if (player.func_184586_b(Hand.MAIN_HAND).func_77973_b() == ItemInit.STRAPLIGHT.get() ||
            player.func_184586_b(Hand.OFF_HAND).func_77973_b() == ItemInit.STRAPLIGHT.get()) {
            return;
        }
        
        // Must stay paired with the pop at the end. Both early returns come before this push, so
        // the stack stays balanced.
        matrixStack.func_227860_a_();
        
        // Suit le mouvement du corps du joueur
        this.func_215332_c().field_78115_e.func_228307_a_(matrixStack);
        
        // Position ajustée pour l'épaule
        matrixStack.func_227861_a_(0.16, 0.22, -0.12);
        
        // Échelle et rotation pour bien orienter sur l'épaule
        matrixStack.func_227862_a_(0.55f, 0.55f, 0.55f);
        // The two 180-degree turns, about X and then Z, together flip the item to face out from
        // the shoulder.
        matrixStack.func_227863_a_(Vector3f.field_229179_b_.func_229187_a_(180f));
        matrixStack.func_227863_a_(Vector3f.field_229181_d_.func_229187_a_(180f));
        
        // Rendu du lumistrap
        Minecraft.func_71410_x().func_175599_af().func_229109_a_(player, straplightStack, 
                ItemCameraTransforms.TransformType.FIXED, false, matrixStack, buffer, 
                player.field_70170_p, packedLight, LivingRenderer.func_229117_c_(player, 0.0F));
        
        // Undoes the body transform and the shoulder offset so that later layers start from the
        // model's own pose.
        matrixStack.func_227865_b_();
    }
}
