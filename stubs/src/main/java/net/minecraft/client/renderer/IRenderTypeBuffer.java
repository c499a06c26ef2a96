// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the buffers a frame draws into (nothing is rasterised).
package net.minecraft.client.renderer;

public interface IRenderTypeBuffer {
}
