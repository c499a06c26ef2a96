/*
 * Implements a two-cell-tall block made of a LOWER half and an UPPER half that share FACING.
 * Placement yields the LOWER state only when the cell above fits and accepts the placement, and
 * func_180633_a then writes the UPPER half into that cell. A neighbour update turns a half into
 * air once its vertical partner is no longer this block. Breaking the UPPER half in creative mode
 * clears the LOWER half directly. The shapes are two thin posts standing just outside the cell,
 * and the UPPER half adds a crossbar.
 */
package melvotia.doors.blocks;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.block.HorizontalBlock;
import net.minecraft.block.material.Material;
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
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

public class StarlightGatewayBlock extends Block {

	public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.field_208163_P;
	public static final DirectionProperty FACING = HorizontalBlock.field_185512_D;
	   /**
	    * NORTH equals SOUTH and EAST equals WEST, because the posts sit at both ends of the axis
	    * across the facing. NORTH puts 2-pixel posts at x -2..0 and 16..18 in the z 7..9 slice, so
	    * the pair spans 20 pixels.
	    */
	   protected static final VoxelShape LOWER_NORTH = VoxelShapes.func_197872_a(
			   Block.func_208617_a(-2, 0, 7, 0, 16.0D, 9.0D), Block.func_208617_a(16, 0, 7, 18, 16.0D, 9.0D));
	   protected static final VoxelShape LOWER_EAST = VoxelShapes.func_197872_a(
			   Block.func_208617_a(7, 0, -2, 9.0D, 16.0D, 0), Block.func_208617_a(7, 0, 16, 9.0D, 16.0D, 18));
	   protected static final VoxelShape LOWER_SOUTH = VoxelShapes.func_197872_a(
			   Block.func_208617_a(-2, 0, 7, 0, 16.0D, 9.0D), Block.func_208617_a(16, 0, 7, 18, 16.0D, 9.0D));
	   protected static final VoxelShape LOWER_WEST = VoxelShapes.func_197872_a(
			   Block.func_208617_a(7, 0, -2, 9.0D, 16.0D, 0), Block.func_208617_a(7, 0, 16, 9.0D, 16.0D, 18));

	   /**
	    * Each upper shape adds a bar from y 16 to 18 joining the posts across all 20 pixels, so it
	    * reaches above the upper cell.
	    */
	   protected static final VoxelShape UPPER_NORTH = VoxelShapes.func_197872_a(LOWER_NORTH,
			   Block.func_208617_a(-2, 16, 7, 18, 18, 9.0D));
	   protected static final VoxelShape UPPER_EAST = VoxelShapes.func_197872_a(LOWER_EAST,
			   Block.func_208617_a(7, 16, -2, 9.0D, 18, 18));
	   protected static final VoxelShape UPPER_SOUTH = VoxelShapes.func_197872_a(LOWER_SOUTH,
			   Block.func_208617_a(-2, 16, 7, 18, 18, 9.0D));
	   protected static final VoxelShape UPPER_WEST = VoxelShapes.func_197872_a(LOWER_WEST,
			   Block.func_208617_a(7, 16, -2, 9.0D, 18, 18));
	
	public StarlightGatewayBlock() {
		// Properties are fixed here rather than passed in; the lambda gives every state the value
		// 14.
		super(AbstractBlock.Properties.func_200945_a(Material.field_151576_e)
				.func_200943_b(3.0F)
				.func_226896_b_()
				.func_235838_a_((state) -> 14));
		this.func_180632_j(this.field_176227_L.func_177621_b()
				.func_206870_a(HALF, DoubleBlockHalf.LOWER).func_206870_a(FACING, Direction.NORTH));
	}

	public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
		Direction direction = state.func_177229_b(FACING);

		switch (direction) {
		case EAST:
			return state.func_177229_b(HALF) == DoubleBlockHalf.UPPER ? UPPER_EAST : LOWER_EAST;
		case SOUTH:
			return state.func_177229_b(HALF) == DoubleBlockHalf.UPPER ? UPPER_SOUTH : LOWER_SOUTH;
		case WEST:
			return state.func_177229_b(HALF) == DoubleBlockHalf.UPPER ? UPPER_WEST : LOWER_WEST;
		case NORTH:
		default:
			return state.func_177229_b(HALF) == DoubleBlockHalf.UPPER ? UPPER_NORTH : LOWER_NORTH;
		}
	}

	@Override
	public BlockState func_196271_a(BlockState stateIn, Direction facing, BlockState facingState, IWorld worldIn,
			BlockPos currentPos, BlockPos facingPos) {
		DoubleBlockHalf half = stateIn.func_177229_b(HALF);
		// The partner check runs only toward the partner: LOWER with facing UP, or UPPER with
		// facing DOWN. For example, LOWER with DOWN gives true != false, which is true, so the
		// call goes to super. A partner that is still this block keeps the state, and otherwise
		// the state becomes air.
		if (facing.func_176740_k() != Direction.Axis.Y
				|| half == DoubleBlockHalf.LOWER != (facing == Direction.UP)) {
			return super.func_196271_a(stateIn, facing, facingState, worldIn, currentPos, facingPos);
		} else {
			// The other half is gone, so this half goes too
			return facingState.func_203425_a(this) ? stateIn : Blocks.field_150350_a.func_176223_P();
		}
	}
	
	@Nullable
	public BlockState func_196258_a(BlockItemUseContext context) {
		BlockPos blockpos = context.func_195995_a();
		World world = context.func_195991_k();
		
		// The position must be below func_217301_I() - 1 so that the upper cell fits, and the
		// state above must accept this context. Null cancels the placement.
		return blockpos.func_177956_o() < world.func_217301_I() - 1
				&& world.func_180495_p(blockpos.func_177984_a()).func_196953_a(context)
						? this.func_176223_P().func_206870_a(HALF, DoubleBlockHalf.LOWER).func_206870_a(FACING,
								context.func_195992_f().func_176734_d())
						: null;
	}
	
	public void func_180633_a(World worldIn, BlockPos pos, BlockState state, @Nullable LivingEntity placer,
			ItemStack stack) {
		// Writes the UPPER half above, with FACING copied from the placed state. It relies on
		// func_196258_a having already checked that cell.
		worldIn.func_180501_a(pos.func_177984_a(), state.func_206870_a(HALF, DoubleBlockHalf.UPPER), 3);
	}
	
	public void func_176208_a(World worldIn, BlockPos pos, BlockState state, PlayerEntity player) {
		if (!worldIn.field_72995_K) {
			if (player.func_184812_l_()) {
				DoubleBlockHalf doubleblockhalf = state.func_177229_b(HALF);
				if (doubleblockhalf == DoubleBlockHalf.UPPER) {
					BlockPos blockpos = pos.func_177977_b();
					BlockState blockstate = worldIn.func_180495_p(blockpos);
					// The block and HALF check keeps an unrelated block below from being cleared.
					// Setting air directly removes the lower half without going through its own
					// break handling. The LOWER-half case needs no branch, since the neighbour
					// update clears the upper half.
					if (blockstate.func_177230_c() == state.func_177230_c()
							&& blockstate.func_177229_b(HALF) == DoubleBlockHalf.LOWER) {
						worldIn.func_180501_a(blockpos, Blocks.field_150350_a.func_176223_P(), 35);
						worldIn.func_217378_a(player, 2001, blockpos, Block.func_196246_j(blockstate));
					}
				}
			}
		}

		// super runs in every case, after any partner cleanup.
		super.func_176208_a(worldIn, pos, state, player);
	}
	
	protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
		builder.func_206894_a(HALF, FACING);
	}
}
