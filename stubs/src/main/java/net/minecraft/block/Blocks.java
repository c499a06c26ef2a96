// Stand-in for the host (Minecraft 1.16.5 / Forge 36): the vanilla blocks the mod names.
package net.minecraft.block;

import net.minecraft.block.material.Material;
import net.minecraft.util.ResourceLocation;

public class Blocks {
    public static final Block field_150350_a = named(new Block(AbstractBlock.Properties.func_200945_a(Material.field_151579_a).func_200942_a()), "air");

    private static Block named(Block block, String path) {
        block.setRegistryName(new ResourceLocation("minecraft", path));
        return block;
    }
}
