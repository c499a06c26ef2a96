// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a one-line text field that takes typed text while focused.
package net.minecraft.client.gui.widget;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.util.text.ITextComponent;

public class TextFieldWidget extends Widget {
    private String text = "";
    private int maxLength = 32;

    public TextFieldWidget(FontRenderer font, int x, int y, int width, int height, ITextComponent message) {
        super(x, y, width, height, message);
    }

    /** setMaxStringLength: longer text is cut. */
    public void func_146203_f(int maxLength) {
        this.maxLength = maxLength;
        if (text.length() > maxLength) text = text.substring(0, maxLength);
    }

    public String func_146179_b() {
        return text;
    }

    /** Host action: typed characters go in while focused, up to the max length. */
    public void typeText(String typed) {
        if (!isFocused()) return;
        String joined = text + typed;
        text = joined.length() > maxLength ? joined.substring(0, maxLength) : joined;
    }

    /** Draws the field box and its text. */
    @Override
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        DRAWS.add(new Draw(null, x, y, width, height));
        TEXTS.add(new Text(text, x + 4, y + (height - 8) / 2, 0xE0E0E0));
    }
}
