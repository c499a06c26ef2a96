package melvotia.doors.blocks;

import melvotia.doors.init.ItemInit;
import melvotia.doors.init.SoundInit;

import net.minecraft.block.AbstractBlock;
import net.minecraft.block.BlockState;
import net.minecraft.block.DoorBlock;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.ItemStack;
import net.minecraft.state.properties.DoubleBlockHalf;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.util.math.BlockRayTraceResult;
import net.minecraft.world.World;

/**
 * Door that never opens by hand. Only SKELETON_KEY gets through it, by breaking both halves.
 */
public class SkeletonDoorBlock extends DoorBlock {

    public SkeletonDoorBlock(AbstractBlock.Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType func_225533_a_(BlockState state, World world, BlockPos pos, PlayerEntity player, Hand hand, BlockRayTraceResult hit) {
        ItemStack heldItem = player.func_184586_b(hand);

        // Any other item, or an empty hand, gives FAIL, so the door cannot be opened.
        if (heldItem.func_77973_b() != ItemInit.SKELETON_KEY.get()) {
            return ActionResultType.FAIL;
        }

        if (!world.field_72995_K) {
            BlockPos basePos = state.func_177229_b(field_176523_O) == DoubleBlockHalf.LOWER ? pos : pos.func_177977_b();
            BlockPos topPos = basePos.func_177984_a();

            // Each half is removed without drops, and only if it is still this block, so an
            // unrelated block above is never removed.
            if (world.func_180495_p(topPos).func_203425_a(this)) {
                world.func_175655_b(topPos, false);
            }
            if (world.func_180495_p(basePos).func_203425_a(this)) {
                world.func_175655_b(basePos, false);
            }

            world.func_184133_a(null, basePos, SoundInit.SKELETON_DOOR_BREAK.get(), SoundCategory.BLOCKS, 1.0f, 1.0f);

            // The key takes 1 damage per door unless func_184812_l_ is true.
            if (!player.func_184812_l_()) {
                heldItem.func_222118_a(1, player, (entity) -> {
                    entity.func_213334_d(hand);
                });
            }
        }
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }
}
