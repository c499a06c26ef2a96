/*
 * Replaces the health row of the HUD when the local player's health is above 20. Otherwise the
 * event passes through to vanilla drawing. After cancelling, it draws ten full base hearts from
 * the shared icons sheet, then overlays shield-heart textures, one per two points above 20, capped
 * at ten. Blinking is derived from the player's field_70737_aN, and the matrix stack is pushed and
 * popped around the drawing.
 */
package melvotia.doors.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import java.util.Random;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.math.MathHelper;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderGameOverlayEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doors", value = Dist.CLIENT)
public class ShieldHeartOverlay {

    private static final ResourceLocation SHIELD_FULL = new ResourceLocation("doors", "textures/gui/sprites/hud/heart/shield_full.png");
    private static final ResourceLocation SHIELD_HALF = new ResourceLocation("doors", "textures/gui/sprites/hud/heart/shield_half.png");
    private static final ResourceLocation SHIELD_FULL_BLINKING = new ResourceLocation("doors", "textures/gui/sprites/hud/heart/shield_full_blinking.png");
    private static final Random random = new Random();

    @SubscribeEvent
    public static void onRenderHearts(RenderGameOverlayEvent.Pre event) {
        if (event.getType() != RenderGameOverlayEvent.ElementType.HEALTH) return;

        Minecraft mc = Minecraft.func_71410_x();
        PlayerEntity player = mc.field_71439_g;
        // Vanilla drawing is left alone for a missing player, when func_184812_l_ or func_175149_v
        // is true, or when func_110139_bj is above zero.
        if (player == null || player.func_184812_l_() || player.func_175149_v()) return;
        if (player.func_110139_bj() > 0) return;

        float hp = player.func_110143_aJ();
        // At 20 or less this returns before cancelling, so the event goes on to vanilla drawing.
        if (hp <= 20.0F) return;

        event.setCanceled(true);

        MatrixStack matrixStack = event.getMatrixStack();
        // Pushed here and popped at the end. No return may sit between the two.
        matrixStack.func_227860_a_();

        int width = event.getWindow().func_198107_o();
        int height = event.getWindow().func_198087_p();
        // The row starts 91 pixels left of centre and 39 above the bottom. Hearts are spaced 8
        // apart, so the ten span 81 pixels with the last 9-pixel icon.
        int left = width / 2 - 91;
        int top = height - 39;

        // Blinks in windows of three: values 3 to 5 give quotient 1 and blink, 6 to 8 give 2 and
        // do not, and 9 to 11 blink again.
        boolean isBlinking = player.field_70737_aN > 0 && (player.field_70737_aN / 3) % 2 == 1;

        // Base row of ten full vanilla hearts
        RenderSystem.enableBlend();
        RenderSystem.defaultBlendFunc();
        mc.func_110434_K().func_110577_a(AbstractGui.field_230665_h_);

        for (int i = 0; i < 10; i++) {
            int x = left + (i * 8);
            int y = top;

            if (hp <= 4.0F) {
                y += random.nextInt(2) - 1; 
            }

            // Each base heart is two draws from the icons sheet. The background comes from u 16,
            // or u 25 while blinking, and the overlay from u 52 is drawn over it.
            int uOffset = isBlinking ? 25 : 16;
            AbstractGui.func_238463_a_(matrixStack, x, y, uOffset, 0, 9, 9, 256, 256);
            AbstractGui.func_238463_a_(matrixStack, x, y, 52, 0, 9, 9, 256, 256);
        }

        // Shield hearts for health above 20, drawn over the base row
        float shieldHp = hp - 20.0F;
        // Rounds up and caps at ten. Health 25 gives shieldHp 5 and three hearts, and health 50
        // gives 15, capped to 10.
        int shieldHearts = Math.min(10, MathHelper.func_76123_f(shieldHp / 2.0F));

        for (int i = 0; i < shieldHearts; i++) {
            int x = left + (i * 8);
            int y = top;

            // Only the heart matching an odd ceiling of shieldHp is half, as the count above rounds
            // up. With shieldHp 5 or 4.5, heart i = 2 is half; with 4 none is.
            boolean isHalf = (i * 2 + 1) == MathHelper.func_76123_f(shieldHp);

            ResourceLocation heartTexture;
            if (isHalf) {
                heartTexture = SHIELD_HALF;
            } else {
                heartTexture = isBlinking ? SHIELD_FULL_BLINKING : SHIELD_FULL;
            }

            mc.func_110434_K().func_110577_a(heartTexture);
            // Shield textures are whole 9 by 9 images, so the texture size passed here is 9,
            // unlike the 256 sheet above.
            AbstractGui.func_238463_a_(matrixStack, x, y, 0, 0, 9, 9, 9, 9);
        }

        // Blend and colour are reset so later HUD elements start from defaults.
        RenderSystem.disableBlend();
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);
        matrixStack.func_227865_b_();
    }
}
