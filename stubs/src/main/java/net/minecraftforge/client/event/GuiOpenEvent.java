// Stand-in for the host (Minecraft 1.16.5 / Forge 36): posted before a screen opens; canceled, nothing opens.
package net.minecraftforge.client.event;

import javax.annotation.Nullable;
import net.minecraft.client.gui.screen.Screen;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

@Cancelable
public class GuiOpenEvent extends Event {
    private Screen gui;

    public GuiOpenEvent(@Nullable Screen gui) {
        this.gui = gui;
    }

    @Nullable
    public Screen getGui() { return gui; }
}
