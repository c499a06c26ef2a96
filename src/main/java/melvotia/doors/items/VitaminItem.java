package melvotia.doors.items;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.potion.EffectInstance;
import net.minecraft.potion.Effects;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.world.World;

public class VitaminItem extends Item {

    public VitaminItem(Properties properties) {
        super(properties);
    }

    /**
     * Gives Speed II (amplifier 1) for 200 ticks, 10 seconds at 20 ticks per second. A new dose
     * restarts a running Speed II; a stronger Speed already running is kept.
     */
    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack stack = player.func_184586_b(hand);
        if (!world.field_72995_K) {
            player.func_195064_c(new EffectInstance(Effects.field_76424_c, 200, 1));
            // Creative players keep the vitamins.
            if (!player.func_184812_l_()) {
                stack.func_190918_g(1);
            }
        }
        return ActionResult.func_233538_a_(stack, world.field_72995_K);
    }
}
