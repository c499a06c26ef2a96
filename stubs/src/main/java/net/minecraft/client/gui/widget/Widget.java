// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a widget at a place, with a message and focus.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.systems.RenderSystem;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.util.ResourceLocation;
import net.minecraft.util.text.ITextComponent;

public class Widget extends AbstractGui implements IGuiEventListener {
    private static final ResourceLocation WIDGETS = new ResourceLocation("textures/gui/widgets.png");

    public final int x;
    public final int y;
    public final int width;
    public final int height;
    private final ITextComponent message;
    private boolean focused;

    public Widget(int x, int y, int width, int height, ITextComponent message) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.message = message;
    }

    /** Draws the widget box and its message centred on it. */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        RenderSystem.bindTexture(WIDGETS);
        // Mouse position is ignored, so the texture row and white text never change, while the
        // game picks them by hover and active state.
        func_238466_a_(matrixStack, x, y, width, height, 0, 66, 200, 20, 256, 256);
        TEXTS.add(new Text(message.getString(), x + width / 2, y + (height - 8) / 2, 0xFFFFFF));
    }

    public ITextComponent message() { return message; }

    public boolean isFocused() { return focused; }

    public void setFocused(boolean focused) { this.focused = focused; }
}
