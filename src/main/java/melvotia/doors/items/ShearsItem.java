package melvotia.doors.items;

import melvotia.doors.init.BlockInit;
import melvotia.doors.init.SoundInit;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.item.ItemUseContext;
import net.minecraft.util.ActionResultType;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

/**
 * Cuts BRAMBLE only. The shears have 5 uses, set in ItemInit.
 */
public class ShearsItem extends Item {

    public ShearsItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResultType func_195939_a(ItemUseContext context) {
        World world = context.func_195991_k();
        BlockPos pos = context.func_195995_a();

        // Any other block gives PASS, leaving the click to other handlers.
        if (!world.func_180495_p(pos).func_203425_a(BlockInit.BRAMBLE.get())) {
            return ActionResultType.PASS;
        }

        if (!world.field_72995_K) {
            // false means the bramble drops nothing.
            world.func_175655_b(pos, false);
            world.func_184133_a(null, pos, SoundInit.SHEARS_USE.get(), SoundCategory.BLOCKS, 1.0f, 1.0f);

            PlayerEntity player = context.func_195999_j();
            Hand hand = context.func_221531_n();
            ItemStack stack = context.func_195996_i();
            // The shears take 1 damage per cut unless func_184812_l_ is true.
            if (player != null && !player.func_184812_l_()) {
                stack.func_222118_a(1, player, (entity) -> {
                    entity.func_213334_d(hand);
                });
            }
        }
        return ActionResultType.func_233537_a_(world.field_72995_K);
    }
}
