/*
 * A two-block locker that players can hide in. Placement sets the lower half, then copies its
 * state into the block above as the upper half. When a player breaks either half, the other half
 * is cleared as well. The lower half stays a full cube unless a nearby player carries the
 * "IsHidingInCloset" flag in their persistent data; it then shrinks to three thin walls, and
 * collision follows the same rule. The modifier item flips a BROKEN flag on both halves together.
 */
package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;

import java.util.List;

import javax.annotation.Nullable;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.Blocks;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.AxisAlignedBB;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.util.math.shapes.ISelectionContext;
import net.minecraft.util.math.shapes.VoxelShape;
import net.minecraft.util.math.shapes.VoxelShapes;
import net.minecraft.world.IBlockReader;
import net.minecraft.world.World;

public class RoomsLockerBlock extends Block {
    public static final DirectionProperty FACING = BlockStateProperties.field_208157_J;
    public static final EnumProperty<DoubleBlockHalf> HALF = BlockStateProperties.field_208163_P;
    /**
     * The modifier item flips this on both halves at once, using the lower half's current value.
     */
    public static final BooleanProperty BROKEN = BooleanProperty.func_177716_a("broken");

    /**
     * Builds two 1-sixteenth side walls and a back wall at the south edge, leaving the north side
     * open. The other shapes rotate this layout so the open side matches the facing.
     */
    private static final VoxelShape SHAPE_NORTH = VoxelShapes.func_216384_a(
            Block.func_208617_a(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 16.0D),
            Block.func_208617_a(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D),
            Block.func_208617_a(1.0D, 0.0D, 15.0D, 15.0D, 16.0D, 16.0D)
    );

    private static final VoxelShape SHAPE_SOUTH = VoxelShapes.func_216384_a(
            Block.func_208617_a(15.0D, 0.0D, 0.0D, 16.0D, 16.0D, 16.0D),
            Block.func_208617_a(0.0D, 0.0D, 0.0D, 1.0D, 16.0D, 16.0D),
            Block.func_208617_a(1.0D, 0.0D, 0.0D, 15.0D, 16.0D, 1.0D)
    );

    private static final VoxelShape SHAPE_EAST = VoxelShapes.func_216384_a(
            Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D),
            Block.func_208617_a(0.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D),
            Block.func_208617_a(0.0D, 0.0D, 1.0D, 1.0D, 16.0D, 15.0D)
    );

    private static final VoxelShape SHAPE_WEST = VoxelShapes.func_216384_a(
            Block.func_208617_a(0.0D, 0.0D, 15.0D, 16.0D, 16.0D, 16.0D),
            Block.func_208617_a(0.0D, 0.0D, 0.0D, 16.0D, 16.0D, 1.0D),
            Block.func_208617_a(15.0D, 0.0D, 1.0D, 16.0D, 16.0D, 15.0D)
    );

    public RoomsLockerBlock(AbstractBlock.Properties properties) {
        // Marks the properties non-solid, which fits the partly hollow shapes below.
        super(properties.func_226896_b_());
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(FACING, Direction.NORTH)
                .func_206870_a(HALF, DoubleBlockHalf.LOWER)
                .func_206870_a(BROKEN, false));
    }

    /**
     * Together with the two constant answers below, this gives the locker full brightness, lets
     * skylight pass and sets opacity 0, so it casts no shadow into its own space.
     */
    public float func_220080_a(BlockState state, IBlockReader worldIn, BlockPos pos) {
        return 1.0F;
    }

    public boolean func_200123_i(BlockState state, IBlockReader reader, BlockPos pos) { return true; }
    public int func_200011_d(BlockState state, IBlockReader worldIn, BlockPos pos) { return 0; }

    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(FACING, HALF, BROKEN);
    }

    public VoxelShape func_220053_a(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // The upper half is always a full cube; only the lower half opens up.
        if (state.func_177229_b(HALF) == DoubleBlockHalf.UPPER) return VoxelShapes.func_197868_b();

        // Shape queries can arrive with a reader that is not a World. The player search needs a
        // World, so those queries get the full cube.
        if (worldIn instanceof World) {
            World world = (World) worldIn;
            if (isSomeoneInside(world, pos, state)) {
                switch (state.func_177229_b(FACING)) {
                    case SOUTH: return SHAPE_SOUTH;
                    case EAST: return SHAPE_EAST;
                    case WEST: return SHAPE_WEST;
                    default: return SHAPE_NORTH;
                }
            }
        }

        // While someone hides nearby the shape opens for every entity, not just that player; with
        // nobody hiding it is solid.
        return VoxelShapes.func_197868_b();
    }

    public VoxelShape func_220071_b(BlockState state, IBlockReader worldIn, BlockPos pos, ISelectionContext context) {
        // Collision uses the same rule, so what players bump into always matches the outline.
        return func_220053_a(state, worldIn, pos, context);
    }

    public static boolean isSomeoneInside(World world, BlockPos pos, BlockState state) {
        // Grows the block space by 1.5 on every side. For a lower half at (0, 64, 0) the box runs
        // from -1.5 to 2.5 on x and z and from 62.5 to 66.5 on y, so it also covers the upper half
        // and its neighbours.
        AxisAlignedBB detectionBox = new AxisAlignedBB(pos).func_186662_g(1.5D);
        List<PlayerEntity> players = world.func_217357_a(PlayerEntity.class, detectionBox);

        for (PlayerEntity player : players) {
            // Only a player with this flag set counts, since standing near the locker alone does
            // not. A missing key reads as false.
            if (player.getPersistentData().func_74767_n("IsHidingInCloset")) {
                return true;
            }
        }

        return false;
    }

    @Nullable
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockPos pos = context.func_195995_a();
        World world = context.func_195991_k();

        // Placement needs room for the upper half: the position must lie below the world's top row
        // and the block above must be replaceable. Otherwise null cancels the placement.
        if (pos.func_177956_o() < world.func_217301_I() - 1 && world.func_180495_p(pos.func_177984_a()).func_196953_a(context)) {
            // Faces toward the placing player, so the open side of the hiding shape points at
            // them.
            Direction facing = context.func_195992_f().func_176734_d();
            return this.func_176223_P().func_206870_a(FACING, facing).func_206870_a(HALF, DoubleBlockHalf.LOWER).func_206870_a(BROKEN, false);
        }

        return null;
    }

    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        // Writes the upper half with the same facing and BROKEN value as the lower half that was
        // just placed.
        world.func_180501_a(pos.func_177984_a(), state.func_206870_a(HALF, DoubleBlockHalf.UPPER), 3);
    }

    @Override
    public void func_176208_a(World world, BlockPos pos, BlockState state, PlayerEntity player) {
        if (!world.field_72995_K) {
            DoubleBlockHalf half = state.func_177229_b(HALF);
            // From either half the partner is one block up or down. It is cleared only if it is
            // still this block, so a different block there is left alone.
            BlockPos otherPos = half == DoubleBlockHalf.LOWER ? pos.func_177984_a() : pos.func_177977_b();
            BlockState otherState = world.func_180495_p(otherPos);

            if (otherState.func_177230_c() == this) {
                world.func_180501_a(otherPos, Blocks.field_150350_a.func_176223_P(), 35);
            }
        }
        // The superclass call runs on both sides, after the partner has been removed.
        super.func_176208_a(world, pos, state, player);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);

        if (heldItem.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
            if (!world.field_72995_K) {
                // Either half can be clicked; the toggle is always computed from the lower half.
                BlockPos basePos = state.func_177229_b(HALF) == DoubleBlockHalf.LOWER ? pos : pos.func_177977_b();
                BlockState baseState = world.func_180495_p(basePos);
                BlockState topState = world.func_180495_p(basePos.func_177984_a());

                // Nothing changes unless both halves are lockers, so a locker missing its partner
                // is never toggled.
                if (baseState.func_177230_c() == this && topState.func_177230_c() == this) {
                    // ALTERNA O ESTADO
                    boolean nextBrokenState = !baseState.func_177229_b(BROKEN);

                    // Both halves get the same new value, flipped from the lower half, so a
                    // mismatched pair is brought back in step.
                    world.func_180501_a(basePos, baseState.func_206870_a(BROKEN, nextBrokenState), 3);
                    world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(BROKEN, nextBrokenState), 3);
                }
            }
            // Changes happen only on the server; the client reports the click as handled.
            return ActionResultType.func_233537_a_(world.field_72995_K);
        }

        // Any other item passes, so the locker reacts to no other click.
        return ActionResultType.PASS;
    }
}
