// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a kind of tile entity, its factory and its blocks.
package net.minecraft.tileentity;

import java.util.Set;
import java.util.function.Supplier;

import javax.annotation.Nullable;

import net.minecraft.block.Block;
import net.minecraftforge.registries.ForgeRegistryEntry;

public class TileEntityType<T extends TileEntity> extends ForgeRegistryEntry<TileEntityType<?>> {
    private final Supplier<? extends T> factory;
    private final Set<Block> validBlocks;

    public TileEntityType(Supplier<? extends T> factory, Set<Block> validBlocks) {
        this.factory = factory;
        this.validBlocks = validBlocks;
    }

    @Nullable
    public T func_200968_a() { return factory.get(); }

    public boolean isValidBlock(Block block) { return validBlocks.contains(block); }

    public static final class Builder<T extends TileEntity> {
        private final Supplier<? extends T> factory;
        private final Set<Block> validBlocks;

        private Builder(Supplier<? extends T> factory, Set<Block> validBlocks) {
            this.factory = factory;
            this.validBlocks = validBlocks;
        }

        public static <T extends TileEntity> Builder<T> func_223042_a(Supplier<? extends T> factory, Block... validBlocks) {
            return new Builder<>(factory, Set.of(validBlocks));
        }

        /** The argument is the data fixer type, unused by the stand-in. */
        public TileEntityType<T> func_206865_a(@Nullable Object dataFixerType) {
            return new TileEntityType<>(factory, validBlocks);
        }
    }
}
