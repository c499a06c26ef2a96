// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the render layer chosen for each block.
package net.minecraft.client.renderer;

import java.util.HashMap;
import java.util.Map;
import javax.annotation.Nullable;
import net.minecraft.block.Block;

public class RenderTypeLookup {
    private static final Map<Block, RenderType> LAYERS = new HashMap<>();

    public static void setRenderLayer(Block block, RenderType layer) {
        LAYERS.put(block, layer);
    }

    /** The layer set for the block, or null when it keeps its default. */
    @Nullable
    public static RenderType layerOf(Block block) {
        return LAYERS.get(block);
    }
}
