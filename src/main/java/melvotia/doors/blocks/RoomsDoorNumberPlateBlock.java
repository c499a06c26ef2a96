/*
 * A thin wall plate that turns to face the player placing it. The stored facing picks one of four
 * plate shapes, each 14 sixteenths wide, 7 high and 2 deep, pressed against the block's edge on
 * the side the facing points away from.
 */
package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.StateContainer;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.world.IBlockReader;

public class RoomsDoorNumberPlateBlock extends HorizontalBlock {
    /**
     * Facing north puts the plate at z 14 to 16, the south edge of the block space; the other
     * three shapes mirror this.
     */
    private static final VoxelShape SHAPE_NORTH = Block.func_208617_a(1.0D, 4.5D, 14.0D, 15.0D, 11.5D, 16.0D);
    private static final VoxelShape SHAPE_SOUTH = Block.func_208617_a(1.0D, 4.5D, 0.0D, 15.0D, 11.5D, 2.0D);
    private static final VoxelShape SHAPE_EAST = Block.func_208617_a(0.0D, 4.5D, 1.0D, 2.0D, 11.5D, 15.0D);
    private static final VoxelShape SHAPE_WEST = Block.func_208617_a(14.0D, 4.5D, 1.0D, 16.0D, 11.5D, 15.0D);

    public RoomsDoorNumberPlateBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b().func_206870_a(field_185512_D, Direction.NORTH));
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        switch (state.func_177229_b(field_185512_D)) {
            case SOUTH:
                return SHAPE_SOUTH;
            case EAST:
                return SHAPE_EAST;
            case WEST:
                return SHAPE_WEST;
            // NORTH doubles as the fallback, since the horizontal facing property holds only four
            // directions.
            default:
                return SHAPE_NORTH;
        }
    }

    public BlockState func_196258_a(BlockItemUseContext context) {
        // Takes the opposite of the player's horizontal look, so a player looking south places a
        // north-facing plate flat against the wall in front of them.
        return this.func_176223_P().func_206870_a(field_185512_D, context.func_195992_f().func_176734_d());
    }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Only the facing is registered, and the constructor's default state relies on it.
        builder.func_206894_a(field_185512_D);
    }
}
