// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the game window, known only by its scaled size.
package net.minecraft.client;

public class MainWindow {
    private final int scaledWidth;
    private final int scaledHeight;

    public MainWindow(int scaledWidth, int scaledHeight) {
        this.scaledWidth = scaledWidth;
        this.scaledHeight = scaledHeight;
    }

    public int func_198107_o() { return scaledWidth; }

    public int func_198087_p() { return scaledHeight; }
}
