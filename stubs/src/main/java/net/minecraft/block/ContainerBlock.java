// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a block whose tile entity it makes itself.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.world.IBlockReader;

public abstract class ContainerBlock extends Block {
    protected ContainerBlock(Properties properties) {
        super(properties);
    }

    @Nullable
    public abstract TileEntity func_196283_a_(IBlockReader world);

    @Override
    public boolean hasTileEntity(BlockState state) { return true; }

    @Override
    public TileEntity createTileEntity(BlockState state, IBlockReader world) { return func_196283_a_(world); }
}
