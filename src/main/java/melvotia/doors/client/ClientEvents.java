/*
 * Replaces the title menu's drawing on the client with a sliding background slideshow. It also
 * adds one extra button below the menu's buttons. When the menu initialises, the button is added.
 * On every draw the vanilla render is cancelled, and the background, the vanilla title logo and
 * all widgets are drawn here in that order. The slideshow position comes from wall-clock time
 * only, so it needs no stored state and resumes mid-cycle whenever the menu is shown.
 */
package melvotia.doors.client;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;

import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.screen.MainMenuScreen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.client.gui.widget.button.Button;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.Util;
import net.minecraft.util.text.StringTextComponent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.GuiScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "doors", value = {Dist.CLIENT})
public class ClientEvents {

    // Both title textures are drawn by renderVanillaLogo, since the menu's own title drawing is
    // cancelled with the rest of its render.
    private static final ResourceLocation MINECRAFT_LOGO = new ResourceLocation("textures/gui/title/minecraft.png");
    private static final ResourceLocation MINECRAFT_EDITION = new ResourceLocation("textures/gui/title/edition.png");

    // Array order is the slide order, played first to last and back. At least two entries are
    // needed, because one entry makes the cycle length zero and the modulo below would divide by
    // it.
    private static final ResourceLocation[] BACKGROUNDS = {
            new ResourceLocation("doors", "textures/gui/1.png"),
            new ResourceLocation("doors", "textures/gui/2.png"),
            new ResourceLocation("doors", "textures/gui/3.png"),
            new ResourceLocation("doors", "textures/gui/4.png"),
            new ResourceLocation("doors", "textures/gui/5.png")
    };

    // Milliseconds: each image holds for 5000 ms, then slides for 1000 ms, so one step takes 6000
    // ms.
    private static final long DISPLAY_DURATION = 5000;
    private static final long TRANSITION_DURATION = 1000;

    // Size of the background textures; the blits draw each one whole, scaled to the screen.
    private static final int TEX_WIDTH = 1500;
    private static final int TEX_HEIGHT = 889;

    @SubscribeEvent
    public static void onGuiInit(GuiScreenEvent.InitGuiEvent.Post event) {
        if (event.getGui() instanceof MainMenuScreen) {
            MainMenuScreen screen = (MainMenuScreen) event.getGui();
            int buttonWidth = 200;
            int buttonHeight = 20;

            // Centres a 200-wide button, so a 320-wide screen gives x 60. y is a quarter of the
            // height plus 156, so a 240-high screen gives 216.
            int x = screen.field_230708_k_ / 2 - buttonWidth / 2;
            int y = screen.field_230709_l_ / 4 + 48 + 72 + 12;
            y += 24;

            // The click handler only passes a fixed URL string to
            // Util.func_110647_a().func_195640_a.
            Button websiteButton = new Button(x, y, buttonWidth, buttonHeight, new StringTextComponent("Website"), (button) -> {
                Util.func_110647_a().func_195640_a("https://mod-site.example");
            });

            event.addWidget(websiteButton);
        }
    }

    @SubscribeEvent
    public static void onDrawScreenPre(GuiScreenEvent.DrawScreenEvent.Pre event) {
        if (event.getGui() instanceof MainMenuScreen) {
            MainMenuScreen screen = (MainMenuScreen) event.getGui();
            MatrixStack matrixStack = event.getMatrixStack();
            int mouseX = event.getMouseX();
            int mouseY = event.getMouseY();
            float partialTicks = screen.getMinecraft().func_184121_ak();

            // Cancelling the Pre event stops the menu's own drawing, so everything visible on the
            // menu must be drawn below.
            event.setCanceled(true);

            int screenWidth = screen.field_230708_k_;
            int screenHeight = screen.field_230709_l_;

            long totalStepTime = DISPLAY_DURATION + TRANSITION_DURATION;

            int totalImages = BACKGROUNDS.length;
            int totalTransitions = totalImages - 1;

            // With five images there are four transitions, a 24000 ms forward half and a 48000 ms
            // full cycle.
            long fullCycleDuration = totalStepTime * totalTransitions * 2;
            long currentTime = System.currentTimeMillis() % fullCycleDuration;

            double exactPosition;
            long halfCycle = totalStepTime * totalTransitions;

            if (currentTime < halfCycle) {
                exactPosition = calculateIndexProgress(currentTime, totalStepTime);
            } else {
                // The backward half mirrors the forward one. At return time 5500 the forward value
                // is 0.5, so the position is 3.5, sliding from the last image back toward the
                // fourth.
                long returnTime = currentTime - halfCycle;
                exactPosition = (totalImages - 1) - calculateIndexProgress(returnTime, totalStepTime);
            }

            int currentIndex = (int) Math.floor(exactPosition);
            // The clamp covers the hold on the last image at exactly 4.0, where both indexes
            // become 4. The check before the second draw then skips it.
            int nextIndex = Math.min(currentIndex + 1, totalImages - 1);

            double progress = exactPosition - currentIndex;

            // Smoothstep easing keeps 0 and 1 fixed and eases the ends. Progress 0.25 becomes
            // 0.15625, which on a 400-wide screen gives an offset of 62 pixels.
            double smoothProgress = progress * progress * (3.0 - 2.0 * progress);
            int offset = (int) (smoothProgress * screenWidth);

            RenderSystem.enableTexture();
            RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);

            screen.getMinecraft().func_110434_K().func_110577_a(BACKGROUNDS[currentIndex]);
            // The current image moves left by offset while the next enters from the right. The two
            // always meet at screenWidth minus offset, so no gap shows.
            AbstractGui.func_238466_a_(matrixStack, -offset, 0, screenWidth, screenHeight, 0, 0, TEX_WIDTH, TEX_HEIGHT, TEX_WIDTH, TEX_HEIGHT);

            if (currentIndex != nextIndex && offset > 0) {
                screen.getMinecraft().func_110434_K().func_110577_a(BACKGROUNDS[nextIndex]);
                AbstractGui.func_238466_a_(matrixStack, screenWidth - offset, 0, screenWidth, screenHeight, 0, 0, TEX_WIDTH, TEX_HEIGHT, TEX_WIDTH, TEX_HEIGHT);
            }

            renderVanillaLogo(screen, matrixStack, screenWidth);

            // Widgets are drawn last so they sit above the background and logo. Listeners that are
            // not Widget instances are skipped.
            for (IGuiEventListener listener : screen.func_231039_at__()) {
                if (listener instanceof Widget) {
                    ((Widget) listener).func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
                }
            }
        }
    }

    private static void renderVanillaLogo(MainMenuScreen screen, MatrixStack matrixStack, int screenWidth) {
        RenderSystem.enableBlend();
        RenderSystem.color4f(1.0F, 1.0F, 1.0F, 1.0F);

        // The two logo pieces are 155 and 119 pixels wide, 274 in total, so subtracting 137
        // centres them. The edition strip starts 88 pixels in and 37 pixels lower.
        int logoX = screenWidth / 2 - 137;

        screen.getMinecraft().func_110434_K().func_110577_a(MINECRAFT_LOGO);
        AbstractGui.func_238463_a_(matrixStack, logoX, 30, 0, 0, 155, 44, 256, 256);
        AbstractGui.func_238463_a_(matrixStack, logoX + 155, 30, 0, 45, 119, 44, 256, 256);

        screen.getMinecraft().func_110434_K().func_110577_a(MINECRAFT_EDITION);
        AbstractGui.func_238463_a_(matrixStack, logoX + 88, 67, 0, 0, 98, 14, 128, 16);
    }

    // Turns time within one direction into a fractional image position. Time 8000 with step 6000
    // gives index 1 and local time 2000, still holding, so 1.0. Time 11500 gives local time 5500
    // and returns 1.5.
    private static double calculateIndexProgress(long time, long stepDuration) {
        int index = (int)(time / stepDuration);
        long localTime = time % stepDuration;

        if (localTime < DISPLAY_DURATION) {
            return index;
        } else {
            double slideProgress = (localTime - DISPLAY_DURATION) / (double)TRANSITION_DURATION;
            return index + slideProgress;
        }
    }
}
