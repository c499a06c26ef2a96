/*
 * Changes the player model's arm pose just before each player render when a held item's registry
 * path contains one of five name fragments. Main hand and off hand are checked separately against
 * the same list, so both arms can be posed in one frame. A match sets that hand's pose field to
 * BOW_AND_ARROW and overwrites three angle fields on one model part. Nothing is stored, so the
 * check reruns every render.
 */
package melvotia.doors.client;

import net.minecraft.client.entity.player.AbstractClientPlayerEntity;
import net.minecraft.client.renderer.entity.model.BipedModel;
import net.minecraft.client.renderer.entity.model.PlayerModel;
import net.minecraft.item.ItemStack;
import net.minecraft.util.Hand;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doors", value = Dist.CLIENT, bus = Mod.EventBusSubscriber.Bus.FORGE)
public class ItemsPlayerHandlerAnimation {

    @SubscribeEvent
    public static void onPlayerRenderPre(RenderPlayerEvent.Pre event) {
        // Other player types are skipped, since the model is typed on AbstractClientPlayerEntity.
        if (!(event.getPlayer() instanceof AbstractClientPlayerEntity)) return;
        AbstractClientPlayerEntity player = (AbstractClientPlayerEntity) event.getPlayer();
        PlayerModel<AbstractClientPlayerEntity> model = event.getRenderer().func_217764_d();

        ItemStack mainHand = player.func_184586_b(Hand.MAIN_HAND);
        ItemStack offHand = player.func_184586_b(Hand.OFF_HAND);

        // Stacks for which func_190926_b is true and items without a registry name are skipped
        // before the path is read.
        if (!mainHand.func_190926_b() && mainHand.func_77973_b().getRegistryName() != null) {
            String registryName = mainHand.func_77973_b().getRegistryName().func_110623_a().toLowerCase();

            // These are plain substring tests on the lowercased path, so a path like
            // red_lantern_block also matches. The same five fragments are repeated in the off-hand
            // check, and the two lists must change together.
            if (registryName.contains("flashlight") ||
                registryName.contains("shakelight") ||
                registryName.contains("bulklight") ||
                registryName.contains("straplight") ||
                registryName.contains("lantern")) {

                model.field_187076_m = BipedModel.ArmPose.BOW_AND_ARROW;
                // Fixed values replace whatever the model held: -2.5 for the first angle and zero
                // for the other two.
                model.field_178723_h.field_78795_f = -2.5f;
                model.field_178723_h.field_78796_g = 0.0f;
                model.field_178723_h.field_78808_h = 0.0f;
            }
        }

        if (!offHand.func_190926_b() && offHand.func_77973_b().getRegistryName() != null) {
            String registryName = offHand.func_77973_b().getRegistryName().func_110623_a().toLowerCase();

            if (registryName.contains("flashlight") ||
                registryName.contains("shakelight") ||
                registryName.contains("bulklight") ||
                registryName.contains("straplight") ||
                registryName.contains("lantern")) {

                // The same pose and angles as the main hand, but written to the off-hand fields.
                model.field_187075_l = BipedModel.ArmPose.BOW_AND_ARROW;
                model.field_178724_i.field_78795_f = -2.5f;
                model.field_178724_i.field_78796_g = 0.0f;
                model.field_178724_i.field_78808_h = 0.0f;
            }
        }
    }
}
