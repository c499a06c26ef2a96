// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a kind of tile entity; blocks make their own, so its factory and blocks are not kept.
package net.minecraft.tileentity;

import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    public static final class Builder<T extends TileEntity> {
        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... validBlocks) {
            return new Builder<>();
        }

        /** The argument is the data fixer type, unused by the stand-in. */
        public TileEntityType<T> func_206865_a(@Nullable Object dataFixerType) {
            return new TileEntityType<>();
        }
    }
}
