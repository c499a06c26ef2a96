// Stand-in for the host (Minecraft 1.16.5 / Forge 36): posted around each part of the in-game overlay.
package net.minecraftforge.client.event;

import com.mojang.blaze3d.matrix.MatrixStack;
import net.minecraft.client.MainWindow;
import net.minecraftforge.eventbus.api.Cancelable;
import net.minecraftforge.eventbus.api.Event;

public class RenderGameOverlayEvent extends Event {
    private final MatrixStack matrixStack;
    private final MainWindow window;
    private final ElementType type;

    public RenderGameOverlayEvent(MatrixStack matrixStack, float partialTicks, MainWindow window, ElementType type) {
        this.matrixStack = matrixStack;
        this.window = window;
        this.type = type;
    }

    public MatrixStack getMatrixStack() { return matrixStack; }

    public MainWindow getWindow() { return window; }

    public ElementType getType() { return type; }

    public enum ElementType { HEALTH }

    /** Posted before a part draws; canceled, the part is not drawn. */
    @Cancelable
    public static class Pre extends RenderGameOverlayEvent {
        public Pre(MatrixStack matrixStack, float partialTicks, MainWindow window, ElementType type) {
            super(matrixStack, partialTicks, window, type);
        }
    }
}
