// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a button that runs its action when pressed.
package net.minecraft.client.gui.widget.button;

import net.minecraft.client.gui.widget.Widget;
import net.minecraft.util.text.ITextComponent;

public class Button extends Widget {
    private final IPressable onPress;

    public Button(int x, int y, int width, int height, ITextComponent message, IPressable onPress) {
        super(x, y, width, height, message);
        this.onPress = onPress;
    }

    /** Host action: the player clicks the button. */
    public void press() {
        onPress.onPress(this);
    }

    public interface IPressable {
        void onPress(Button button);
    }
}
