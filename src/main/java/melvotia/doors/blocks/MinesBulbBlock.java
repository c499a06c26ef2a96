/*
 * A small light-emitting bulb that faces horizontally and has a fixed outline for each facing. Its
 * properties give it glass material, 0.5 hardness, a non-solid model and light level 15 in every
 * state, and placement only chooses the facing.
 */
package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class MinesBulbBlock extends Block {

    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;

    /**
     * Boxes are in sixteenths and hang from the top of the cell, from y 4.75 to 16. North and
     * south use the same box, and east and west use that box with x and z swapped.
     */
    protected static final VoxelShape SHAPE_NORTH = Block.func_208617_a(3.8D, 4.75D, 4.75D, 12.2D, 16.0D, 11.25D);
    protected static final VoxelShape SHAPE_EAST = Block.func_208617_a(4.75D, 4.75D, 3.8D, 11.25D, 16.0D, 12.2D);
    protected static final VoxelShape SHAPE_SOUTH = Block.func_208617_a(3.8D, 4.75D, 4.75D, 12.2D, 16.0D, 11.25D);
    protected static final VoxelShape SHAPE_WEST = Block.func_208617_a(4.75D, 4.75D, 3.8D, 11.25D, 16.0D, 12.2D);

    public MinesBulbBlock() {
        super(AbstractBlock.Properties.func_200945_a(Material.field_151592_s)
                .func_200943_b(0.5F)
                .func_226896_b_()
                .func_235838_a_(state -> 15));

        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(FACING, Direction.NORTH));
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        switch (state.func_177229_b(FACING)) {
            case EAST: return SHAPE_EAST;
            case SOUTH: return SHAPE_SOUTH;
            case WEST: return SHAPE_WEST;
            case NORTH:
            default: return SHAPE_NORTH;
        }
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // Faces opposite to the placing player's horizontal direction.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // FACING must be registered for the constructor's default state to be valid.
        builder.func_206894_a(FACING);
    }
}
