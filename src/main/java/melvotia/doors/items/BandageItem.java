package melvotia.doors.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class BandageItem extends Item {

    public BandageItem(Properties properties) {
        super(properties);
    }

    /**
     * Heals 4 at once, capped at max health. At full health the bandage is refused and kept.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (player.func_110143_aJ() >= player.func_110138_aP()) {
            return ActionResult.func_226251_d_(stack);
        }

        // Health is changed on the server only; the client receives it with the next update.
        if (!world.field_72995_K) {
            player.func_70691_i(4.0F);
            // Creative players keep the bandage.
            if (!player.func_184812_l_()) {
                stack.func_190918_g(1);
            }
        }
        return ActionResult.func_233538_a_(stack, world.field_72995_K);
    }
}
