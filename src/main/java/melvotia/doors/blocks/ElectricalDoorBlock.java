package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.Block;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.BooleanProperty;
import net.minecraft.state.StateContainer;
import net.minecraft.state.properties.DoorHingeSide;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Direction;
import net.minecraft.util.Hand;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/**
 * Door with a lock kept in its state. HOTEL_DOOR_MODIFIER locks it and ELECTRICAL_KEY unlocks and
 * opens it. Lock rules read the lower half, and the upper half is mirrored when it carries the
 * same property.
 */
public class ElectricalDoorBlock extends DoorBlock {
    public static final BooleanProperty LOCKED = BooleanProperty.func_177716_a("locked");

    public ElectricalDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
        this.func_180632_j(this.field_176227_L.func_177621_b()
                .func_206870_a(field_176520_a, Direction.NORTH)
                .func_206870_a(field_176519_b, false)
                .func_206870_a(field_176521_M, DoorHingeSide.LEFT)
                .func_206870_a(field_176522_N, false)
                .func_206870_a(field_176523_O, DoubleBlockHalf.LOWER)
                .func_206870_a(LOCKED, false));
    }

    @Override
    protected void func_206840_a(StateContainer.Builder<Block, BlockState> builder) {
        super.func_206840_a(builder);
        builder.func_206894_a(LOCKED);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);

        // Either half may be clicked, and both halves are read and written relative to the lower
        // one.
        BlockPos basePos = state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER ? pos : pos.func_177977_b();
        BlockState baseState = world.func_180495_p(basePos);
        BlockState topState = world.func_180495_p(basePos.func_177984_a());

        // Locking also shuts both halves, even when the door is already locked.
        if (heldItem.func_77973_b() == ItemInit.HOTEL_DOOR_MODIFIER.get()) {
            if (!world.field_72995_K) {
                world.func_180501_a(basePos, baseState.func_206870_a(LOCKED, true).func_206870_a(field_176519_b, false), 3);
                if (topState.func_235901_b_(LOCKED)) {
                    world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED, true).func_206870_a(field_176519_b, false), 3);
                }
            }
            return ActionResultType.func_233537_a_(world.field_72995_K);
        } else if (baseState.func_177229_b(LOCKED)) {
            if (heldItem.func_77973_b() == ItemInit.ELECTRICAL_KEY.get()) {
                // The key clears LOCKED and opens both halves in one use.
                if (!world.field_72995_K) {
                    world.func_180501_a(basePos, baseState.func_206870_a(LOCKED, false).func_206870_a(field_176519_b, true), 3);
                    if (topState.func_235901_b_(LOCKED)) {
                        world.func_180501_a(basePos.func_177984_a(), topState.func_206870_a(LOCKED, false).func_206870_a(field_176519_b, true), 3);
                    }

                    // The key is used up unless func_184812_l_ is true.
                    if (!player.func_184812_l_()) {
                        heldItem.func_190918_g(1);
                    }
                }
                return ActionResultType.func_233537_a_(world.field_72995_K);
            }
            // Any other item, or an empty hand, on a locked door gives FAIL.
            return ActionResultType.FAIL;
        } else {
            return super.func_225533_a_(state, world, pos, player, hand, hit);
        }
    }
}
