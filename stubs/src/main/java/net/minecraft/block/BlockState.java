// Stand-in for the host (Minecraft 1.16.5 / Forge 36): one interned state of a block.
package net.minecraft.block;

import java.util.Map;

import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.Property;
import net.minecraft.state.StateHolder;
import net.minecraft.tileentity.TileEntity;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class BlockState extends StateHolder<Block, BlockState> {
    public BlockState(Block block, Map<Property<?>, Comparable<?>> values) {
        super(block, values);
        Block.STATE_IDS.add(this);
    }

    public Block func_177230_c() { return owner; }

    public boolean func_203425_a(Block block) { return owner == block; }

    /**
     * The context is ignored here; the game also refuses replacement when the item being placed is
     * this block's own item.
     */
    public boolean func_196953_a(BlockItemUseContext context) { return owner.getMaterial().isReplaceable(); }

    public boolean hasTileEntity() { return owner.hasTileEntity(this); }

    public TileEntity createTileEntity(IBlockReader world) { return owner.createTileEntity(this, world); }

    public VoxelShape func_196954_c(IBlockReader world, BlockPos pos) { return owner.func_220053_a(this, world, pos, ISelectionContext.func_216377_a()); }

    public VoxelShape func_196952_d(IBlockReader world, BlockPos pos) { return owner.func_220071_b(this, world, pos, ISelectionContext.func_216377_a()); }

    public int getLightValue() { return owner.getLightValue(this); }

    @Override
    public String toString() { return owner.getRegistryName() + getValues().toString(); }
}
