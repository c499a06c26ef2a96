// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the title screen; its own pass draws a panorama, then its buttons.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.StringTextComponent;

public class MainMenuScreen extends Screen {
    private static final ResourceLocation PANORAMA = new ResourceLocation("textures/gui/title/background/panorama_0.png");

    public MainMenuScreen() {
        super(new StringTextComponent(""));
    }

    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.bindTexture(PANORAMA);
        func_238466_a_(matrixStack, 0, 0, field_230708_k_, field_230709_l_, 0, 0, 256, 256, 256, 256);
        super.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }
}
