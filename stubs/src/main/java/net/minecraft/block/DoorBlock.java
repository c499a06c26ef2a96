// Stand-in for the host (Minecraft 1.16.5 / Forge 36): a plain two-half door that a hand opens and shuts.
package net.minecraft.block;

import javax.annotation.Nullable;

import net.minecraft.block.material.Material;
import net.minecraft.entity.LivingEntity;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.BlockItemUseContext;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.DirectionProperty;
import net.minecraft.state.EnumProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.BlockStateProperties;
import net.minecraft.state.properties.DoorHingeSide;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.IWorld;
import net.minecraft.world.World;

/**
 * The outline and collision stay a full cube here; the game shapes doors as thin slabs by facing
 * and opening, and its doors react to redstone.
 */
public class DoorBlock extends Block {
    public static final DirectionProperty field_176520_a = HorizontalBlock.field_185512_D;
    public static final BooleanProperty field_176519_b = BlockStateProperties.field_208193_t;
    public static final EnumProperty<DoorHingeSide> field_176521_M = EnumProperty.func_177709_a("hinge", DoorHingeSide.class);
    public static final BooleanProperty field_176522_N = BlockStateProperties.field_208194_u;
    public static final EnumProperty<DoubleBlockHalf> field_176523_O = BlockStateProperties.field_208163_P;

    protected DoorBlock(Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(field_176520_a, Direction.NORTH)
                .func_206870_a(field_176519_b, false)
                .func_206870_a(field_176521_M, DoorHingeSide.LEFT)
                .func_206870_a(field_176522_N, false)
                .func_206870_a(field_176523_O, DoubleBlockHalf.LOWER));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        builder.func_206894_a(field_176523_O, field_176520_a, field_176519_b, field_176521_M, field_176522_N);
    }

    /** Faces the way the placer looks and needs room for the upper half. */
    @Nullable
    @Override
    public BlockState func_196258_a(BlockItemUseContext context) {
        BlockPos pos = context.func_195995_a();
        World world = context.func_195991_k();
        if (pos.func_177956_o() < world.func_217301_I() - 1 && world.func_180495_p(pos.func_177984_a()).func_196953_a(context)) {
            // Hinge, open and powered keep their defaults here; the game picks the hinge from the
            // neighbouring blocks and opens a door that is powered.
            return this.func_176223_P()
                    .func_206870_a(field_176520_a, context.func_195992_f())
                    .func_206870_a(field_176523_O, DoubleBlockHalf.LOWER);
        }
        return null;
    }

    @Override
    public void func_180633_a(World world, BlockPos pos, BlockState state, @Nullable LivingEntity placer, ItemStack stack) {
        world.func_180501_a(pos.func_177984_a(), state.func_206870_a(field_176523_O, DoubleBlockHalf.UPPER), 3);
    }

    /** Keeps the halves in step: a half copies the other's door properties, and goes when it goes. */
    @Override
    public BlockState func_196271_a(BlockState state, Direction facing, BlockState facingState, IWorld world, BlockPos pos, BlockPos facingPos) {
        DoubleBlockHalf half = state.func_177229_b(field_176523_O);
        boolean towardOther = half == DoubleBlockHalf.LOWER ? facing == Direction.UP : facing == Direction.DOWN;
        // Unlike in the game, a lower half here never breaks when the block under it can no longer
        // hold it.
        if (!towardOther) return state;
        if (facingState.func_203425_a(this) && facingState.func_177229_b(field_176523_O) != half) {
            return state.func_206870_a(field_176520_a, facingState.func_177229_b(field_176520_a))
                    .func_206870_a(field_176519_b, facingState.func_177229_b(field_176519_b))
                    .func_206870_a(field_176521_M, facingState.func_177229_b(field_176521_M))
                    .func_206870_a(field_176522_N, facingState.func_177229_b(field_176522_N));
        }
        return Blocks.field_150350_a.func_176223_P();
    }

    /** A hand opens or shuts it; an iron door moves only by power, so its use passes. */
    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        if (material == Material.field_151573_f) return ActionResultType.PASS;
        // This is silent here; the game also plays the door's open or close sound.
        world.func_180501_a(pos, state.func_206870_a(field_176519_b, !state.func_177229_b(field_176519_b)), 10);
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }

    public void func_242663_a(World world, BlockState state, BlockPos pos, boolean open) {
        if (state.func_203425_a(this) && state.func_177229_b(field_176519_b) != open) {
            world.func_180501_a(pos, state.func_206870_a(field_176519_b, open), 10);
        }
    }
}
