/*
 * Wall-mounted block whose state holds a horizontal FACING and a boolean ACTIVATED flag; its
 * interaction override flips ACTIVATED, stores the new state and plays a click whose pitch marks
 * on versus off. The outline is a thin, full-height panel chosen by FACING, while the collision
 * shape is empty. The constructor's default state relies on both properties being registered in
 * func_206840_a.
 */
package melvotia.doors.blocks;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class BackdoorLeverBlock extends Block {

    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final BooleanProperty ACTIVATED = BooleanProperty.func_177716_a("activated");

    /**
     * Coordinates are in sixteenths of a block: each panel is 9 wide (3.5 to 12.5, centred), 16
     * tall and 1.5 deep, so NORTH lies against the z = 16 side of the cell.
     */
    protected static final VoxelShape SHAPE_NORTH = Block.func_208617_a(3.5D, 0.0D, 14.5D, 12.5D, 16.0D, 16.0D);
    protected static final VoxelShape SHAPE_SOUTH = Block.func_208617_a(3.5D, 0.0D, 0.0D, 12.5D, 16.0D, 1.5D);
    protected static final VoxelShape SHAPE_WEST  = Block.func_208617_a(14.5D, 0.0D, 3.5D, 16.0D, 16.0D, 12.5D);
    protected static final VoxelShape SHAPE_EAST  = Block.func_208617_a(0.0D,  0.0D, 3.5D,  1.5D, 16.0D, 12.5D);

    public BackdoorLeverBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Every new block starts facing NORTH with ACTIVATED false, which is only valid because
        // both properties are added to the state builder.
        this.func_180632_j(this.field_176227_L.func_177621_b()
            .func_206870_a(FACING, Direction.NORTH)
            .func_206870_a(ACTIVATED, false)
        );
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult ray) {
        boolean isActivated = state.func_177229_b(ACTIVATED);

        // Flag 3 combines the neighbour-update and client-sync flags, so the flipped value reaches
        // other blocks and players.
        world.func_180501_a(pos, state.func_206870_a(ACTIVATED, !isActivated), 3);
        // Higher pitch when switching on, lower when switching off
        float pitch = !isActivated ? 0.6F : 0.5F;
        world.func_184133_a(player, pos, SoundEvents.field_187750_dc, SoundCategory.BLOCKS, 0.3F, pitch);

        return ActionResultType.func_233537_a_(world.field_72995_K);
    }

    @Override
    public VoxelShape func_220053_a(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        // Any value not matched below, NORTH included, falls through to SHAPE_NORTH.
        switch (state.func_177229_b(FACING)) {
            case SOUTH: return SHAPE_SOUTH;
            case WEST:  return SHAPE_WEST;
            case EAST:  return SHAPE_EAST;
            default:    return SHAPE_NORTH;
        }
    }

    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        // FACING is the context's func_195992_f direction passed through func_176734_d, so the
        // panel's side depends on how the block is placed.
        return this.func_176223_P().func_206870_a(FACING, context.func_195992_f().func_176734_d());
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        // Setting a property that is not registered here fails, so a new property needs adding
        // both here and in the constructor's default.
        builder.func_206894_a(FACING, ACTIVATED);
    }

    // No collision: entities pass through the lever
    @Override
    public VoxelShape func_220071_b(BlockState state, IBlockReader world, BlockPos pos, ISelectionContext context) {
        return VoxelShapes.func_197880_a();
    }

}
