// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a screen with its listeners, buttons and focus.
package net.minecraft.client.gui.screen;

import com.mojang.blaze3d.matrix.MatrixStack;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.AbstractGui;
import net.minecraft.client.gui.FontRenderer;
import net.minecraft.client.gui.IGuiEventListener;
import net.minecraft.client.gui.widget.TextFieldWidget;
import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class Screen extends AbstractGui {
    protected final ITextComponent field_230704_d_;
    protected Minecraft field_230706_i_;
    public int field_230708_k_;
    public int field_230709_l_;
    protected FontRenderer field_230712_o_;
    private final List<IGuiEventListener> children = new ArrayList<>();
    private final List<Widget> buttons = new ArrayList<>();
    private IGuiEventListener focused;

    protected Screen(ITextComponent title) {
        this.field_230704_d_ = title;
    }

    /** init with the window size: clears the widgets, then the screen's own init adds them. */
    public void func_231158_b_(Minecraft minecraft, int width, int height) {
        field_230706_i_ = minecraft;
        field_230712_o_ = minecraft.field_71466_p;
        field_230708_k_ = width;
        field_230709_l_ = height;
        children.clear();
        buttons.clear();
        focused = null;
        func_231160_c_();
    }

    protected void func_231160_c_() {
    }

    /** Draws the buttons. */
    public void func_230430_a_(MatrixStack matrixStack, int mouseX, int mouseY, float partialTicks) {
        for (Widget button : buttons) button.func_230430_a_(matrixStack, mouseX, mouseY, partialTicks);
    }

    /** The dimmed backdrop: a fill over the whole screen. */
    public void func_230446_a_(MatrixStack matrixStack) {
        DRAWS.add(new Draw(null, 0, 0, field_230708_k_, field_230709_l_));
    }

    /** Adds a button: drawn by the base render and a listener. */
    public <T extends Widget> T func_230480_a_(T button) {
        buttons.add(button);
        children.add(button);
        return button;
    }

    protected <T extends IGuiEventListener> T func_230481_d_(T listener) {
        children.add(listener);
        return listener;
    }

    protected void func_212928_a(IGuiEventListener listener) {
        if (focused instanceof Widget widget) widget.setFocused(false);
        focused = listener;
        if (listener instanceof Widget widget) widget.setFocused(true);
    }

    public List<? extends IGuiEventListener> func_231039_at__() {
        return children;
    }

    public void func_231175_as__() {
        field_230706_i_.func_147108_a(null);
    }

    public boolean func_231177_au__() {
        return true;
    }

    public Minecraft getMinecraft() {
        return field_230706_i_;
    }

    public IGuiEventListener getFocused() {
        return focused;
    }

    /** Host action: types text into the focused text field. */
    public void typeText(String text) {
        if (focused instanceof TextFieldWidget field) field.typeText(text);
    }
}
