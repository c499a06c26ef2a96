package melvotia.doors.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.Direction;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * A two-block-tall decoration made of a LOWER and an UPPER half; both halves are this same block
 * and carry the same FACING.
 */
public class ArchivesFlowersBlock extends Block {

    // Facing and double-block half state
    public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.field_208163_P;

    public ArchivesFlowersBlock(AbstractBlock.Properties properties) {
        super(properties);
        // Defaults to the lower half facing north; the placement step sets FACING, and the
        // post-placement step copies the placed state with HALF switched to UPPER.
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(HALF, DoubleBlockHalf.LOWER));
    }

    // This method determines what the BlockState should be when the block is
    // placed. It ensures the block is oriented correctly and can only be placed
    // if there is enough vertical space for the top half.
    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockPos placePos = context.func_195995_a();
        World world = context.func_195991_k();

        // The upper half needs the cell above, so the y of placePos must be below the world value
        // minus one and the cell above must be replaceable; with a value of 256, y 254 is the
        // highest allowed.
        if (placePos.func_177956_o() < world.func_217301_I() - 1
                && world.func_180495_p(placePos.func_177984_a()).func_196953_a(context)) {
            return this.func_176223_P()
                    .func_206870_a(FACING, context.func_195992_f().func_176734_d())
                    .func_206870_a(HALF, DoubleBlockHalf.LOWER);
        }
        // Returning null cancels placement, so the upper half is never written over a blocked
        // cell.
        return null;
    }

    // Called after the block is placed. This method places the top half of the
    // two-block structure in the world above the lower half.
    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity entity, ItemStack stack) {
        // Place the top half of the structure one block above.
        world.func_180501_a(pos.func_177984_a(),
                state.func_206870_a(HALF, DoubleBlockHalf.UPPER), 3);
    }

    // Called when a player is about to break this block. This method also removes
    // the corresponding lower or upper half to maintain the two-block structure integrity.
    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        DoubleBlockHalf half = state.func_177229_b(HALF);
        BlockPos otherHalfPos = half == DoubleBlockHalf.LOWER ? pos.func_177984_a() : pos.func_177977_b();
        BlockState otherHalfState = world.func_180495_p(otherHalfPos);

        // Only a neighbour that is this block with the opposite HALF is removed, so breaking a
        // lone half leaves an unrelated block above or below untouched.
        if (otherHalfState.func_203425_a(this) && otherHalfState.func_177229_b(HALF) != half) {
            world.func_175655_b(otherHalfPos, false);
        }
        super.func_176208_a(world, pos, state, player);
    }

    // Defines the BlockState properties for this block (FACING and HALF), which control
    // the block's orientation and its lower/upper half state, respectively.
    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, HALF);
    }
}
