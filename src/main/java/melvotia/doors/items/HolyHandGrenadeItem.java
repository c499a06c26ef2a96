/*
 * Throws a grenade entity. The throw sound plays on both sides, but the entity is created and
 * launched only on the server. Each throw is counted as a use, and one item is consumed unless the
 * player is in creative mode.
 */
package melvotia.doors.items;

import melvotia.doors.entities.HolyHandGrenadeEntity;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.stats.Stats;
import net.minecraft.util.ActionResult;
import net.minecraft.util.Hand;
import net.minecraft.util.SoundCategory;
import net.minecraft.util.SoundEvents;
import net.minecraft.world.World;

public class HolyHandGrenadeItem extends Item {
    public HolyHandGrenadeItem(Properties properties) {
        super(properties);
    }

    @Override
    public ActionResult<ItemStack> func_77659_a(World world, PlayerEntity player, Hand hand) {
        ItemStack itemstack = player.func_184586_b(hand);

        // Suono di lancio con tonalità casuale
        world.func_184148_a(null, player.func_226277_ct_(), player.func_226278_cu_(), player.func_226281_cx_(),
                SoundEvents.field_187797_fA, SoundCategory.NEUTRAL, 0.5F, 0.4F / (field_77697_d.nextFloat() * 0.4F + 0.8F));

        if (!world.field_72995_K) {
            HolyHandGrenadeEntity grenade = new HolyHandGrenadeEntity(world, player);
            grenade.func_213884_b(itemstack);
            // Launched along the player's pitch and yaw at speed 1.2 with inaccuracy 1.0; the zero
            // adds no extra pitch offset.
            grenade.func_234612_a_(player, player.field_70125_A, player.field_70177_z, 0.0F, 1.2F, 1.0F);
            world.func_217376_c(grenade);
        }

        // The use statistic counts every throw, creative ones included.
        player.func_71029_a(Stats.field_75929_E.func_199076_b(this));
        if (!player.field_71075_bZ.field_75098_d) {
            itemstack.func_190918_g(1);
        }

        // The returned result depends only on which side is running.
        return ActionResult.func_233538_a_(itemstack, world.func_201670_d());
    }
}
