// Stand-in for the host (Minecraft 1.16.5 / Forge 36): events of a screen's init and drawing.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.client.gui.widget.Widget;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class GuiScreenEvent extends Event {
    private final Screen gui;

    public GuiScreenEvent(Screen gui) {
        this.gui = gui;
    }

    public Screen getGui() { return gui; }

    public static class InitGuiEvent extends GuiScreenEvent {
        public InitGuiEvent(Screen gui) {
            super(gui);
        }

        /** Adds a widget to the screen as one of its buttons. */
        public void addWidget(Widget widget) {
            getGui().func_230480_a_(widget);
        }

        /** Posted after the screen's own init. */
        public static class Post extends InitGuiEvent {
            public Post(Screen gui) {
                super(gui);
            }
        }
    }

    public static class DrawScreenEvent extends GuiScreenEvent {
        private final MatrixStack matrixStack;
        private final int mouseX;
        private final int mouseY;

        public DrawScreenEvent(Screen gui, MatrixStack matrixStack, int mouseX, int mouseY, float renderPartialTicks) {
            super(gui);
            this.matrixStack = matrixStack;
            this.mouseX = mouseX;
            this.mouseY = mouseY;
        }

        public MatrixStack getMatrixStack() { return matrixStack; }

        public int getMouseX() { return mouseX; }

        public int getMouseY() { return mouseY; }

        /** Posted before the screen draws itself; canceled, the screen's own drawing is skipped. */
        @Cancelable
        public static class Pre extends DrawScreenEvent {
            public Pre(Screen gui, MatrixStack matrixStack, int mouseX, int mouseY, float renderPartialTicks) {
                super(gui, matrixStack, mouseX, mouseY, renderPartialTicks);
            }
        }
    }
}
